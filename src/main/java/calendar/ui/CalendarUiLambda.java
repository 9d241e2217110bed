/*
 * Packs eighteen numbered Compose callbacks plus a default one into a single two-argument function
 * object. classId picks the branch of invoke, and the three Object fields hold whatever that
 * branch casts them to. Most branches read the arguments as a Composer and its changed-flags int.
 * They skip when the flags and the composer allow it, and otherwise emit UI: an event card with a
 * date range and relative-day label, a search bar, a drag handle, action bar items, and column or
 * box layouts. Branches 1 and 2 and the default branch instead take two floats and drive scrolling
 * or slider updates. Every call returns Unit.
 */
package calendar.ui;

import actionbar.ActionBar;
import actionbar.ActionBarHolder;
import actionbar.ActionItemLambda;
import actionbar.ActionItemTextLambda;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.I1;
import androidx.compose.material3.R0_2;
import androidx.compose.material3.X2_2;
import androidx.compose.material3.Z2_2;
import androidx.compose.material3.a3_2;
import androidx.compose.material3.u2_2;
import androidx.compose.material3.v1_2;
import androidx.compose.material3.w0_2;
import androidx.compose.material3.y1_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import anim.ScrollAnimation;

import arrange.ActionIcons;
import app.interactive.ArrangeState;

import callbacks.ValueChangeCallback;

import clicks.ClickLambda;

import com.velrobex.calendar2u.data.model.NcCalendarAccount;
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent;
import com.velrobex.yunocalendar.model.MainScreenActionItem;

import androidx.compose.runtime.internal.ComposableLambda;
import composable.ComposableLambdas;

import constraints.DragDropModifiers;
import constraints.LayoutReference;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import dates.DateUtils;

import dialog.DialogDefaults;

import draghandle.DragHandleClick;
import draghandle.DragHandleIcons;
import draghandle.DragHandleSemantics;

import drawing.ResetBackgroundDrawer;

import app.calendar.flows.ComposeLambda;
import effects.ScrollFlowLambda;

import eventcard.AnchorLambdas;
import eventcard.DoubleAnchorLambda;

import eventlist.EventListController;

import foundation.ActionCallbackLambda;
import foundation.ContentLambda;
import androidx.compose.foundation.ScrollState;

import geometry.SizeValue;

import gestures.DragState;
import gestures.ScrollMetrics;
import gestures.StateSetter;

import graphics.ColorMath;
import graphics.Graphics;
import androidx.compose.ui.graphics.Shape;

import app.ads.collect.ConstraintAnchorBlock;
import holidays.FunctionReferenceAdapter;
import holidays.FunctionReferenceUnary;
import app.ads.collect.HolidayViewModel;
import holidays.RegionHolidaysState;

import androidx.compose.foundation.interaction.InteractionSource;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import keyhash.CompositeKeyHash;

import kotlin.Unit;

import ktcollections.CollectionUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ktinternal.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ktstrings.Strings;
import ktstrings.StringsJvm;

import layout.AlignmentBox;
import layout.Arrangements;
import androidx.compose.foundation.layout.BoxMeasurePolicy;
import layout.Boxes;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.ColumnScopeImpl;
import layout.InsetsPadding;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.RowPolicies;
import layout.ShapeHolder;
import layout.Spacers;
import layout.VerticalArrangement;

import layoutnode.LayoutModifiers;

import lazylist.ScrollTarget;

import androidx.compose.ui.node.ComposeUiNode;
import node.NodeCompanion;
import node.NodeFactory;
import node.NodeSetter;

import notes.EditSubNoteLoaded;
import notes.EditSubNoteUiState;

import palette.Palette;

import platform.CompositionLocalsProvider;
import platform.DragStartLambda;
import platform.ViewCompositionOwner;

import regions.TextBindingAdapter;

import reorder.ReorderLambda;

import reorderable.DraggableHandleElement;
import reorderable.ReorderableItemScope;

import resources.Colors;

import androidx.compose.runtime.Applier;
import runtime.AppScope;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import runtime.ComposerWrapper;
import runtime.Composers;
import runtime.EmptyMarker;
import runtime.LocalMap;
import androidx.compose.runtime.MutableState;

import calendar.viewmodel.tasks.AdsInvalidatorStub;
import search.SearchUiState;

import searchbar.SearchComponents;

import selection.SelectedItem;

import semantics.ComposeInline;
import semantics.SemanticsModifiers;

import sheet.SheetSemantics;

import androidx.compose.material3.SliderState;

import steps.Step;

import text.PlatformTextConfig;
import text.TextStyleHolder;

import textutil.Concat;

import theme.ThemeColors;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.ElementModifier;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import uitext.UiTexts;

import app.util.AppUtils;
import util.ComposeUtils;
import util.TextResources;

/**
 * Extends Lambda with arity 2 and implements Function2, so callers and Compose can invoke it as an
 * ordinary two-argument function. One class serves every branch, and the stored classId tells them
 * apart.
 */
public final class CalendarUiLambda extends Lambda implements Function2 {
    /**
     * Selects the branch of invoke. Values 0 to 17 reach their own case. Any other value, such as
     * the 18 set by the slider constructor, falls through to the default branch.
     */
    public final int classId;

    /**
     * First captured value. Its type depends on classId, for example the MainUiState in branch 0,
     * the coroutine scope in branch 1, the event card layout scope in branch 7 or the SliderState
     * in the default branch.
     */
    public final Object first;

    /**
     * Second captured value, cast per branch. A value of the wrong type for the chosen classId
     * only fails, with a ClassCastException, when invoke runs that branch.
     */
    public final Object second;

    /**
     * Third captured value, cast per branch. It is often the content or callback that the branch
     * forwards, such as the column body in branches 12 and 13 or the value callback in the default
     * branch.
     */
    public final Object third;

