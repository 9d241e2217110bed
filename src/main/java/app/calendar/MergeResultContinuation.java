/*
 * Combines four values passed to a five-argument suspend function into one result; the fifth
 * argument is the Continuation. caseIndex picks the body. Cases 0 and 1 treat the four values as
 * lists, map each through an EventListUtils helper, concatenate the results and pass the combined
 * list to EventListUtils.buildMergedResult. Any other case packs a UserProfile, a YunoUser, a
 * SettingsScreenAdsButtonUiValues and a Pair into a Quadruple. invoke copies the four values into
 * L$0 to L$3 on a fresh instance and runs invokeSuspend at once, and invokeSuspend never suspends.
 */
package app.calendar;

import util.Quadruple;
import app.util.EventListUtils;
import com.velrobex.auth.YunoUser;
import com.velrobex.yunocalendar.eventbus.SettingsScreenAdsButtonUiValues;
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MergeResultContinuation extends SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * L$0 to L$3 keep the four arguments in call order, and invokeSuspend reads them back by
     * position, so that order must match what each branch expects.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;

    public MergeResultContinuation(int arity, int caseIndex, Continuation continuation) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }
    // Selects which of the shared lambda bodies this instance runs.
    public final int caseIndex;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Object objFirst = obj;
        Object objSecond = obj2;
        Object objThird = obj3;
        Object objFourth = obj4;
        Continuation continuation = (Continuation) obj5;

        // The casts run here, before the new instance exists. In cases 0 and 1 an argument that is
        // not a List throws ClassCastException; in the default branch each value must be an
        // instance of the type named.
        switch (caseIndex) {
            case 0: {
                List profile = (List) objFirst;
                List userInfo = (List) objSecond;
                List reminderStyles = (List) objThird;
                List reminderTimes = (List) objFourth;
                MergeResultContinuation continuation2 = new MergeResultContinuation(5, 0, continuation);
                continuation2.L$0 = (List) profile;
                continuation2.L$1 = (List) userInfo;
                continuation2.L$2 = (List) reminderStyles;
                continuation2.L$3 = (List) reminderTimes;
                return continuation2.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                List profile = (List) objFirst;
                List userInfo = (List) objSecond;
                List reminderStyles = (List) objThird;
                List reminderTimes = (List) objFourth;
                MergeResultContinuation continuation2 = new MergeResultContinuation(5, 1, continuation);
                continuation2.L$0 = (List) profile;
                continuation2.L$1 = (List) userInfo;
                continuation2.L$2 = (List) reminderStyles;
                continuation2.L$3 = (List) reminderTimes;
                return continuation2.invokeSuspend(Unit.INSTANCE);
            }
            // Any caseIndex other than 0 or 1 reaches this branch, and the new instance is fixed
            // to caseIndex 2, so invokeSuspend also takes its Quadruple branch.
            default: {
                UserProfile profile = (UserProfile) objFirst;
                YunoUser userInfo = (YunoUser) objSecond;
                SettingsScreenAdsButtonUiValues reminderStyles = (SettingsScreenAdsButtonUiValues) objThird;
                kotlin.Pair reminderTimes = (kotlin.Pair) objFourth;
                MergeResultContinuation continuation2 = new MergeResultContinuation(5, 2, continuation);
                continuation2.L$0 = profile;
                continuation2.L$1 = userInfo;
                continuation2.L$2 = reminderStyles;
                continuation2.L$3 = reminderTimes;
                return continuation2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (caseIndex) {
            case 0: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                Lg.d_2.I0(obj);
                List local = (List) this.L$0;
                List inbox = (List) this.L$1;
                List tasks = (List) this.L$2;
                List events = (List) this.L$3;
                // Whatever each helper returns is appended whole and in a fixed order, so entries
                // mapped from L$0 come first and those from L$3 last. buildMergedResult receives
                // them in that sequence.
                ArrayList result = new ArrayList();
                result.addAll(EventListUtils.mapLocal(local));
                result.addAll(EventListUtils.mapInbox(inbox));
                result.addAll(EventListUtils.mapTasks(tasks));
                result.addAll(EventListUtils.mapEvents(events));
                return EventListUtils.buildMergedResult(result);
            }
            // Case 1 repeats the steps of case 0 exactly, so both give the same merged result for
            // the same four lists.
            case 1: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                Lg.d_2.I0(obj);
                List local = (List) this.L$0;
                List inbox = (List) this.L$1;
                List tasks = (List) this.L$2;
                List events = (List) this.L$3;
                ArrayList result = new ArrayList();
                result.addAll(EventListUtils.mapLocal(local));
                result.addAll(EventListUtils.mapInbox(inbox));
                result.addAll(EventListUtils.mapTasks(tasks));
                result.addAll(EventListUtils.mapEvents(events));
                return EventListUtils.buildMergedResult(result);
            }
            default: {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                Lg.d_2.I0(obj);
                UserProfile profile = (UserProfile) this.L$0;
                YunoUser userInfo = (YunoUser) this.L$1;
                SettingsScreenAdsButtonUiValues reminderStyles = (SettingsScreenAdsButtonUiValues) this.L$2;
                kotlin.Pair reminderTimes = (kotlin.Pair) this.L$3;
                // The four values go into the Quadruple unchanged and in argument order; null
                // values pass through, since only the casts above touch them.
                return new Quadruple(profile, userInfo, reminderStyles, reminderTimes);
            }
        }
    }
}
