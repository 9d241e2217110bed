/*
 * Coroutine body that moves the screen's date selection to a birthday. It hides the keyboard on
 * the host, turns the birthday into a date and fits its year into the supported year range. It
 * then builds a Calendar for that day and launches DateSelectionLambda on the main dispatcher in
 * the same scope. create copies the captured birthday and view model into a new instance holding
 * the scope, and invoke runs that instance at once.
 */
package app.settings;

import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;
import app.calendar.coroutines.HostActivity;

import app.calendar.coroutines.YearRangeUtils;

import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import dates.DateConversions;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.ResultKt;

import java.time.LocalDate;

import java.util.Calendar;

public final class BirthdayDateInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final AdsStateCollector $viewModel;
    public final Birthday $birthday;

    public BirthdayDateInitLambda(Birthday birthday, AdsStateCollector $viewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = $viewModel;
        this.$birthday = birthday;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AdsStateCollector viewModel = this.$viewModel;
        BirthdayDateInitLambda result = new BirthdayDateInitLambda(this.$birthday, viewModel, continuation);
        result.scope = value;
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BirthdayDateInitLambda lambda = (BirthdayDateInitLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope $this$launch = (CoroutineScope) this.scope;
        AdsStateCollector viewModel = this.$viewModel;
        HostActivity hostActivity = (HostActivity) viewModel.navigator;
        if (hostActivity != null) {
            ((BaseComposeActivity) hostActivity).hideKeyboard();
        }
        LocalDate date = DateConversions.toLocalDate(this.$birthday);
        int[] yearRange = YearRangeUtils.getSupportedYearRange(((CalendarDataManager) (AccountApi) viewModel.dataManager).context);
        // keep the birthday's own year when it is supported, otherwise use the last supported year
        int birthdayYear = date.getYear() >= yearRange[0] && date.getYear() <= yearRange[1] ? date.getYear() : yearRange[1];
        // getInstance starts from the current time in the default zone, and only year, month and
        // day are replaced. Since Calendar is lenient by default, February 29 moved into a
        // non-leap last year rolls to March 1.
        Calendar targetDate = Calendar.getInstance();
        targetDate.set(1, birthdayYear);
        // Calendar months count from 0 and java.time months from 1, so March (3) becomes 2.
        targetDate.set(2, date.getMonthValue() - 1);
        targetDate.set(5, date.getDayOfMonth());
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        BuildersKt.launch($this$launch, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DateSelectionLambda(viewModel, targetDate, null));
        return Unit.INSTANCE;
    }
}
