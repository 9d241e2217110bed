/*
 * One two-argument function class that, depending on the label fixed at construction, forwards its
 * captured values to one of thirteen screen-building calls, such as the ads banner, note rows,
 * text source actions, settings items, long-weekend months, account settings, the month grid and
 * the discover category row. The four constructors differ only in which parameter lands in which
 * field. invoke then casts each field to the type its label's target expects, so a label and the
 * objects stored with it must match or the cast throws. Labels 0 to 11 have their own case, and
 * every other value, including the 12 set by the last constructor, runs the default case.
 */
package app.calendar.coroutines;

import app.account.ui.AccountSettingsKt;
import app.ads.ShouldShowAds;
import app.calendar.DataResult;
import app.calendar.data.AppUtilities;
import app.calendar.notes.NoteHeader;
import app.calendar.notes.NoteItem;
import app.calendar.notes.ui.NoteRowsKt;
import app.interactive.ArrangeState;
import app.settings.SettingsItem;
import app.ui.content.TextSource;
import app.ui.textsource.TextSourceActionsKt;
import app.util.MonthGridKt;
import calendar.longweekend.ui.LongWeekendComposablesKt;
import calendar.monthcells.MonthCellState;
import com.velrobex.calendardatamodel.model.birthday.Birthday;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekend;
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendMonth;
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MultiScreenLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * First captured value, whose type depends on the label: for example ShouldShowAds for 0,
     * NoteItem for 2, LongWeekendMonth for 9 and a List for the default case.
     */
    public final Object $callback;
    /**
     * Type varies by label: Eg.a_2 for 0, 4 and 5; Eg.k for 1, 2, 6, 7, 10 and default; Function3
     * for 3 and 9; ArrangeState for 11; passed uncast for 8.
     */
    public final Object $onValueChange;
    /**
     * Selects the case that invoke runs; it is final, so one instance always takes the same
     * branch.
     */
    public final int label;
    /**
     * Mostly an Eg.a_2 action, but a Locale for label 7, a String for 9, a DataResult for 10 and
     * passed uncast for 8.
     */
    public final Object $extra;
    /**
     * Type varies by label: for example a List for 1, Eg.k for 6 and 7, a Function2 for 9, a
     * String for 10 and the default case, and a MonthCellState for 11.
     */
    public final Object $executeDialog;
    /**
     * Caller's int flags; each case builds the int it forwards from this captured value, not from
     * invoke's second argument.
     */
    public final int $recyclerAdapter;

    /**
     * General constructor: each argument goes into the field of the same name, in the order
     * callback, extra, executeDialog, onValueChange.
     */
    public MultiScreenLambda(Object callback, Object extra, Object executeDialog, Object onValueChange, int recyclerAdapter, int label) {
        super(2);
        this.label = label;
        this.$callback = callback;
        this.$extra = extra;
        this.$executeDialog = executeDialog;
        this.$onValueChange = onValueChange;
        this.$recyclerAdapter = recyclerAdapter;
    }

    /**
     * Casts the first argument to Z.o_2 and passes it on as the composer, and every path returns
     * Unit. The second argument is unboxed only through the cast to Number, so a non-Number still
     * throws, but only label 9 uses its value.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.label) {
            case 0:
                Z.o_2 composer = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                // The captured flags with bit 0 set are passed through Z.c_2.h0. For example,
                // flags 6 give h0 the argument 7.
                int updatedChanged = Z.c_2.h0(this.$recyclerAdapter | 1);
                Eg.a_2 executeDialog = (Eg.a_2) this.$executeDialog;
                Eg.a_2 onValueChange = (Eg.a_2) this.$onValueChange;
                // Label 0: the ads banner receives the ShouldShowAds followed by extra,
                // executeDialog and onValueChange, in that order.
                AppUtilities.AdsBanner((ShouldShowAds) this.$callback, (Eg.a_2) this.$extra, executeDialog, onValueChange, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            case 1:
                Z.o_2 composer2 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged2 = Z.c_2.h0(this.$recyclerAdapter | 1);
                Eg.k onValueChange2 = (Eg.k) this.$onValueChange;
                Eg.a_2 extra2 = (Eg.a_2) this.$extra;
                // Label 1 passes the TextSource and the List held in executeDialog, then
                // onValueChange before extra, which is the reverse of the slot order in label 0.
                Lg.d_2.O((TextSource) this.$callback, (List) this.$executeDialog, onValueChange2, extra2, composer2, updatedChanged2);
                return kotlin.Unit.INSTANCE;
            case 2:
                Z.o_2 composer3 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged3 = Z.c_2.h0(this.$recyclerAdapter | 1);
                Eg.k onValueChange3 = (Eg.k) this.$onValueChange;
                Eg.a_2 executeDialog3 = (Eg.a_2) this.$executeDialog;
                NoteRowsKt.NoteItemRow((NoteItem) this.$callback, (Eg.a_2) this.$extra, onValueChange3, executeDialog3, composer3, updatedChanged3);
                return kotlin.Unit.INSTANCE;
            case 3:
                Z.o_2 composer4 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged4 = Z.c_2.h0(this.$recyclerAdapter | 1);
                kotlin.jvm.functions.Function3 onValueChange4 = (kotlin.jvm.functions.Function3) this.$onValueChange;
                Eg.a_2 executeDialog4 = (Eg.a_2) this.$executeDialog;
                // Label 3 mirrors label 2 for a NoteHeader, except that the onValueChange slot
                // takes a Function3 instead of an Eg.k.
                NoteRowsKt.NoteHeaderRow((NoteHeader) this.$callback, (Eg.a_2) this.$extra, onValueChange4, executeDialog4, composer4, updatedChanged4);
                return kotlin.Unit.INSTANCE;
            case 4:
                Z.o_2 composer5 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged5 = Z.c_2.h0(this.$recyclerAdapter | 1);
                Eg.a_2 executeDialog5 = (Eg.a_2) this.$executeDialog;
                Eg.a_2 onValueChange5 = (Eg.a_2) this.$onValueChange;
                TextSourceActionsKt.TextSourceActions((TextSource) this.$callback, (Eg.a_2) this.$extra, executeDialog5, onValueChange5, composer5, updatedChanged5);
                return kotlin.Unit.INSTANCE;
            case 5:
                Z.o_2 composer6 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged6 = Z.c_2.h0(this.$recyclerAdapter | 1);
                Eg.a_2 executeDialog6 = (Eg.a_2) this.$executeDialog;
                Eg.a_2 onValueChange6 = (Eg.a_2) this.$onValueChange;
                com.google.common.util.concurrent.p_2.o((String) this.$callback, (Eg.a_2) this.$extra, executeDialog6, onValueChange6, composer6, updatedChanged6);
                return kotlin.Unit.INSTANCE;
            case 6:
                Z.o_2 composer7 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged7 = Z.c_2.h0(this.$recyclerAdapter | 1);
                Eg.k onValueChange7 = (Eg.k) this.$onValueChange;
                Eg.a_2 extra7 = (Eg.a_2) this.$extra;
                android.support.v4.media.a_2.a((Birthday) this.$callback, (Eg.k) this.$executeDialog, onValueChange7, extra7, composer7, updatedChanged7);
                return kotlin.Unit.INSTANCE;
            case 7:
                Z.o_2 composer8 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged8 = Z.c_2.h0(this.$recyclerAdapter | 1);
                Eg.k executeDialog8 = (Eg.k) this.$executeDialog;
                Eg.k onValueChange8 = (Eg.k) this.$onValueChange;
                // Label 7 passes the Locale stored in extra alongside two Eg.k values.
                com.google.common.util.concurrent.o_2.h((SettingsItem) this.$callback, (Locale) this.$extra, executeDialog8, onValueChange8, composer8, updatedChanged8);
                return kotlin.Unit.INSTANCE;
            case 8:
                Z.o_2 composer9 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                // Here bit 0 is ORed onto h0's result rather than onto its argument: flags 6 go
                // into h0 unchanged, and 1 is set afterwards.
                int updatedChanged9 = Z.c_2.h0(this.$recyclerAdapter) | 1;
                // Label 8 passes extra, executeDialog and onValueChange uncast to f on the h0.a_2
                // held in callback, the type that Presets builds.
                Object executeDialog9 = this.$executeDialog;
                Object onValueChange9 = this.$onValueChange;
                ((h0.a_2) this.$callback).f(this.$extra, executeDialog9, onValueChange9, composer9, updatedChanged9);
                return kotlin.Unit.INSTANCE;
            case 9:
                Z.o_2 composer10 = (Z.o_2) composerArg;
                // Reads invoke's own second argument. When that value masked with 11 equals 2 (as
                // 2 or 6 do) and G() on the composer is true, only W() runs and no weekend is
                // emitted. Values such as 3 or 10 go to the loop.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer10.G()) {
                    composer10.W();
                } else {
                    // Calls monthContent once per LongWeekend of the captured month, in list
                    // order; an empty list emits nothing.
                    Iterator it = ((LongWeekendMonth) this.$callback).getLongWeekends().iterator();
                    while (it.hasNext()) {
                        LongWeekend longWeekend = (LongWeekend) it.next();
                        int changed = this.$recyclerAdapter;
                        int shiftedChanged = changed >> 3;
                        kotlin.jvm.functions.Function2 executeDialog10 = (kotlin.jvm.functions.Function2) this.$executeDialog;
                        kotlin.jvm.functions.Function3 onValueChange10 = (kotlin.jvm.functions.Function3) this.$onValueChange;
                        // The forwarded int keeps bits 7–9 of the captured flags, adds 72, and
                        // takes bits 10–15 of the flags shifted right by 3. For example, 8320
                        // gives 128 | 72 | 1024 = 1224. The trailing argument is always 0.
                        LongWeekendComposablesKt.monthContent((LongWeekendMonth) this.$callback, longWeekend, (String) this.$extra, executeDialog10, onValueChange10, composer10, (changed & 896) | 72 | (shiftedChanged & 7168) | (shiftedChanged & 57344), 0);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                Z.o_2 composer11 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged10 = Z.c_2.h0(this.$recyclerAdapter | 1);
                String executeDialog11 = (String) this.$executeDialog;
                Eg.k onValueChange11 = (Eg.k) this.$onValueChange;
                // Label 10: the AccountSettings and its DataResult are followed by the String from
                // executeDialog and an Eg.k.
                AccountSettingsKt.AccountSettingsSection((AccountSettings) this.$callback, (DataResult) this.$extra, executeDialog11, onValueChange11, composer11, updatedChanged10);
                return kotlin.Unit.INSTANCE;
            case 11:
                Z.o_2 composer12 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged11 = Z.c_2.h0(this.$recyclerAdapter | 1);
                ArrangeState arrangeState = (ArrangeState) this.$onValueChange;
                Eg.a_2 extra12 = (Eg.a_2) this.$extra;
                // Label 11: the month grid receives the G.i0_2 from callback, the MonthCellState
                // in executeDialog, the ArrangeState in onValueChange and then the Eg.a_2 in
                // extra.
                MonthGridKt.MonthGrid((G.i0_2) this.$callback, (MonthCellState) this.$executeDialog, arrangeState, extra12, composer12, updatedChanged11);
                return kotlin.Unit.INSTANCE;
            default:
                Z.o_2 composer13 = (Z.o_2) composerArg;
                ((Number) changedArg).intValue();
                int updatedChanged12 = Z.c_2.h0(this.$recyclerAdapter | 1);
                Eg.a_2 extra13 = (Eg.a_2) this.$extra;
                Eg.k onValueChange13 = (Eg.k) this.$onValueChange;
                // Every label not matched above lands here, including 12 from the list
                // constructor, and builds the discover category row from the List and the String.
                AppUtilities.DiscoverCategoryRow((List) this.$callback, (String) this.$executeDialog, extra13, onValueChange13, composer13, updatedChanged12);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Same field mapping as the general constructor, but takes its parameters as callback, extra,
     * onValueChange, executeDialog, with onValueChange typed rg.e_2.
     */
    public MultiScreenLambda(Object callback, Eg.a_2 extra, rg.e_2 onValueChange, Eg.a_2 executeDialog, int recyclerAdapter, int label) {
        super(2);
        this.label = label;
        this.$callback = callback;
        this.$extra = extra;
        this.$onValueChange = onValueChange;
        this.$recyclerAdapter = recyclerAdapter;
        this.$executeDialog = executeDialog;
    }

    /**
     * Takes its parameters in the order callback, executeDialog, onValueChange, extra, with extra
     * typed Eg.a_2.
     */
    public MultiScreenLambda(Object callback, Object executeDialog, Object onValueChange, Eg.a_2 extra, int recyclerAdapter, int label) {
        super(2);
        this.label = label;
        this.$callback = callback;
        this.$executeDialog = executeDialog;
        this.$onValueChange = onValueChange;
        this.$recyclerAdapter = recyclerAdapter;
        this.$extra = extra;
    }

    /**
     * Fixes label at 12, which no case names, so invoke always calls DiscoverCategoryRow.
     */
    public MultiScreenLambda(List list, String executeDialog, Eg.a_2 extra, Eg.k onValueChange, int recyclerAdapter) {
        super(2);
        this.label = 12;
        this.$callback = list;
        this.$executeDialog = executeDialog;
        this.$extra = extra;
        this.$onValueChange = onValueChange;
        this.$recyclerAdapter = recyclerAdapter;
    }
}