    /**
     * General constructor for callers that pass the branch id themselves. The other constructors
     * fix classId and place their arguments into the slots their branch reads.
     */
    public CalendarUiLambda(int classId, Object first, Object second, Object third) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        super(2);
    }

    /**
     * Runs the branch chosen by classId. In composable branches arg1 is the Composer and arg2 the
     * changed-flags Integer; in branches 1, 2 and default both are floats. Nothing is computed
     * into the return value, so every path ends by returning Unit.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
        // Sentinel returned by rememberedValue when nothing has been stored in the current slot
        // yet. Branches compare against it so the remembered callback is built on first
        // composition even if no input reports a change.
        EmptyMarker empty = Composers.EMPTY;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Fallback start offset used by the default branch when the current step has no start
        // value.
        int defaultOffset = 0;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) arg1;
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // it may skip. For example flags 2 or 6 can skip, while flags 0, 1 or 3 always
                // recompose.
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MainUiState state;
                    // Wraps the third value and the state in a ContentLambda.
                    // rememberComposableLambda, with its fixed numeric key, keeps one wrapper
                    // across recompositions, so ContentHost.render receives the same content
                    // object each pass.
                    ComposableLambda content = ComposableLambdas.rememberComposableLambda(1156688164,
                            new ContentLambda(1, (Function1) third, state = (MainUiState) first), composer);
                    ContentHost.render(state, (Modifier) second, content, composer, 384, 0);
                }
                break;
            }
            case 1: {
                float value = ((Number) arg1).floatValue();
                ((Number) arg2).floatValue();
                // The second float argument is read and dropped above; only the first value
                // reaches ScrollFlowLambda, together with the scroll target and animation.
                ScrollFlowLambda scrollTask = new ScrollFlowLambda(value, (ScrollTarget) second, (ScrollAnimation) third, null);
                // Launches the scroll work in the captured coroutine scope rather than running it
                // inside this call, so invoke returns at once and the scroll proceeds in that
                // scope.
                BuildersKt.launch((CoroutineScope) first, null, null, scrollTask, 3);
                break;
            }
            case 2: {
                float value = ((Number) arg1).floatValue();
                ((Number) arg2).floatValue();
                // The FloatRef holds the last value already applied to the scroll. It is shared
                // across calls, so each call dispatches only the difference since the previous
                // one.
                FloatRef previous = (FloatRef) first;
                float delta = value - previous.element;
                ScrollMetrics metrics = (ScrollMetrics) second;
                // The delta is passed through reverseIfNeeded before becoming an offset, so a
                // reversed scroll direction gets the opposite sign.
                long offset = metrics.toOffset(metrics.reverseIfNeeded(delta));
                ScrollMetrics target = ((DragState) third).metrics;
                // Dispatches the offset to the drag state's metrics with its scroll source and
                // turns the consumed offset back into a float through the same reversal. Example
                // with no reversal: previous 100 and value 130 give delta 30; if only 10 is
                // consumed, previous becomes 110, and the unconsumed 20 is still part of the next
                // delta.
                float consumed = metrics.reverseIfNeeded(metrics.offsetToFloat(ScrollMetrics.dispatchScroll(target, target.scrollSource, offset, 1)));
                previous.element += consumed;
                break;
            }
            case 3: {
                Composer composer = (Composer) arg1;
                // Mask 11 tests bits 0, 1 and 3. Only a masked value of exactly 2 allows skipping,
                // so flags 6 (4 + 2) can skip while flags 10 (8 + 2) recompose.
                if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The region state is read from the MutableState during composition. A later
                    // change to that state therefore recomposes this branch with the new value.
                    RegionHolidaysState value = (RegionHolidaysState) ((MutableState) third).getValue();
                    // A new function reference to HolidayViewModel.onRegionLabelClick is built on
                    // each composing pass and handed, with the first value, to
                    // TextBindingAdapter.render.
                    FunctionReferenceAdapter onRegionLabelClick = new FunctionReferenceAdapter(0, (HolidayViewModel) second, HolidayViewModel.class,
                            "onRegionLabelClick", "onRegionLabelClick()V", 0, 0);
                    TextBindingAdapter.render(value, (Function0) first, onRegionLabelClick, composer, 0);
                }
                break;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(139861257);
                    // Uses the non-short-circuit | so each changed call runs on every pass and
                    // records its argument. With || a change in the first input would skip the
                    // later checks and shift the remembered slots.
                    boolean changed = composer.changed((ArrangeState) first) | composer.changed((Function0) second) | composer.changed((Function0) third);
                    Object remembered = composer.rememberedValue();
                    // Rebuilds the ActionCallbackLambda only when one of its three inputs changed
                    // or nothing is stored yet. Otherwise the same callback instance is reused, so
                    // the button is not handed a new lambda on every recomposition.
                    if (changed || remembered == empty) {
                        remembered = new ActionCallbackLambda(3, (ArrangeState) first, (Function0) second, (Function0) third);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // Closes the replace group opened before the remember block. start and end
                    // must stay paired or later slots in this composition would be misread.
                    composer.end(false);
                    androidx.compose.material3.O0_2.h(onClick, null, false, null, null, ActionIcons.content, composer, 196608, 30);
                }
                break;
            }
            case 5: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ActionBar actionBar = (ActionBar) first;
                    ActionBarHolder holder = (ActionBarHolder) actionBar;
                    int index = 0;
                    // Emits one item per action in the holder's state. index counts positions so
                    // each item knows whether it is selected and which position to report when
                    // clicked.
                    for (Object item : holder.state.items) {
                        int nextIndex = index + 1;
                        // index only goes negative if the int counter overflows past
                        // Integer.MAX_VALUE items; the helper throws in that case, and the throw
                        // null after it is never reached.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        // Locale.ROOT keeps the upper-casing independent of the device language,
                        // so a label gets the same capitals whatever locale the user runs.
                        String upperCase = ((MainScreenActionItem) item).getDisplayText().asString(composer).toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        long color = ThemeColors.accent(composer);
                        // The unselected color is the accent blended with Palette.tone(0), while
                        // the selected color is the plain accent.
                        long blendedColor = ColorMath.blend(ThemeColors.accent(composer), Palette.tone(0, composer));
                        // An item counts as selected only when its index matches the state's
                        // selectedIndex. ActionItemLambda captures the two callbacks, the label,
                        // the index and the action bar so the click can report which item was
                        // chosen.
                        u2_2.b(holder.state.selectedIndex == index, new ActionItemLambda((Function1) third, upperCase, (Function1) second, index, actionBar), null, false,
                                ComposableLambdas.rememberComposableLambda(-934434234, new ActionItemTextLambda(upperCase, 0), composer), null, color, blendedColor, null,
                                composer, 24576, 300);
                        index = nextIndex;
                    }
                }
                break;
            }
            case 6: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Hands the Android compose view, its composition owner and the third value's
                    // content to CompositionLocalsProvider.provide, which supplies the composition
                    // locals before that content runs.
                    CompositionLocalsProvider.provide((AndroidComposeView) first, (ViewCompositionOwner) second, (Function2) third, composer, 0);
                }
                break;
            }
            case 7: {
                Composer composer = (Composer) arg1;
                // Java binds & tighter than ^, so this is (flags & 11) ^ 2, which is zero exactly
                // when flags & 11 equals 2. That is the same skip test the other mask-11 branches
                // use.
                if ((((Number) arg2).intValue() & 11 ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DragDropModifiers layoutScope = (DragDropModifiers) first;
                    layoutScope.getClass();
                    // The scope is reset before refs are made. The five refs are then created in a
                    // fixed order: bar, date, title, account and countdown.
                    layoutScope.reset();
                    composer.startReplaceGroup(-936272174);
                    DragDropModifiers refScope = (DragDropModifiers) layoutScope.createRefs().scope;
                    LayoutReference barRef = refScope.createRef();
                    LayoutReference dateRef = refScope.createRef();
                    LayoutReference titleRef = refScope.createRef();
                    LayoutReference accountRef = refScope.createRef();
                    LayoutReference countdownRef = refScope.createRef();
                    // The color bar is placed by the fixed AnchorLambdas.colorBar block. Every
                    // other element below is anchored to a ref created here, so the bar's position
                    // drives the whole card.
                    Modifier barModifier = DragDropModifiers.constrainAs(modifier, barRef, AnchorLambdas.colorBar);
                    composer.startReplaceGroup(1355283878);
                    NcCalendarEvent event = (NcCalendarEvent) second;
                    // A nonzero event color is converted with Graphics.colorOf. A color of 0 means
                    // none is set, so the bar falls back to a color resource. The small replace
                    // group around this keeps the resource read in its own slot.
                    long barColor = event.getColor() != 0 ? Graphics.colorOf(event.getColor()) : Colors.colorResource(2131099896, composer);
                    composer.end(false);
                    Spacers.spacer(composer, androidx.compose.foundation.a_2.b(barModifier, barColor, Graphics.RECTANGLE));
                    // The Android Context comes from a composition local. It is needed for the
                    // date formatting and the string resources used further down.
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Locale locale = (Locale) third;
                    Intrinsics.checkNotNullParameter(locale, "locale");
                    // Default single-day text built from the display start date. It is replaced
                    // below only when the range branch finds the end day.
                    String dateText = AppUtils.formatDate(AppUtils.toCalendar(event.getStartDateForDisplay()), context, locale);
                    Date start = new Date(event.getStartDate());
                    Date day = new Date(event.getStartDate());
                    Date end = new Date(event.getEndDate());
                    // dayAfterEnd is a_2.T applied to the end date. It serves as the stopping
                    // bound for the day loop below.
                    Date dayAfterEnd = android.support.v4.media.a_2.T(end);
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTimeInMillis(event.getEndDate());
                    // The countdown measures from this value. It stays the display start for
                    // single-day events, and the range branch below replaces it with the raw start
                    // time.
                    long startDateForDisplay = event.getStartDateForDisplay();
                    event.getEndDateForDisplay();
                    // Events reaching past their first day show a start - end date range
                    if (event.getEndDate() - event.getStartDate() > 86400000L
                            || !android.support.v4.media.a_2.E(start, end) && (endCalendar.get(Calendar.SECOND) != 0
                            || endCalendar.get(Calendar.MINUTE) != 0 || endCalendar.get(Calendar.HOUR_OF_DAY) != 0)) {
                        Calendar startCalendar = Calendar.getInstance();
                        startCalendar.setTimeInMillis(event.getStartDate());
                        startCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        startCalendar.set(Calendar.MINUTE, 59);
                        startCalendar.set(Calendar.SECOND, 59);
                        // For events that take the range branch, the countdown below uses the raw
                        // start time instead of the display start.
                        startDateForDisplay = start.getTime();
                        // day begins at the start date and is replaced by a_2.T(day) after each
                        // pass. The loop runs while day is before dayAfterEnd and a_2.E(day,
                        // dayAfterEnd) is false.
                        for (; !android.support.v4.media.a_2.E(day, dayAfterEnd) && day.before(dayAfterEnd); day = android.support.v4.media.a_2.T(day)) {
                            long time = day.getTime();
                            // Since (x || y) && y equals y, the condition reduces to a_2.E(day,
                            // end). The range text is rebuilt only on passes where that call is
                            // true for day and the end date.
                            if ((android.support.v4.media.a_2.E(day, start)
                                    || android.support.v4.media.a_2.E(day, end))
                                    && android.support.v4.media.a_2.E(day, end)) {
                                // A timed event copies itself with a start at 00:00:00 on the end
                                // day, milliseconds left as they were, and the original end. The
                                // copy's display start becomes the range end that is shown.
                                if (event.getAllDay() == 0) {
                                    Calendar endDayStart = Calendar.getInstance();
                                    endDayStart.setTimeInMillis(event.getEndDate());
                                    endDayStart.set(Calendar.HOUR_OF_DAY, 0);
                                    endDayStart.set(Calendar.MINUTE, 0);
                                    endDayStart.set(Calendar.SECOND, 0);
                                    end = new Date(new NcCalendarEvent(event, endDayStart.getTimeInMillis(),
                                            end.getTime()).getStartDateForDisplay());
                                    Calendar calendar = DateUtils.toCalendar(end);
                                    // DateUtils.toCalendar can yield null, in which case endText
                                    // is null and is passed as null into the joined range text.
                                    String endText = calendar != null ? AppUtils.formatShortDate(calendar, context, locale) : null;
                                    // The range text is the short start date, the " - " separator
                                    // and endText, replacing the single-day text set above.
                                    dateText = com.huawei.openalliance.ad.ppskit.a_2.r(AppUtils.formatShortDate(AppUtils.toCalendar(event.getStartDateForDisplay()),
                                            context, locale), " - ", endText);
                                } else {
                                    // All-day events end at midnight, so the range ends on the previous day
                                    end = new Date(time - 86400000L);
                                    Calendar calendar = DateUtils.toCalendar(end);
                                    String endText = calendar != null ? AppUtils.formatShortDate(calendar, context, locale) : null;
                                    dateText = com.huawei.openalliance.ad.ppskit.a_2.r(AppUtils.formatShortDate(AppUtils.toCalendar(event.getStartDateForDisplay()),
                                            context, locale), " - ", endText);
                                }
                            }
                        }
                    }
                    // today is pinned to 00:01:00.000 of the current date, one minute past
                    // midnight. All relative-day counts below are measured against that instant.
                    Calendar today = Calendar.getInstance();
                    today.set(Calendar.HOUR_OF_DAY, 0);
                    today.set(Calendar.MINUTE, 1);
                    today.set(Calendar.SECOND, 0);
                    today.set(Calendar.MILLISECOND, 0);
                    long untilStart = startDateForDisplay - today.getTimeInMillis();
                    TimeUnit unit1 = TimeUnit.MILLISECONDS;
                    // toDays truncates toward zero. An event at 00:00 the next day is 23 h 59 min
                    // away and still counts as 0 days. One that started yesterday at 10:00 is 14 h
                    // 1 min back and also gives 0. Noon two days ahead gives 59 h 59 min, so 2.
                    long days = unit1.toDays(untilStart);
                    // Relative day label: today, tomorrow, in n days, yesterday or n days ago
                    String countdown;
                    // A truncated difference of 0 picks the first string, 1 the second, and any
                    // larger count is formatted into the third.
                    if (days == 0L) {
                        countdown = context.getString(2131951793);
                    } else if (days > 0L) {
                        if (days == 1L) {
                            countdown = context.getString(2131951794);
                        } else {
                            countdown = context.getString(2131951779, Long.valueOf(days));
                        }
                    } else {
                        // Past events are judged by their end, which the range branch may have
                        // moved, measured from the same 00:01 reference. Example: an end 50 hours
                        // back gives -2, so the count string is formatted with 2. An end 30 hours
                        // back gives -1, and an end 10 hours back gives 0, which uses the last
                        // string.
                        long daysSinceEnd = unit1.toDays(end.getTime() - today.getTimeInMillis());
                        if (daysSinceEnd <= -1L) {
                            if (daysSinceEnd == -1L) {
                                countdown = context.getString(2131951795);
                            } else {
                                countdown = context.getString(2131951778, Long.valueOf(daysSinceEnd * -1));
                            }
                        } else {
                            countdown = context.getString(2131951994);
                        }
                    }
                    // Every branch above assigns countdown, and this check throws only if
                    // getString returned null.
                    Intrinsics.checkNotNull(countdown);
                    float padding = 8;
                    float smallPadding = 4;
                    Modifier datePadding = androidx.compose.foundation.layout.a_2.n(modifier, padding, padding, padding, smallPadding);
                    composer.startReplaceGroup(1355300651);
                    // The date constraints are remembered keyed on barRef, so the
                    // ConstraintAnchorBlock is rebuilt only if that ref changes.
                    boolean barChanged = composer.changed(barRef);
                    Object dateAnchors = composer.rememberedValue();
                    if (barChanged || dateAnchors == empty) {
                        dateAnchors = new ConstraintAnchorBlock(barRef, 4);
                        composer.updateRememberedValue(dateAnchors);
                    }
                    Function1 dateConstraints = (Function1) dateAnchors;
                    composer.end(false);
                    Modifier dateModifier = DragDropModifiers.constrainAs(datePadding, dateRef, dateConstraints);
                    long dateFontSize = AppUtils.sp(12);
                    // Date line with a colour resource and a 12 sp font size from AppUtils.sp. The
                    // remaining arguments keep their defaults.
                    X2_2.b(dateText, dateModifier, Colors.colorResource(2131101265, composer), dateFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3072, 0, 131056);
                    Modifier titlePadding = androidx.compose.foundation.layout.a_2.n(modifier, padding, smallPadding, padding, smallPadding);
                    composer.startReplaceGroup(1355320487);
                    // The title constraints depend only on dateRef, so the title stays placed
                    // relative to the date line.
                    boolean dateChanged = composer.changed(dateRef);
                    Object titleAnchors = composer.rememberedValue();
                    if (dateChanged || titleAnchors == empty) {
                        titleAnchors = new ConstraintAnchorBlock(dateRef, 5);
                        composer.updateRememberedValue(titleAnchors);
                    }
                    Function1 titleConstraints = (Function1) titleAnchors;
                    composer.end(false);
                    Modifier titleModifier = DragDropModifiers.constrainAs(titlePadding, titleRef, titleConstraints);
                    X2_2.b(event.getTitle(), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                            null,
                            TextStyleHolder.copy((TextStyleHolder) composer.consume(X2_2.a), Colors.colorResource(2131101263, composer), AppUtils.sp(14), null, null, 0L, 0,
                            AppUtils.sp(18), null, null, 16646140), composer, 0, 3120, 55292);
                    // The account line hides the account name when it equals the display name.
                    // Otherwise it shows both names on two lines.
                    NcCalendarAccount account = event.getNcCalendarAccount();
                    String displayName = account != null ? account.displayName : null;
                    NcCalendarAccount account1 = event.getNcCalendarAccount();
                    boolean sameName = StringsJvm.equals(displayName, account1 != null ? account1.accountName : null, false);
                    // Starts empty so a missing account or a null account name adds nothing after
                    // the line break.
                    String accountName = "";
                    String accountText;
                    // When both names match, including the case where both are null, only the
                    // display name is shown, or an empty string if it is null or there is no
                    // account.
                    if (sameName) {
                        NcCalendarAccount account2 = event.getNcCalendarAccount();
                        if (account2 != null) {
                            accountText = account2.displayName;
                            if (accountText == null) {
                                accountText = "";
                            }
                        } else {
                            accountText = "";
                        }
                    } else {
                        NcCalendarAccount account2 = event.getNcCalendarAccount();
                        String name;
                        if (account2 == null || (name = account2.displayName) == null) {
                            name = "";
                        }
                        NcCalendarAccount account3 = event.getNcCalendarAccount();
                        if (account3 != null) {
                            String owner = account3.accountName;
                            if (owner != null) {
                                accountName = owner;
                            }
                        }
                        // trim drops the dangling line break when a name is missing. "Home" and
                        // "main" give "Home\nmain", while "Home" with no account name gives just
                        // "Home".
                        accountText = Strings.trim(name + "\n" + accountName).toString();
                    }
                    Modifier accountPadding = androidx.compose.foundation.layout.a_2.k(modifier, padding);
                    composer.startReplaceGroup(1355363322);
                    // The account constraints reference both the title and the countdown. They are
                    // rebuilt if either ref changes, and both changed calls always run because of
                    // the non-short-circuit |.
                    boolean refsChanged = composer.changed(titleRef) | composer.changed(countdownRef);
                    Object accountAnchors = composer.rememberedValue();
                    if (refsChanged || accountAnchors == empty) {
                        accountAnchors = new DoubleAnchorLambda(titleRef, countdownRef, 0);
                        composer.updateRememberedValue(accountAnchors);
                    }
                    Function1 accountConstraints = (Function1) accountAnchors;
                    composer.end(false);
                    Modifier accountModifier = DragDropModifiers.constrainAs(accountPadding, accountRef, accountConstraints);
                    long accountFontSize = AppUtils.sp(12);
                    // The account text uses a copy of the default text style with a new
                    // PlatformTextConfig. The other arguments of the copy are left at their
                    // defaults.
                    TextStyleHolder accountStyle = TextStyleHolder.copy(TextStyleHolder.DEFAULT, 0L, 0L, null, null, 0L, 0, 0L, new PlatformTextConfig(), null, 16252927);
                    X2_2.b(accountText, accountModifier, Colors.colorResource(2131101265, composer), accountFontSize, null, null, null, 0L, null, null, 0L, 2, false, 2,
                            0, null, accountStyle, composer, 3072, 3120, 55280);
                    Modifier countdownPadding = androidx.compose.foundation.layout.a_2.k(modifier, padding);
                    composer.startReplaceGroup(1355390966);
                    // The countdown is anchored to accountRef, and the account is also anchored to
                    // the countdown ref, so the two are placed against each other.
                    boolean accountChanged = composer.changed(accountRef);
                    Object countdownAnchors = composer.rememberedValue();
                    if (accountChanged || countdownAnchors == empty) {
                        countdownAnchors = new ConstraintAnchorBlock(accountRef, 6);
                        composer.updateRememberedValue(countdownAnchors);
                    }
                    Function1 countdownConstraints = (Function1) countdownAnchors;
                    composer.end(false);
                    Modifier countdownModifier = DragDropModifiers.constrainAs(countdownPadding, countdownRef, countdownConstraints);
                    long countdownFontSize = AppUtils.sp(12);
                    X2_2.b(countdown, countdownModifier, Colors.colorResource(2131101265, composer), countdownFontSize, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 3072, 0, 131056);
                    // Closes the replace group opened right after the layout scope was reset.
                    composer.end(false);
                }
                break;
            }
            case 8: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EditSubNoteUiState editSubNoteUiState = (EditSubNoteUiState) first;
                    // Only the loaded state draws anything. Any other EditSubNoteUiState leaves
                    // this slot empty for the pass.
                    if (editSubNoteUiState instanceof EditSubNoteLoaded) {
                        Modifier rowModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(modifier,
                                1.0F));
                        composer.startReplaceGroup(612128591);
                        Function0 onClick = (Function0) second;
                        // The click wrapper is remembered keyed on the second value's callback, so
                        // a new ClickLambda is built only when that callback changes.
                        boolean changed = composer.changed(onClick);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ClickLambda(20, onClick);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 clickAction = (Function0) remembered;
                        composer.end(false);
                        Modifier clickableModifier = androidx.compose.foundation.a_2.d(rowModifier, false, null, clickAction, 7);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        // The row lays out its children from the start edge and centers them
                        // vertically.
                        MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                        // The key hash, composition locals and materialized modifier are captured
                        // before the node is started, because the setters below write them into
                        // that node.
                        int compoundKey = composer.compoundKeyHash;
                        LocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(composer, clickableModifier);
                        ComposeUiNode.COMPANION.getClass();
                        NodeFactory factory = NodeCompanion.constructor;
                        // Node emission requires the composer's applier to be an Applier.
                        // Otherwise invalidApplier throws, and the throw null after it is never
                        // reached.
                        if (!(composer.applier instanceof Applier)) {
                            ComposeRuntime.invalidApplier();
                            throw null;
                        }
                        // On first insertion a new layout node is created from the factory. On
                        // recomposition the existing node is reused, and the setters below update
                        // it in place.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.set(NodeCompanion.setMeasurePolicy, composer, rowPolicy);
                        ComposeRuntime.set(NodeCompanion.setCompositionLocalMap, composer, locals);
                        NodeSetter setKeyHash = NodeCompanion.setCompositeKeyHash;
                        // The composite key hash is written only when inserting or when the stored
                        // value differs from the current hash, which saves a node update on
                        // unchanged passes.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                            CompositeKeyHash.update(compoundKey, composer, compoundKey, setKeyHash);
                        }
                        ComposeRuntime.set(NodeCompanion.setModifier, composer, materialized);
                        // The children are emitted in order: leading icon, label and trailing
                        // icon. The label's weight of 1 gives it all the width the two icons
                        // leave.
                        w0_2.b(SearchComponents.leadingIcon(), null, null, 0L, composer, 48, 12);
                        // The label is resolved against the third value's Context, and its font
                        // size comes from a text style read from a composition local.
                        String label = UiTexts.resolve(((EditSubNoteLoaded) editSubNoteUiState).label, (Context) third);
                        long fontSize = ((Z2_2) composer.consume(a3_2.a)).k_2.spanStyle.fontSize;
                        if (!(1.0F > 0.0)) {
                            String message = Concat.of("invalid weight ", 1.0F, "; must be greater than zero");
                            throw new IllegalArgumentException(message.toString());
                        }
                        X2_2.b(label,
                                androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.r(new LayoutWeightElement(android.support.v4.media.a_2.s(1.0F,
                                Float.MAX_VALUE), true)), 4, 0.0F, 2), 0L, fontSize, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 131060);
                        w0_2.b(android.support.v4.media.a_2.J(), null, null, 0L, composer, 48, 12);
                        // end(true) closes the reusable node started above. Without it the row's
                        // children would attach to the wrong parent.
                        composer.end(true);
                    }
                }
                break;
            }
            case 9: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The search state is read from the MutableState during composition, so state
                    // changes recompose the search bar.
                    SearchUiState value = (SearchUiState) ((MutableState) third).getValue();
                    // Four function references to AdsInvalidatorStub handlers are built on each
                    // composing pass. onSearch is the only one that takes an argument, the query
                    // String.
                    FunctionReferenceAdapter onSearchClick = new FunctionReferenceAdapter(0, (AdsInvalidatorStub) second, AdsInvalidatorStub.class, "onSearchClick", "onSearchClick()V", 0, 21);
                    FunctionReferenceAdapter onExitSearchClick = new FunctionReferenceAdapter(0, (AdsInvalidatorStub) second, AdsInvalidatorStub.class, "onExitSearchClick", "onExitSearchClick()V", 0, 22);
                    FunctionReferenceUnary onSearch = new FunctionReferenceUnary(1, (AdsInvalidatorStub) second, AdsInvalidatorStub.class, "onSearch", "onSearch(Ljava/lang/String;)V", 0, 13);
                    FunctionReferenceAdapter onAddNotesClick = new FunctionReferenceAdapter(0, (AdsInvalidatorStub) second, AdsInvalidatorStub.class, "onAddNotesClick", "onAddNotesClick()V", 0, 23);
                    SearchComponents.searchBar(value, (Function0) first, onSearchClick, onExitSearchClick, onSearch, onAddNotesClick, composer, 0);
                }
                break;
            }
            case 10: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Start and stop callbacks are remembered separately, each keyed on the list
                    // controller, so they are rebuilt only when the controller instance changes.
                    DragHandleClick onClick = DragHandleClick.INSTANCE;
                    composer.startReplaceGroup(-286111119);
                    EventListController controller = (EventListController) third;
                    boolean startChanged = composer.changed(controller);
                    Object startRemembered = composer.rememberedValue();
                    if (startChanged || startRemembered == empty) {
                        startRemembered = new DragStartLambda(controller, 15);
                        composer.updateRememberedValue(startRemembered);
                    }
                    Function1 onDragStarted = (Function1) startRemembered;
                    composer.end(false);
                    composer.startReplaceGroup(-286104497);
                    boolean stopChanged = composer.changed(controller);
                    Object stopRemembered = composer.rememberedValue();
                    if (stopChanged || stopRemembered == empty) {
                        stopRemembered = new ReorderLambda(controller, 25);
                        composer.updateRememberedValue(stopRemembered);
                    }
                    Function0 onDragStopped = (Function0) stopRemembered;
                    composer.end(false);
                    ReorderableItemScope itemScope = (ReorderableItemScope) first;
                    itemScope.getClass();
                    Intrinsics.checkNotNullParameter(onDragStarted, "onDragStarted");
                    Intrinsics.checkNotNullParameter(onDragStopped, "onDragStopped");
                    // The drag handle element ties the item scope, the second value's interaction
                    // source and both callbacks together. The modifier wrapping it makes the
                    // button act as the reorder handle.
                    DraggableHandleElement handleElement = new DraggableHandleElement(itemScope, true, (InteractionSource) second, onDragStarted, onDragStopped);
                    Modifier handleModifier = new ElementModifier(handleElement);
                    DragHandleSemantics semantics = DragHandleSemantics.INSTANCE;
                    AtomicInteger lastIdentifier = SemanticsModifiers.lastIdentifier;
                    // The clear-and-set semantics replace the button's own accessibility semantics
                    // with DragHandleSemantics. The click action is the fixed DragHandleClick
                    // instance.
                    androidx.compose.material3.O0_2.h(onClick, handleModifier.then(new ClearAndSetSemanticsElement(semantics)), false, null,
                            null, DragHandleIcons.content, composer, 196614, 28);
                }
                break;
            }
            case 11: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SelectedItem selectedItem = (SelectedItem) first;
                    // A null selected item emits nothing. Otherwise a button is drawn whose
                    // content shows the item with the third value's string, and whose click is the
                    // second value's callback.
                    if (selectedItem != null) {
                        ComposableLambda content = ComposableLambdas.rememberComposableLambda(143495480, new ComposeLambda(21, selectedItem, (String) third), composer);
                        androidx.compose.material3.O0_2.h((Function0) second, null, false, null, null, content, composer, 196608, 30);
                    }
                }
                break;
            }
            case 12: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    float verticalPadding = R0_2.c;
                    // The caller's modifier gets vertical padding of R0_2.c before verticalScroll
                    // is applied with the first value's ScrollState.
                    Modifier scrollModifier = ComposeUtils.verticalScroll(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.m((Modifier) second,
                            0.0F, verticalPadding, 1)), (ScrollState) first);
                    composer.startReplaceableGroup(-483455358);
                    // The column stacks children from the top and aligns them to the start edge.
                    // The third value, the caller's body, runs inside this node with
                    // ColumnScopeImpl as receiver and flags 6.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    int compoundKey = composer.compoundKeyHash;
                    LocalMap locals = composer.currentCompositionLocalMap();
                    ComposeUiNode.COMPANION.getClass();
                    NodeFactory factory = NodeCompanion.constructor;
                    ComposableLambda materializer = LayoutModifiers.materializerOf(scrollModifier);
                    if (!(composer.applier instanceof Applier)) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(NodeCompanion.setMeasurePolicy, composer, columnPolicy);
                    ComposeRuntime.set(NodeCompanion.setCompositionLocalMap, composer, locals);
                    NodeSetter setKeyHash = NodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        CompositeKeyHash.update(compoundKey, composer, compoundKey, setKeyHash);
                    }
                    ComposeInline.applyMaterialized(0, materializer, new ComposerWrapper(composer), composer, 2058660585);
                    Integer changedFlags = 6;
                    ((Function3) third).invoke(columnScope, composer, changedFlags);
                    // endLayout closes the groups and node that were opened above. It must pair
                    // with the replaceable groups and the reusable node or the slot table is left
                    // unbalanced.
                    ComposeInline.endLayout(composer, false, true, false, false);
                }
                break;
            }
            case 13: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The dialog column is padded by window insets, sized by
                    // DialogDefaults.containerSize, padded vertically by y1_2.a and given the
                    // sheet semantics properties.
                    Modifier insetsModifier = androidx.compose.foundation.layout.c_2.q(InsetsPadding.windowInsetsPadding(androidx.compose.foundation.layout.c_2.b,
                            (AlignmentBox) first), DialogDefaults.containerSize);
                    float spacing = y1_2.a;
                    Modifier columnModifier = SemanticsModifiers.semantics(androidx.compose.foundation.layout.a_2.m(insetsModifier, 0.0F, spacing, 1), false, SheetSemantics.properties);
                    HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                    // The same y1_2.a value spaces the children, and they are centered
                    // horizontally.
                    VerticalArrangement arrangement = Arrangements.spacedBy(spacing);
                    composer.startReplaceableGroup(-483455358);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, centerHorizontally, composer, 54);
                    composer.startReplaceableGroup(-1323940314);
                    int compoundKey = composer.compoundKeyHash;
                    LocalMap locals = composer.currentCompositionLocalMap();
                    ComposeUiNode.COMPANION.getClass();
                    NodeFactory factory = NodeCompanion.constructor;
                    ComposableLambda materializer = LayoutModifiers.materializerOf(columnModifier);
                    if (!(composer.applier instanceof Applier)) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(NodeCompanion.setMeasurePolicy, composer, columnPolicy);
                    ComposeRuntime.set(NodeCompanion.setCompositionLocalMap, composer, locals);
                    NodeSetter setKeyHash = NodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        CompositeKeyHash.update(compoundKey, composer, compoundKey, setKeyHash);
                    }
                    ComposeInline.applyMaterialized(0, materializer, new ComposerWrapper(composer), composer, 2058660585);
                    composer.startReplaceableGroup(716053806);
                    Function3 header = (Function3) second;
                    // An optional header, the second value, is drawn first with a spacer of y1_2.b
                    // below it. When it is null, both header and spacer are left out and the body
                    // starts at the top.
                    if (header != null) {
                        header.invoke(columnScope, composer, 6);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(modifier, y1_2.b));
                    }
                    composer.end(false);
                    Integer changedFlags = 6;
                    ((Function3) third).invoke(columnScope, composer, changedFlags);
                    ComposeInline.endLayout(composer, false, true, false, false);
                }
                break;
            }
            case 14: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier indicatorModifier = androidx.compose.ui.layout.a_2.c(modifier, "indicator");
                    composer.startReplaceableGroup(540475060);
                    MutableState state = (MutableState) first;
                    // The layer block is a StateSetter remembered keyed on the first value's
                    // MutableState, so it is rebuilt only if a different state object is passed.
                    boolean changed = composer.changed(state);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new StateSetter(state, 4);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 layerBlock = (Function1) remembered;
                    composer.end(false);
                    // The indicator box is built from the layer modifier, then a background using
                    // the second value's color field and the third value's shape.
                    Boxes.box(androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.a(indicatorModifier, layerBlock),
                            ((v1_2) second).c, (Shape) third), composer, 0);
                }
                break;
            }
            case 15: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier containerModifier = androidx.compose.ui.layout.a_2.c(modifier, "Container");
                    // The container size is read from the first value's current state as a packed
                    // size. It is passed to ResetBackgroundDrawer together with the second value's
                    // shape.
                    long size = ((SizeValue) ((AppScope) first).getValue()).packedValue;
                    float elevation = I1.a;
                    Modifier drawModifier = androidx.compose.ui.draw.a_2.c(containerModifier, new ResetBackgroundDrawer(size, (ShapeHolder) second, 3));
                    composer.startReplaceableGroup(733328855);
                    BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, true, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int compoundKey = composer.compoundKeyHash;
                    LocalMap locals = composer.currentCompositionLocalMap();
                    ComposeUiNode.COMPANION.getClass();
                    NodeFactory factory = NodeCompanion.constructor;
                    ComposableLambda materializer = LayoutModifiers.materializerOf(drawModifier);
                    if (!(composer.applier instanceof Applier)) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeRuntime.set(NodeCompanion.setMeasurePolicy, composer, boxPolicy);
                    ComposeRuntime.set(NodeCompanion.setCompositionLocalMap, composer, locals);
                    NodeSetter setKeyHash = NodeCompanion.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundKey)) {
                        CompositeKeyHash.update(compoundKey, composer, compoundKey, setKeyHash);
                    }
                    ComposeInline.applyMaterialized(0, materializer, new ComposerWrapper(composer), composer, 2058660585);
                    Integer changedFlags = 0;
                    ((Function2) third).invoke(composer, changedFlags);
                    // These closing calls mirror the openings above in reverse. end(true) is the
                    // one that closes the reusable node, and the others close the groups around
                    // it.
                    composer.end(false);
                    composer.end(true);
                    composer.end(false);
                    composer.end(false);
                }
                break;
            }
            case 16: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object[] formatArgs = (Object[]) third;
                    // The format arguments are copied before formatting, so
                    // TextResources.formatText gets its own array and does not share the captured
                    // one.
                    Object[] formatArgsCopy = Arrays.copyOf(formatArgs, formatArgs.length);
                    TextResources.formatText((String) first, (String) second, composer, formatArgsCopy);
                }
                break;
            }
            case 17: {
                Composer composer = (Composer) arg1;
                if ((((Number) arg2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(-963093903);
                    Function2 leading = (Function2) first;
                    // An optional leading part, the first value, is composed inside its own
                    // replaceable group. The second and third parts then always follow, in that
                    // order.
                    if (leading != null) {
                        leading.invoke(composer, 0);
                    }
                    composer.end(false);
                    Integer changedFlags = 0;
                    ((Function2) second).invoke(composer, changedFlags);
                    Integer changedFlags1 = 0;
                    ((Function2) third).invoke(composer, changedFlags1);
                }
                break;
            }
            default: {
                // In the default branch the first float is the position and the second is stored
                // as the latest value once the callback has run.
                float position = ((Number) arg1).floatValue();
                float nextValue = ((Number) arg2).floatValue();
                SliderState slider = (SliderState) first;
                Step[] steps = slider.steps;
                int currentIndex = slider.currentIndex;
                Integer startValue = steps[currentIndex].startValue();
                // A step without a start value falls back to the default offset of 0.
                float stepOffset = startValue != null ? startValue.intValue() : defaultOffset;
                // Multiplication binds first, so this is position - ((offset + stepOffset) *
                // scale). Example: position 50, offset 10, no step start and scale 2 give 50 - 20
                // = 30.
                Float value = position - (slider.offset() + stepOffset) * slider.steps[currentIndex].scale();
                ((Function1) third).invoke(value);
                ((FloatRef) second).element = nextValue;
                break;
            }
        }
        return unit;
    }

    /**
     * Fixes classId 5 for the action bar branch. The click callback goes into third and the change
     * callback into second, matching the order in which branch 5 passes them to ActionItemLambda.
     */
    public CalendarUiLambda(ActionBar actionBar, Function1 onItemClick, Function1 onItemChange) {
        this.classId = 5;
        this.first = actionBar;
        this.third = onItemClick;
        this.second = onItemChange;
        super(2);
    }

    /**
     * classId 18 has no case of its own, so this slider callback runs the default branch. The
     * value callback fills third, the slider first and the last-value holder second.
     */
    public CalendarUiLambda(ValueChangeCallback onValueChange, SliderState slider, FloatRef lastValue) {
        this.classId = 18;
        this.third = onValueChange;
        this.first = slider;
        this.second = lastValue;
        super(2);
    }

    /**
     * Fixes classId 12 for the scrolling column. The modifier goes into second, the scroll state
     * into first and the column body into third.
     */
    public CalendarUiLambda(Modifier modifier, ScrollState scrollState, Function3 content) {
        this.classId = 12;
        this.second = modifier;
        this.first = scrollState;
        this.third = content;
        super(2);
    }

    /**
     * Fixes classId 7 for the event card. The layout scope fills first, and the event and locale
     * fill second and third, which are the values that branch reads.
     */
    public CalendarUiLambda(DragDropModifiers layoutScope, Function0 onClick, NcCalendarEvent event, Locale locale) {
        this.classId = 7;
        this.first = layoutScope;
        this.second = event;
        this.third = locale;
        super(2);
    }
}
