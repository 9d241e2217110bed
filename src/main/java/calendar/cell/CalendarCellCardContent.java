/*
 * Builds the body of a calendar day card as a three-argument composition lambda. The constructor
 * captures day data, settings-derived flags and many callbacks, and invoke emits a fixed, strictly
 * nested stack of layout nodes from them when called with the card scope, a composer and a change
 * mask. The outer column holds a header laid out with a remembered measurer and measure policy,
 * then a box. The box contains a scrolling column of sections, followed by a footer card that is
 * emitted only while a state derived from the scroll state reads false. Callbacks are never called
 * here; each one is wrapped in an action object bound to its item and handed to a child.
 */
package calendar.cell;

import B.L0_2;

import G.L_2;
import G.j0_2;
import G.n0_2;
import G.p0_2;
import G.r0_2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import actions.InvokeAction;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.material3.N1_2;
import androidx.compose.material3.N_2;
import androidx.compose.material3.O0_2;
import androidx.compose.material3.S_2;
import androidx.compose.material3.X2_2;
import androidx.compose.material3.Y_2;
import androidx.compose.material3.Z2_2;
import androidx.compose.material3.a3_2;
import androidx.compose.material3.e0_2;
import androidx.compose.material3.w0_2;

import callbacks.ItemClickAction;

import cards.FooterContent;

import clicks.ListClickAction;

import com.velrobex.calendar2u.data.model.CalendarCellItem;
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem;
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import composables.DayCellComposables;

import dayheader.DayHeaderContent;

import dimens.Dimens;

import festival.FestivalBadge;

import handlers.ClickHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.EventItem;
import model.HolidayItem;

import rows.DayCellRows;

import s0.M_2;

import app.ui.content.DynamicString;
import app.ui.content.ResourceString;
import app.ui.content.TextSource;

/**
 * Every field is set once in the constructor and only read by invoke. The arity passed to super(3)
 * matches the scope, composer and change-mask arguments that invoke unpacks.
 */
public final class CalendarCellCardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final Eg.a_2 onDayClick;
    public final TextSource title;
    public final TextSource subtitle;
    public final TextSource label;
    public final TextSource description;
    /**
     * Iterated without a null check in invoke, so it must not be null. Each element is cast to
     * FestDayItem and gets one row with its own click and long-click actions.
     */
    public final List festDays;
    /**
     * May be null or empty. Only a non-empty list produces the clickable line, and the whole list,
     * not one entry, goes to onHolidayClick through a ListClickAction.
     */
    public final List reminders;
    public final CalendarNotes2 notes;
    public final TextSource header;
    public final boolean showLunar;
    public final boolean isToday;
    /**
     * Three cases. Null falls back to a ResourceString, and an empty list yields a DynamicString
     * built from a label and ": -". Otherwise each element's intValue indexes the string array
     * read through Hg.a_2.f0, so every index must lie inside that array.
     */
    public final List tagIndexes;
    /**
     * Resolved through ue.d_2.q with the composer on every pass and handed to the notes section as
     * a long color.
     */
    public final int colorRes;
    public final long timestampMillis;
    public final boolean isHighlighted;
    public final kotlin.jvm.functions.Function2 onLongClick;
    public final Eg.a_2 onNoteClick;
    public final kotlin.jvm.functions.Function3 onItemChange;
    public final kotlin.jvm.functions.Function3 onTagChange;
    public final kotlin.jvm.functions.Function3 onDateChange;
    public final Eg.k onSearch;
    public final Eg.a_2 onRetry;
    /**
     * Cast to Collection and checked with isEmpty, so null throws a NullPointerException. An empty
     * list emits neither the heading, the rows nor the trailing gap.
     */
    public final List eventItems;
    /**
     * Dereferenced unconditionally for the ten day-cell values and for getShowTongShengButtons, so
     * it must not be null.
     */
    public final AccountSettings settings;
    /**
     * Consulted only when settings.getShowTongShengButtons() is true. It is matched against
     * HolidayStateText, READY, LOADING and HolidayStateLoaded in that order; any other value,
     * including null, gives an empty group.
     */
    public final HolidayStateFlag holidayState;
    /**
     * Same rules as eventItems: it must be non-null, and an empty list emits no rows and no
     * trailing gap.
     */
    public final List holidayItems;
    /**
     * Chooses between the add-event button and the clickable add-note row. It is also handed to
     * FooterContent, so the footer receives the same flag.
     */
    public final boolean isEditable;
    public final Eg.a_2 onAddNote;
    /**
     * Passed to the day cell and bound into every CellItemAction (add event, info, dismiss) and
     * into FooterContent.
     */
    public final CalendarCellItem cellItem;
    public final String lunarLabel;
    public final FestivalBadge festivalBadge;
    public final boolean showFestivalIcon;
    public final Eg.a_2 onFestivalIconClick;
    public final boolean showPhoto;
    public final Eg.a_2 onPhotoClick;
    /**
     * Null and any value for which Xh.j_2.j1 returns true both take the branch without a badge.
     */
    public final String badgeText;
    /**
     * Nullable. A null label, or a label whose resolve returns null, is shown as an empty string
     * rather than omitted.
     */
    public final TextSource weekdayLabel;
    public final Eg.k onFestDayClick;
    public final Eg.k onFestDayLongClick;
    public final Eg.k onHolidayClick;
    public final Eg.k onEventClick;
    public final Eg.k onHolidayInfoClick;
    public final Eg.k onHolidayDismiss;
    /**
     * Drives the animated slot at the start of the expand row.
     */
    public final boolean isHolidayExpanded;
    public final Eg.k onHolidayItemClick;
    public final Eg.k onAddEventClick;
    public final TextSource footerText;

    /**
     * Stores each argument in the field of the same name and does nothing else. No argument is
     * checked here, so the nullability rules noted on the fields surface only when invoke reads
     * them.
     */
    public CalendarCellCardContent(Eg.a_2 onDayClick, TextSource title, TextSource subtitle, TextSource label,
            TextSource description, List festDays, List reminders, CalendarNotes2 notes, TextSource header,
            boolean showLunar, boolean isToday, List tagIndexes, int colorRes, long timestampMillis,
            boolean isHighlighted, kotlin.jvm.functions.Function2 onLongClick, Eg.a_2 onNoteClick, kotlin.jvm.functions.Function3 onItemChange, kotlin.jvm.functions.Function3 onTagChange,
            kotlin.jvm.functions.Function3 onDateChange, Eg.k onSearch, Eg.a_2 onRetry, List eventItems, AccountSettings settings,
            HolidayStateFlag holidayState, List holidayItems, boolean isEditable, Eg.a_2 onAddNote,
            CalendarCellItem cellItem, String lunarLabel, FestivalBadge festivalBadge, boolean showFestivalIcon,
            Eg.a_2 onFestivalIconClick, boolean showPhoto, Eg.a_2 onPhotoClick, String badgeText,
            TextSource weekdayLabel, Eg.k onFestDayClick, Eg.k onFestDayLongClick, Eg.k onHolidayClick,
            Eg.k onEventClick, Eg.k onHolidayInfoClick, Eg.k onHolidayDismiss, boolean isHolidayExpanded,
            Eg.k onHolidayItemClick, Eg.k onAddEventClick, TextSource footerText) {
        super(3);
        this.onDayClick = onDayClick;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
        this.festDays = festDays;
        this.reminders = reminders;
        this.notes = notes;
        this.header = header;
        this.showLunar = showLunar;
        this.isToday = isToday;
        this.tagIndexes = tagIndexes;
        this.colorRes = colorRes;
        this.timestampMillis = timestampMillis;
        this.isHighlighted = isHighlighted;
        this.onLongClick = onLongClick;
        this.onNoteClick = onNoteClick;
        this.onItemChange = onItemChange;
        this.onTagChange = onTagChange;
        this.onDateChange = onDateChange;
        this.onSearch = onSearch;
        this.onRetry = onRetry;
        this.eventItems = eventItems;
        this.settings = settings;
        this.holidayState = holidayState;
        this.holidayItems = holidayItems;
        this.isEditable = isEditable;
        this.onAddNote = onAddNote;
        this.cellItem = cellItem;
        this.lunarLabel = lunarLabel;
        this.festivalBadge = festivalBadge;
        this.showFestivalIcon = showFestivalIcon;
        this.onFestivalIconClick = onFestivalIconClick;
        this.showPhoto = showPhoto;
        this.onPhotoClick = onPhotoClick;
        this.badgeText = badgeText;
        this.weekdayLabel = weekdayLabel;
        this.onFestDayClick = onFestDayClick;
        this.onFestDayLongClick = onFestDayLongClick;
        this.onHolidayClick = onHolidayClick;
        this.onEventClick = onEventClick;
        this.onHolidayInfoClick = onHolidayInfoClick;
        this.onHolidayDismiss = onHolidayDismiss;
        this.isHolidayExpanded = isHolidayExpanded;
        this.onHolidayItemClick = onHolidayItemClick;
        this.onAddEventClick = onAddEventClick;
        this.footerText = footerText;
    }

    /**
     * Casts the state's value to Boolean and unboxes it. A null value therefore throws
     * NullPointerException, and a non-Boolean value throws ClassCastException. invoke uses it
     * once, on the scroll-derived state, to decide whether the footer is emitted.
     */
    public static final boolean readBoolean(State state) {
        return (Boolean) state.getValue();
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        // These casts throw ClassCastException if the caller passes other types. The third
        // argument must be a Number, whose intValue becomes the change mask.
        G.x_2 cardScope = (G.x_2) scopeObject;
        Z.o_2 composer = (Z.o_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Fails fast, using the label "$this$Card", when the scope argument is null. The scope is
        // not read again after this check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // 0x51 is binary 1010001, so the test holds only when bit 4 of changed is set and bits 0
        // and 6 are clear, for example changed = 16. If composer.G() then also returns true, the
        // whole body is bypassed and only composer.W() runs. Masks such as 17 or 80 always rebuild
        // the card.
        if ((changed & 0x51) == 16 && composer.G()) {
            composer.W();
        } else {
            // Base modifier that most child modifiers start from. fillMaxSize, the top arrangement
            // and the centered horizontal alignment are likewise shared by several nodes below.
            l0.o_2 modifier = l0.o_2.b;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            l0.g_2 centerHorizontally = l0.b_2.n;
            G.b_2 top = G.i_2.c;
            // Measure policy of the outer column, built from the top arrangement and the centered
            // horizontal alignment with the flag value 48.
            G.w_2 columnPolicy = G.u_2.a(top, centerHorizontally, composer, 48);
            // The node pattern that starts here repeats for every node in this method. It reads
            // the key hash, local map and node modifier, checks the applier and calls composer.g0.
            // It then calls composer.l with the factory when composer.O is true, or composer.p0
            // otherwise. Finally it applies policy, local map, key hash and modifier through
            // Z.c_2.d0, in that order.
            int columnKeyHash = composer.P;
            CompositionLocalMap columnLocalMap = composer.m();
            l0.r_2 columnNodeModifier = l0.a_2.d(composer, fillMaxSize);
            K0.k.c0.getClass();
            K0.i_2 nodeFactory = K0.j_2.b;
            Z.d_2 applier = composer.a;
            // applier is declared as Z.d_2, so this check fails only when composer.a is null.
            // Z.c_2.O() is then called, and if it returns, throw null raises a
            // NullPointerException before any node is started.
            if (!(applier instanceof Z.d_2)) {
                Z.c_2.O();
                throw null;
            }
            composer.g0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            K0.h_2 setMeasurePolicy = K0.j_2.g;
            Z.c_2.d0(setMeasurePolicy, composer, columnPolicy);
            K0.h_2 setLocalMap = K0.j_2.f;
            Z.c_2.d0(setLocalMap, composer, columnLocalMap);
            K0.h_2 setKeyHash = K0.j_2.j;
            // The key hash is written through l9.s_2.y when composer.O is true or when the value
            // read back by composer.R() differs from columnKeyHash. Otherwise the write is
            // skipped.
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), columnKeyHash)) {
                l9.s_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            K0.h_2 setModifier = K0.j_2.d;
            Z.c_2.d0(setModifier, composer, columnNodeModifier);
            // Header laid out with a remembered measurer and layout scope
            l0.r_2 headerModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(modifier,
                    1.0F)), ((androidx.compose.material3.c0_2) composer.k(e0_2.a)).f, M_2.a);
            // Three objects are kept across passes: the measurer, the layout scope and a Boolean
            // flag state. Each is created only when the value read back equals the sentinel held
            // in empty, and is then handed to composer.m0. Any other value read back is reused as
            // is, and every such read is followed by composer.s(false).
            Object rememberedMeasurer = R0.t_2.h(-270267587, -3687241, composer);
            SnapshotMutationPolicy empty = Z.k.a;
            if (rememberedMeasurer == empty) {
                rememberedMeasurer = new m1.u_2();
                composer.m0(rememberedMeasurer);
            }
            composer.s(false);
            m1.u_2 layoutMeasurer = (m1.u_2) rememberedMeasurer;
            composer.d0(-3687241);
            Object rememberedScope = composer.R();
            if (rememberedScope == empty) {
                rememberedScope = new m1.p_2();
                composer.m0(rememberedScope);
            }
            composer.s(false);
            m1.p_2 layoutScope = (m1.p_2) rememberedScope;
            composer.d0(-3687241);
            Object rememberedFlag = composer.R();
            if (rememberedFlag == empty) {
                // The flag starts as Boolean.FALSE with SnapshotMutationPolicy.f and reaches
                // rememberMeasurePolicy as a MutableState.
                rememberedFlag = Z.c_2.U(Boolean.FALSE, SnapshotMutationPolicy.f);
                composer.m0(rememberedFlag);
            }
            composer.s(false);
            // The first element of the returned pair becomes the header's measure policy. The
            // second is a callback handed to DayHeaderContent, so the header's content and its
            // policy come from the same scope, flag and measurer.
            kotlin.Pair measureResult = DayCellComposables.rememberMeasurePolicy(layoutScope, (MutableState) rememberedFlag, layoutMeasurer, composer);
            I0.M_2 headerPolicy = (I0.M_2) measureResult.a;
            Eg.a_2 onHelpersChanged = (Eg.a_2) measureResult.b;
            // Wraps the header modifier with a ClickHandler over the same measurer instance the
            // policy uses, so modifier, content and policy all share one remembered measurer.
            l0.r_2 headerSemantics = R0.m_2.a(headerModifier, false, new ClickHandler(layoutMeasurer, 13));
            TextSource title = this.title;
            TextSource subtitle = this.subtitle;
            Eg.a_2 onDayClick = this.onDayClick;
            TextSource label = this.label;
            TextSource description = this.description;
            // Emits the header. DayHeaderContent receives the shared layout scope, the policy's
            // callback, onDayClick and the four header texts, under the lambda key -819894182.
            I0.e0_2.a(headerSemantics, h0.b_2.b(-819894182, new DayHeaderContent(layoutScope, onHelpersChanged, onDayClick, title, subtitle, label, description), composer), headerPolicy, composer, 48, 0);
            composer.s(false);
            // This scroll state feeds both the derived state built next and the scroll modifier of
            // the content column below.
            B.M0 scrollState = R3.d_2.E(composer);
            composer.c0(1037058776);
            // The derived State is rebuilt when composer.f reports the scroll state as changed,
            // and reused otherwise. It wraps an L0_2 over the scroll state and is read only once,
            // at the end, to gate the footer.
            boolean scrollChanged = composer.f(scrollState);
            Object rememberedScrolled = composer.R();
            if (scrollChanged || rememberedScrolled == empty) {
                rememberedScrolled = Z.c_2.J(new L0_2(scrollState, 2));
                composer.m0(rememberedScrolled);
            }
            State scrolledState = (State) rememberedScrolled;
            composer.s(false);
            // Box that holds the scrolling content column and then the footer card, so both share
            // this parent. Its content alignment is l0.b_2.h.
            l0.r_2 boxModifier = G2.a_2.M(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), 1.0F);
            I0.M_2 boxPolicy = G.p_2.e(l0.b_2.h, false);
            int boxKeyHash = composer.P;
            CompositionLocalMap boxLocalMap = composer.m();
            l0.r_2 boxNodeModifier = l0.a_2.d(composer, boxModifier);
            if (!(applier instanceof Z.d_2)) {
                Z.c_2.O();
                throw null;
            }
            composer.g0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            Z.c_2.d0(setMeasurePolicy, composer, boxPolicy);
            Z.c_2.d0(setLocalMap, composer, boxLocalMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), boxKeyHash)) {
                l9.s_2.y(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Z.c_2.d0(setModifier, composer, boxNodeModifier);
            // Scrollable body of the card
            l0.r_2 scrollModifier = R3.d_2.H(fillMaxSize, scrollState);
            // The value 8 is reused for several things: the horizontal padding of the content
            // column, the recurring G.c_2.a gaps between sections and the corner value of the
            // add-event button shape. Changing it moves all of them together.
            float spacing = 8;
            l0.r_2 contentModifier = androidx.compose.foundation.layout.a_2.m(scrollModifier, spacing, 0.0F, 2);
            G.w_2 contentPolicy = G.u_2.a(top, l0.b_2.m, composer, 0);
            int contentKeyHash = composer.P;
            CompositionLocalMap contentLocalMap = composer.m();
            l0.r_2 contentNodeModifier = l0.a_2.d(composer, contentModifier);
            if (!(applier instanceof Z.d_2)) {
                Z.c_2.O();
                throw null;
            }
            composer.g0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            Z.c_2.d0(setMeasurePolicy, composer, contentPolicy);
            Z.c_2.d0(setLocalMap, composer, contentLocalMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), contentKeyHash)) {
                l9.s_2.y(contentKeyHash, composer, contentKeyHash, setKeyHash);
            }
            Z.c_2.d0(setModifier, composer, contentNodeModifier);
            // First row of the content, arranged with spaceBetween and centered vertically. It
            // holds three slots whose modifiers come from rowScope.a with the values 1, 2 and 1;
            // the outer two are boxes with centered content.
            l0.r_2 rowModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F));
            G.d_2 spaceBetween = G.i_2.e;
            l0.h_2 centerVertically = l0.b_2.k;
            p0_2 rowPolicy = n0_2.b(spaceBetween, centerVertically, composer, 54);
            int rowKeyHash = composer.P;
            CompositionLocalMap rowLocalMap = composer.m();
            l0.r_2 rowNodeModifier = l0.a_2.d(composer, rowModifier);
            if (!(applier instanceof Z.d_2)) {
                Z.c_2.O();
                throw null;
            }
            composer.g0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            Z.c_2.d0(setMeasurePolicy, composer, rowPolicy);
            Z.c_2.d0(setLocalMap, composer, rowLocalMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), rowKeyHash)) {
                l9.s_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Z.c_2.d0(setModifier, composer, rowNodeModifier);
            r0_2 rowScope = r0_2.a;
            l0.r_2 leadingModifier = rowScope.a(modifier, 1.0F, true);
            l0.i_2 center = l0.b_2.e;
            I0.M_2 leadingPolicy = G.p_2.e(center, false);
            int leadingKeyHash = composer.P;
            CompositionLocalMap leadingLocalMap = composer.m();
            l0.r_2 leadingNodeModifier = l0.a_2.d(composer, leadingModifier);
            if (!(applier instanceof Z.d_2)) {
                Z.c_2.O();
                throw null;
            }
            composer.g0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            Z.c_2.d0(setMeasurePolicy, composer, leadingPolicy);
            Z.c_2.d0(setLocalMap, composer, leadingLocalMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), leadingKeyHash)) {
                l9.s_2.y(leadingKeyHash, composer, leadingKeyHash, setKeyHash);
            }
            Z.c_2.d0(setModifier, composer, leadingNodeModifier);
            // The leading box is emitted even when showFestivalIcon is false, so the row always
            // has three children. Only the O0_2.h control inside it, bound to onFestivalIconClick,
            // is conditional.
            if (showFestivalIcon) {
                h0.a_2 leadingIcon = CardSlots.festivalIconContent;
                O0_2.h(onFestivalIconClick, null, false, null, null, leadingIcon, composer, 196608, 30);
            }
            // Closes the leading box with composer.s(true), unlike the other nodes in this method,
            // which are closed with composer.u.
            composer.s(true);
            float padding = 16;
            // Modifier for the day cell in the middle slot. It is built from the shared padding
            // value 16, the slot value 2 from rowScope.a and then a_2.d with 1.0.
            l0.r_2 cellModifier = androidx.compose.foundation.layout.a_2.d(rowScope.a(androidx.compose.foundation.layout.a_2.m(modifier,
                    0.0F, padding, 1), 2.0F, true), 1.0F);
            AccountSettings settings = this.settings;
            // The red tint is an Integer and may be null; it is passed through unchanged.
            Integer dayOfWeekRedTint = settings.getCalendarDayOfWeekRedTint();
            // A background theme value of 1 turns this flag off; any other value, such as 0 or 2,
            // turns it on.
            boolean useDayOfWeekBg = settings.getCalendarDayOfWeekBgTheme() != 1;
            boolean enableCalendarChineseDateLabel = settings.getEnableCalendarChineseDateLabel();
            boolean enableCalendarHijriDateLabel = settings.getEnableCalendarHijriDateLabel();
            boolean enableCalendarJawaDateLabel = settings.getEnableCalendarJawaDateLabel();
            boolean enableHindiDateLabel = settings.getEnableHindiDateLabel();
            boolean enableTamilDateLabel = settings.getEnableTamilDateLabel();
            boolean enableCalendarHorseRaceIcon = settings.getEnableCalendarHorseRaceIcon();
            boolean enableCalendarFestivalImage = settings.getEnableCalendarFestivalImage();
            boolean enableCalendarSchoolHolidayHighlight = settings.getEnableCalendarSchoolHolidayHighlight();
            CalendarCellItem item = cellItem;
            // The day cell receives the cell item, its modifier, the lunar label, the festival
            // badge and the ten values read from settings above. None of the click callbacks reach
            // it.
            com.google.common.util.concurrent.p_2.a(true, false, false, item, 0, cellModifier, null, false, dayOfWeekRedTint,
                    useDayOfWeekBg, enableCalendarChineseDateLabel, enableCalendarHijriDateLabel,
                    enableCalendarJawaDateLabel, enableHindiDateLabel, enableTamilDateLabel, lunarLabel, festivalBadge,
                    enableCalendarHorseRaceIcon, enableCalendarFestivalImage, enableCalendarSchoolHolidayHighlight,
                    composer, 29110, 0, 192);
            l0.r_2 trailingModifier = rowScope.a(modifier, 1.0F, true);
            I0.M_2 trailingPolicy = G.p_2.e(center, false);
            int trailingKeyHash = composer.P;
            CompositionLocalMap trailingLocalMap = composer.m();
            l0.r_2 trailingNodeModifier = l0.a_2.d(composer, trailingModifier);
            if (!(applier instanceof Z.d_2)) {
                Z.c_2.O();
                throw null;
            }
            composer.g0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            Z.c_2.d0(setMeasurePolicy, composer, trailingPolicy);
            Z.c_2.d0(setLocalMap, composer, trailingLocalMap);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), trailingKeyHash)) {
                l9.s_2.y(trailingKeyHash, composer, trailingKeyHash, setKeyHash);
            }
            Z.c_2.d0(K0.j_2.d(), composer, trailingNodeModifier);
            // Like the leading box, the trailing box exists regardless of showPhoto. The photo
            // control inside it uses the same O0_2.h call, flags and slot pattern as the festival
            // icon, bound to onPhotoClick.
            if (showPhoto) {
                h0.a_2 trailingIcon = CardSlots.photoIconContent;
                O0_2.h(onPhotoClick, null, false, null, null, trailingIcon, composer, 196608, 30);
            }
            // These two closes end the trailing box and then the three-slot row, in reverse order
            // of opening.
            composer.u();
            composer.u();
            // Second row: the badge or its placeholder, then the weekday text, arranged with
            // G.i_2.g and centered vertically.
            l0.r_2 labelRowModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.d(modifier));
            p0_2 labelRowPolicy = n0_2.b(G.i_2.g, centerVertically, composer, 54);
            int labelRowKeyHash = Z.c_2.M(composer);
            CompositionLocalMap labelRowLocalMap = composer.C();
            l0.r_2 labelRowNodeModifier = l0.a_2.d(composer, labelRowModifier);
            K0.i_2 labelRowFactory = K0.j_2.a();
            if (!(composer.B() instanceof Z.d_2)) {
                Z.c_2.O();
                throw null;
            }
            composer.g0();
            if (composer.F()) {
                composer.l(labelRowFactory);
            } else {
                composer.p0();
            }
            Z.c_2.d0(K0.j_2.c(), composer, labelRowPolicy);
            Z.c_2.d0(K0.j_2.e(), composer, labelRowLocalMap);
            K0.h_2 labelRowSetKeyHash = K0.j_2.b();
            if (composer.F() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), labelRowKeyHash)) {
                l9.s_2.y(labelRowKeyHash, composer, labelRowKeyHash, labelRowSetKeyHash);
            }
            Z.c_2.d0(K0.j_2.d(), composer, labelRowNodeModifier);
            String badgeText = this.badgeText;
            // A blank or null badge still emits a G.c_2.a call with c_2.p(modifier, 1), under a
            // different composer.c0 key than the badge branch. The row therefore keeps two
            // children either way.
            if (badgeText != null && !Xh.j_2.j1(badgeText)) {
                composer.c0(1894805591);
                DayCellComposables.badgeLabel(badgeText, composer, 0);
                composer.v();
            } else {
                composer.c0(-2017083766);
                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.p(modifier, 1));
                composer.v();
            }
            l0.r_2 weekdayModifier = androidx.compose.foundation.layout.c_2.s(modifier, null, 3);
            composer.c0(-2017077779);
            TextSource weekdayLabel = this.weekdayLabel;
            String weekdayText;
            if (weekdayLabel == null) {
                weekdayText = null;
            } else {
                weekdayText = weekdayLabel.resolve(composer);
            }
            composer.v();
            // An empty string is passed instead of null, so the weekday text element is emitted
            // even when there is no label.
            X2_2.b(weekdayText == null ? "" : weekdayText, weekdayModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 48, 0, 131068);
            // Closes the badge and weekday row; the following gap of 8 separates it from the
            // festival-day rows.
            composer.u();
            G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing));
            composer.c0(1847336955);
            Iterable festDays = (Iterable) this.festDays;
            // For each festival day, two FestDayClickAction objects are built around the same
            // item: one over onFestDayClick with 0, and one over onFestDayLongClick with 1. An
            // empty list emits nothing between the c0 and v calls.
            for (FestDayItem festDay : (Iterable<FestDayItem>) festDays) {
                Eg.k clickCallback = onFestDayClick;
                FestDayClickAction clickAction = new FestDayClickAction(clickCallback, festDay, 0);
                Eg.k longClickCallback = onFestDayLongClick;
                DayCellRows.festDayRow(festDay, clickAction, new FestDayClickAction(longClickCallback, festDay, 1), composer, 0);
            }
            composer.v();
            composer.c0(1847349001);
            List reminders = this.reminders;
            // The reminders line appears only for a non-null, non-empty list. It is preceded by a
            // gap of 6, and its text color comes from s0.u_2.b applied to field q of the color
            // scheme with 0.8.
            if (reminders != null && !reminders.isEmpty()) {
                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 6));
                l0.r_2 moreModifier = androidx.compose.foundation.layout.c_2.d(modifier);
                Eg.k clickCallback = onHolidayClick;
                l0.r_2 clickableModifier = androidx.compose.foundation.a_2.d(moreModifier, false, null, new ListClickAction(18, clickCallback, reminders), 7);
                X2_2.b(Hg.a_2.g0(2131951784, composer), clickableModifier,
                        s0.u_2.b(((androidx.compose.material3.c0_2) composer.k(e0_2.a)).q, 0.8F), 0L, null, null, null, 0L,
                        null, e1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130552);
            }
            composer.v();
            G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing));
            // Heading for the tags and notes section, styled with field h of the Z2_2 typography
            // read from a3_2.a. The events and expand-row headings use the same style.
            X2_2.b(Hg.a_2.g0(2131952909, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Z2_2) composer.k(a3_2.a)).h, composer, 0, 0, 65534);
            composer.c0(1847392090);
            List tagIndexes = this.tagIndexes;
            TextSource tagsText;
            // Trace of the three cases. Null leaves tagsText null, and it becomes a ResourceString
            // with no format arguments below. An empty list gives a DynamicString of the label
            // combined with ": -" through R0.t_2.k. A list such as [0, 2] picks tagNames[0] and
            // then tagNames[2] before they go to sg.p_2.S0 with ", ".
            if (tagIndexes == null) {
                tagsText = null;
            } else if (tagIndexes.isEmpty()) {
                composer.c0(1897021254);
                String emptyTags = R0.t_2.k(Hg.a_2.g0(2131953074, composer), ": -");
                tagsText = new DynamicString(emptyTags);
                composer.v();
            } else {
                composer.c0(1897184438);
                String[] tagNames = Hg.a_2.f0(2130903059, composer);
                Iterable indexes = (Iterable) tagIndexes;
                int capacity = sg.r_2.r0(indexes, 10);
                ArrayList names = new ArrayList<>(capacity);
                // An index outside tagNames, whether negative or too large, throws
                // ArrayIndexOutOfBoundsException during composition.
                for (Number index : (Iterable<Number>) indexes) {
                    names.add(tagNames[index.intValue()]);
                }
                String joined = sg.p_2.S0(names, ", ", null, null, 3, null, 54);
                DynamicString joinedText = new DynamicString(joined);
                composer.v();
                tagsText = joinedText;
            }
            composer.v();
            // Only the null case reaches this fallback, because both non-null branches assign a
            // DynamicString.
            if (tagsText == null) {
                Object[] formatArgs = new Object[0];
                tagsText = new ResourceString(2131953093, formatArgs);
            }
            long color = ue.d_2.q(this.colorRes, composer);
            // The notes section receives the notes, header, lunar and today flags, tag text,
            // resolved color, timestamp, highlight flag and seven callbacks, all passed by
            // position. Their order must match the parameters of DayCellComposables.notesSection.
            DayCellComposables.notesSection(notes, header, showLunar, isToday, tagsText, color, timestampMillis, isHighlighted,
                    onLongClick, onNoteClick, onItemChange, onTagChange, onDateChange, onSearch, onRetry, composer, 8, 0);
            G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing));
            composer.c0(1847439186);
            List eventItems = this.eventItems;
            // The events heading, rows and trailing gap appear together, and only when the list
            // has entries. Each row's click goes through ItemClickAction with 4, onEventClick and
            // that event.
            if (!((Collection) eventItems).isEmpty()) {
                X2_2.b(Hg.a_2.g0(2131951764, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, ((Z2_2) composer.k(a3_2.a)).h, composer, 0, 0, 65534);
                composer.c0(1847447624);
                for (EventItem event : (Iterable<EventItem>) eventItems) {
                    Eg.k clickCallback = onEventClick;
                    DayCellRows.eventRow(event, new ItemClickAction(4, clickCallback, event), composer, 0);
                }
                composer.v();
                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing));
            }
            composer.v();
            composer.c0(1847464168);
            // The holiday block appears only when this settings flag is set. Inside it, the info
            // button is always emitted first, followed by at most one of the state branches below.
            if (settings.getShowTongShengButtons()) {
                float buttonPadding = 4;
                l0.r_2 buttonModifier = androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.k(modifier, buttonPadding),
                        null, 3).h(new HorizontalAlignElement(centerHorizontally));
                j0_2 contentPadding = androidx.compose.material3.O_2.a;
                float elevation = Dimens.buttonElevation(composer);
                float pressedElevation = 0;
                S_2 buttonElevation = androidx.compose.material3.O_2.b(elevation, pressedElevation, composer, 28);
                N_2 buttonColors = androidx.compose.material3.O_2.a(ue.d_2.q(2131099872, composer), ue.d_2.q(2131101263, composer), 0L, composer,
                        12);
                M.d_2 roundedShape = M.e_2.a;
                Eg.k infoCallback = onHolidayInfoClick;
                // The info button binds onHolidayInfoClick to the cell item with 1. Among the
                // CellItemAction objects in this method, the add-event action uses 0 and the
                // dismiss action uses 2.
                O0_2.a(new CellItemAction(infoCallback, item, 1), buttonModifier, false, roundedShape, buttonColors, buttonElevation, null, null, null,
                        CardSlots.tongShengButtonContent, composer, 805306368, 452);
                HolidayStateFlag holidayState = this.holidayState;
                // Checked in this order. A HolidayStateText shows its resolved message, READY adds
                // a second button bound to onHolidayDismiss, and LOADING shows N1_2.a centered.
                // HolidayStateLoaded shows two titled flow groups, and anything else opens and
                // closes an empty group.
                if (holidayState instanceof HolidayStateText) {
                    composer.c0(1847496877);
                    X2_2.b(((HolidayStateText) holidayState).getMessage().resolve(composer), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.v();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(holidayState, HolidayStates.READY)) {
                    composer.c0(1437962230);
                    l0.r_2 stateButtonModifier = androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.k(modifier,
                            buttonPadding), null, 3).h(new HorizontalAlignElement(centerHorizontally));
                    S_2 stateButtonElevation = androidx.compose.material3.O_2.b(Dimens.buttonElevation(composer), pressedElevation, composer, 28);
                    N_2 stateButtonColors = androidx.compose.material3.O_2.a(ue.d_2.q(2131099872, composer), ue.d_2.q(2131101263, composer), 0L,
                            composer, 12);
                    Eg.k dismissCallback = onHolidayDismiss;
                    O0_2.a(new CellItemAction(dismissCallback, item, 2), stateButtonModifier, false, roundedShape, stateButtonColors,
                            stateButtonElevation, null, null, null, CardSlots.holidayButtonContent, composer, 805306368, 452);
                    composer.v();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(holidayState, HolidayStates.LOADING)) {
                    composer.c0(1847541210);
                    N1_2.a(new HorizontalAlignElement(centerHorizontally), 0L, 0.0F, 0L, 0, composer, 0, 30);
                    composer.v();
                } else if (holidayState instanceof HolidayStateLoaded) {
                    composer.c0(1439533341);
                    String firstTitle = Hg.a_2.g0(2131953414, composer);
                    ProvidableCompositionLocal typography = a3_2.a;
                    X2_2.b(firstTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((Z2_2) composer.k(typography)).h, composer, 0, 0, 65534);
                    float smallSpacing = 2;
                    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing));
                    l0.r_2 flowModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.d(modifier));
                    // Both flow groups render from the same loaded state through
                    // HolidayRowContent, the first with 1 and the second with 0. Each sits under
                    // its own heading, with gaps of 2 around them.
                    HolidayStateLoaded loadedState = (HolidayStateLoaded) holidayState;
                    L_2.a(flowModifier, null, null, 0, 0, null, h0.b_2.d(201664650, new HolidayRowContent(loadedState, 1), composer), composer,
                            1572870, 62);
                    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing));
                    X2_2.b(Hg.a_2.g0(2131953477, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, ((Z2_2) composer.k(typography)).h, composer, 0, 0, 65534);
                    G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing));
                    L_2.a(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.d(modifier)), null,
                            null, 0, 0, null, h0.b_2.d(1242556659, new HolidayRowContent(loadedState, 0), composer), composer, 1572870, 62);
                    composer.v();
                } else {
                    composer.c0(1441558974);
                    composer.v();
                }
                // One shared gap of 8 follows the whole holiday block, whichever state branch ran.
                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing));
            }
            composer.v();
            // Expand row: an animated slot driven by isHolidayExpanded and filled with
            // CardSlots.expandedContent in the row's scope, followed by a fixed heading.
            l0.r_2 expandRowModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.d(modifier)),
                    0.0F, 0.0F, 0.0F, 2, 7);
            p0_2 expandRowPolicy = n0_2.b(G.i_2.a, centerVertically, composer, 48);
            int expandKeyHash = Z.c_2.M(composer);
            CompositionLocalMap expandLocalMap = composer.C();
            l0.r_2 expandNodeModifier = l0.a_2.d(composer, expandRowModifier);
            K0.k.c0.getClass();
            K0.i_2 expandFactory = K0.j_2.a();
            if (!(composer.B() instanceof Z.d_2)) {
                Z.c_2.O();
                throw null;
            }
            composer.g0();
            if (composer.F()) {
                composer.l(expandFactory);
            } else {
                composer.p0();
            }
            Z.c_2.d0(K0.j_2.c(), composer, expandRowPolicy);
            Z.c_2.d0(K0.j_2.e(), composer, expandLocalMap);
            K0.h_2 expandSetKeyHash = K0.j_2.b();
            if (composer.F() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), expandKeyHash)) {
                l9.s_2.y(expandKeyHash, composer, expandKeyHash, expandSetKeyHash);
            }
            Z.c_2.d0(K0.j_2.d(), composer, expandNodeModifier);
            h0.a_2 expandedContent = CardSlots.expandedContent;
            androidx.compose.animation.a_2.c(rowScope, isHolidayExpanded, null, null, null, null, expandedContent, composer, 1572870, 30);
            X2_2.b(Hg.a_2.g0(2131951780, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Z2_2) composer.k(a3_2.a)).h, composer, 0, 0, 65534);
            composer.u();
            composer.c0(1847650727);
            List holidayItems = this.holidayItems;
            // Holiday rows mirror the event rows. Each is clicked through ItemClickAction with 3,
            // onHolidayItemClick and that holiday, and the trailing gap appears only for a
            // non-empty list.
            if (!((Collection) holidayItems).isEmpty()) {
                composer.c0(1847651688);
                for (HolidayItem holiday : (Iterable<HolidayItem>) holidayItems) {
                    Eg.k clickCallback = onHolidayItemClick;
                    DayCellRows.holidayRow(holiday, new ItemClickAction(3, clickCallback, holiday), composer, 8);
                }
                composer.v();
                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing));
            }
            composer.v();
            boolean isEditable = this.isEditable;
            Eg.a_2 onAddNote = this.onAddNote;
            Eg.k onAddEventClick = this.onAddEventClick;
            // Editable cells get a button that routes the click to onAddEventClick with the cell
            // item. Other cells get a clickable row that routes to onAddNote. The footer is later
            // given the same flag and both callbacks.
            if (isEditable) {
                composer.c0(1444031379);
                long primaryColor = ((androidx.compose.material3.c0_2) composer.k(e0_2.a)).a;
                M.d_2 buttonShape = M.e_2.a(spacing);
                N_2 addButtonColors = androidx.compose.material3.O_2.e(primaryColor, composer);
                l0.r_2 addButtonModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(modifier, 72));
                composer.c0(1847715551);
                // The drawing lambda built from N.c_2 with the primary color is rebuilt only when
                // composer.e reports that color changed; otherwise the stored one is reused.
                boolean colorChanged = composer.e(primaryColor);
                Object rememberedDraw = composer.R();
                if (colorChanged || rememberedDraw == empty) {
                    rememberedDraw = new N.c_2(primaryColor, 6);
                    composer.m0(rememberedDraw);
                }
                Eg.k drawBehind = (Eg.k) rememberedDraw;
                composer.v();
                l0.r_2 drawnModifier = androidx.compose.ui.draw.a_2.a(addButtonModifier, drawBehind);
                // The button shape comes from M.e_2.a with the shared value 8 and its colors from
                // O0_2.e with the primary color. Its click binds onAddEventClick to the cell item
                // with 0.
                O0_2.k(new CellItemAction(onAddEventClick, item, 0), drawnModifier, false, buttonShape, addButtonColors, null, null, null, null,
                        CardSlots.addEventButtonContent, composer, 805306368, 484);
                composer.v();
            } else {
                composer.c0(1445965066);
                l0.r_2 addNoteModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.n(modifier,
                        padding, spacing, padding, 24)));
                composer.c0(1847768366);
                // The InvokeAction wrapping onAddNote is rebuilt only when composer.f reports a
                // different callback, so the row's click always targets the current onAddNote.
                boolean callbackChanged = composer.f(onAddNote);
                Object rememberedClick = composer.R();
                if (callbackChanged || rememberedClick == empty) {
                    rememberedClick = new InvokeAction(6, onAddNote);
                    composer.m0(rememberedClick);
                }
                Eg.a_2 addNoteClick = (Eg.a_2) rememberedClick;
                composer.v();
                l0.r_2 clickableModifier = androidx.compose.foundation.a_2.d(addNoteModifier, false, null, addNoteClick, 7);
                p0_2 addNotePolicy = n0_2.b(G.i_2.e, centerVertically, composer, 54);
                int addNoteKeyHash = Z.c_2.M(composer);
                CompositionLocalMap addNoteLocalMap = composer.C();
                l0.r_2 addNoteNodeModifier = l0.a_2.d(composer, clickableModifier);
                K0.k.c0.getClass();
                K0.i_2 addNoteFactory = K0.j_2.a();
                if (!(composer.B() instanceof Z.d_2)) {
                    Z.c_2.O();
                    throw null;
                }
                composer.g0();
                if (composer.F()) {
                    composer.l(addNoteFactory);
                } else {
                    composer.p0();
                }
                Z.c_2.d0(K0.j_2.c(), composer, addNotePolicy);
                Z.c_2.d0(K0.j_2.e(), composer, addNoteLocalMap);
                K0.h_2 addNoteSetKeyHash = K0.j_2.b();
                if (composer.F() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.R(), addNoteKeyHash)) {
                    l9.s_2.y(addNoteKeyHash, composer, addNoteKeyHash, addNoteSetKeyHash);
                }
                Z.c_2.d0(K0.j_2.d(), composer, addNoteNodeModifier);
                // Both the icon from R3.g_2.T() and the text that follows take the same color id
                // resolved through ue.d_2.q, so the two stay matched, with a small G.c_2.a gap
                // between them.
                w0_2.b(R3.g_2.T(), null, null, ue.d_2.q(2131101262, composer), composer, 48, 4);
                G.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(modifier, 4));
                X2_2.b(Hg.a_2.g0(2131953037, composer), null, ue.d_2.q(2131101262, composer), 0L, null, null, null, 0L, null,
                        e1.i_2.a(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130554);
                composer.u();
                composer.v();
            }
            // A final gap of 32 follows the last section. composer.u then closes the scrolling
            // content column, leaving the box open for the footer.
            G.c_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 32));
            composer.u();
            // Footer card, shown only while the derived scroll state reads false
            if (!readBoolean(scrolledState)) {
                // The footer shape puts corners of 4 in the first two positions of M.d_2 and 0 in
                // the last two. Its elevation comes from O0_2.o with 12, and its colors from field
                // n of the color scheme.
                l0.r_2 footerModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.d(modifier));
                float corner = 4;
                float noCorner = 0;
                M.b_2 topStart = new M.b_2(corner);
                M.b_2 topEnd = new M.b_2(corner);
                M.b_2 bottomEnd = new M.b_2(noCorner);
                M.b_2 bottomStart = new M.b_2(noCorner);
                M.d_2 footerShape = new M.d_2(topStart, topEnd, bottomEnd, bottomStart);
                Y_2 footerElevation = O0_2.o(12, 0.0F, composer, 62);
                androidx.compose.material3.V footerColors = O0_2.n(((androidx.compose.material3.c0_2) composer.k(e0_2.a)).n, 0L, composer, 0,
                        14);
                TextSource footerText = this.footerText;
                // FooterContent gets the footer text, isEditable, onAddEventClick, the cell item
                // and onAddNote, so it can offer the same add action as the body. It uses the
                // lambda key 508291850.
                O0_2.c(footerModifier, footerShape, footerColors, footerElevation, null,
                        h0.b_2.d(508291850, new FooterContent(footerText, isEditable, onAddEventClick, item, onAddNote, 4), composer),
                        composer, 196614, 16);
            }
            // Closes the box and then the outer column. When present, the footer is therefore the
            // box's second child, after the scrolling column.
            composer.u();
            composer.u();
        }
        // Unit is returned on both paths, including the bypass taken when the change mask test
        // succeeds.
        return kotlin.Unit.INSTANCE;
    }
}
