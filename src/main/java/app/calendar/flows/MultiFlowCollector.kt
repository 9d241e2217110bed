/*
 * Adapts one FlowCollector to a dozen unrelated collection jobs, picking the job by caseIndex and
 * reading owner and source as whatever that job needs. Most branches turn the incoming value into
 * a derived one and re-emit it into owner as a downstream FlowCollector: navigation state for a
 * month pager, settings from stored preferences, a timestamp, a purchase result, or a shifted
 * press interaction. The other branches write straight into Compose state, animations, a ripple
 * node or a work-constraints listener. Nothing is shared between branches except the objects
 * passed in, so a single instance only ever serves one branch.
 */
package app.calendar.flows

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.DefaultTweenSpec
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material3.M0
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.calendar.settings.CalendarDataSource
import app.calendar.settings.CalendarRepository
import app.calendar.settings.CalendarSettingsController
import app.calendar.viewmodel.CalendarViewModel
import app.datastore.PurchasePreferenceKeys
import app.datastore.PurchaseResult
import app.datastore.PurchaseStateHolder
import app.locale.AppLocaleRepository
import app.scaffold.AdsConsentViewModel
import app.scaffold.CalendarPageResolver
import app.scaffold.MonthNavigationEmpty
import app.scaffold.MonthNavigationLoaded
import app.scaffold.MonthNavigationState
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.model.MainScreenActionItem
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

/**
 * owner and source are cast only inside emit, so a wrong pairing with caseIndex surfaces as a
 * ClassCastException on the first emitted value, not at construction.
 */
class MultiFlowCollector(
    val caseIndex: Int,
    val owner: Any,
    val source: Any,
) : FlowCollector<Any?> {
    // Sends START the first time the subscriber count becomes positive.
    suspend fun emitStartOnce(index: Int) {
        // index is treated as the current subscriber count. The latch in owner is never reset
        // here, so counts of 1, 0, 1 send START only once.
        if (index > 0) {
            val state = owner as Ref.BooleanRef
            if (!state.element) {
                state.element = true
                val flowCollector = source as FlowCollector<Any?>
                flowCollector.emit(SharingCommand.START)
            }
        }
    }
    override suspend fun emit(value: Any?) {
        // Values outside 0..10, including negative ones, fall through to the WorkSpec listener
        // branch at the end.
        when (caseIndex) {
            0 -> {
                // Marks the back gesture as in progress before copying its progress, so state
                // observers never see progress without the flag.
                val newState = (value as BackEventCompat)
                val mutate = (owner as MutableState<Boolean>)
                val mutateFloat = (source as MutableFloatState)
                mutate.value = true
                mutateFloat.floatValue = newState.progress
            }
            1 -> {
                // The triple carries a year index, a month index and an optional action icon type.
                // resolveSelection turns these into the selected vertical item and the month item
                // that every later step reads.
                val position = (value as Triple<Number, Number, Int?>)
                val yearIndex = position.first.toInt()
                val monthIndex = position.second.toInt()
                val actionIconType = position.third
                val viewModel = source as AdsConsentViewModel
                val monthCalendarMap = viewModel.monthCalendarMap
                val yearIndexes = viewModel.minMaxYear
                val (selectedVerticalItem: Int, mainScreenActionItem: MainScreenActionItem?) =
                    CalendarPageResolver.resolveSelection(yearIndex, monthIndex, actionIconType, monthCalendarMap, yearIndexes)
                val minYear = viewModel.minMaxYear[0]
                val maxYear = viewModel.minMaxYear[1]
                // When no month item resolves, an empty navigation state is emitted instead of
                // partial data.
                val navigationState = if (mainScreenActionItem != null) {
                    // month is zero-based, as the Calendar.MONTH calls below show. Back navigation
                    // needs a type 1 item and must not be January of the earliest year: month 0
                    // with year equal to minYear gives false.
                    val hasPrevious = mainScreenActionItem.type == 1 &&
                        (mainScreenActionItem.month + 1 != 1 || mainScreenActionItem.year != minYear)
                    val hasNext = mainScreenActionItem.type == 1 &&
                        (mainScreenActionItem.month + 1 != 12 || mainScreenActionItem.year != maxYear)
                    val previousYear = mainScreenActionItem.year
                    val previousMonth = mainScreenActionItem.month
                    // January shows the previous year's number, or blank when that year is below
                    // the minimum. Other months show the previous month's short name in the app
                    // locale, with dots stripped and uppercased. For example, month 4 steps back
                    // to April, giving "APR" in an English locale.
                    val previousLabel = if (previousMonth + 1 == 1) {
                        val year = previousYear - 1
                        if (year >= viewModel.minMaxYear[0]) year.toString() else ""
                    } else {
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.YEAR, previousYear)
                        calendar.set(Calendar.MONTH, previousMonth)
                        // Pinning day 1 before the add stops a current date such as the 31st from
                        // rolling a shorter month forward.
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.add(Calendar.MONTH, -1)
                        calendar.getDisplayName(
                            Calendar.MONTH,
                            Calendar.SHORT,
                            (viewModel.localeRepository as AppLocaleRepository).getAppLocale()
                        )?.replace(".", "")?.uppercase(Locale.ROOT) ?: ""
                    }
                    val nextYear = mainScreenActionItem.year
                    val nextMonth = mainScreenActionItem.month
                    // December shows the next year's number, or blank past the maximum year; other
                    // months use the following month's short name, formatted as above.
                    val nextLabel = if (nextMonth + 1 == 12) {
                        val year = nextYear + 1
                        if (year > viewModel.minMaxYear[1]) "" else year.toString()
                    } else {
                        val calendar = Calendar.getInstance()
                        calendar.set(Calendar.YEAR, nextYear)
                        calendar.set(Calendar.MONTH, nextMonth)
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.add(Calendar.MONTH, 1)
                        calendar.getDisplayName(
                            Calendar.MONTH,
                            Calendar.SHORT,
                            (viewModel.localeRepository as AppLocaleRepository).getAppLocale()
                        )?.replace(".", "")?.uppercase(Locale.ROOT) ?: ""
                    }
                    // Arguments are the current year, the 1-based current month, and the target
                    // year with its 1-based month. January 2024 passes (2024, 1, 2023, 12); month
                    // index 4 passes (y, 5, y, 4), since the zero-based index equals the 1-based
                    // previous month.
                    val previousDistance = viewModel.monthPageDistance(
                        mainScreenActionItem.year,
                        mainScreenActionItem.month + 1,
                        if (mainScreenActionItem.month + 1 == 1) mainScreenActionItem.year - 1 else mainScreenActionItem.year,
                        if (mainScreenActionItem.month + 1 == 1) 12 else mainScreenActionItem.month
                    )
                    // Same pattern forward. December passes (y, 12, y+1, 1); otherwise month + 2
                    // is the 1-based next month, so index 4 gives (y, 5, y, 6).
                    val nextDistance = viewModel.monthPageDistance(
                        mainScreenActionItem.year,
                        mainScreenActionItem.month + 1,
                        if (mainScreenActionItem.month + 1 == 12) mainScreenActionItem.year + 1 else mainScreenActionItem.year,
                        if (mainScreenActionItem.month + 1 == 12) 1 else mainScreenActionItem.month + 2
                    )
                    // The state keeps the incoming year and month indices rather than the resolved
                    // item's year and month.
                    MonthNavigationLoaded(
                        MonthNavigationState(
                            yearIndex,
                            monthIndex,
                            selectedVerticalItem,
                            hasPrevious,
                            hasNext,
                            previousLabel,
                            nextLabel,
                            previousDistance,
                            nextDistance
                        )
                    )
                } else {
                    MonthNavigationEmpty()
                }
                (owner as FlowCollector<Any?>).emit(navigationState)
            }
            2 -> {
                // A null index emits null without touching the view model. Otherwise monthDataLazy
                // is read at the moment each value arrives, not when collection starts.
                val monthIndex = (value as Int?)
                val mainScreenActionItem = monthIndex?.let {
                    val viewModel = source as CalendarViewModel
                    val monthCalendarList = viewModel.monthDataLazy.value
                    val yearIndexes = viewModel.minMaxYear
                    CalendarPageResolver.resolveMonthItem(monthIndex, monthCalendarList, yearIndexes)
                }
                (owner as FlowCollector<Any?>).emit(mainScreenActionItem)
            }
            3 -> {
                val preference = (value as Preferences)
                val sharedPreferencesController = source as CalendarSettingsController
                val context = sharedPreferencesController.context
                // Each boolean flag reads as true when its key has never been written.
                val isCalendarNotificationEnabled = preference[CalendarRepository.calendarNotificationEnabledKey(context)] ?: true
                val isTaskNotificationEnabled = preference[CalendarRepository.taskNotificationEnabledKey(context)] ?: true
                val isScheduleNotificationEnabled = preference[CalendarRepository.scheduleNotificationEnabledKey(context)] ?: true
                val isAutoBackupEnabled = preference[CalendarRepository.autoBackupEnabledKey(context)] ?: true
                val autoBackupFrequencyDefault = preference[CalendarRepository.autoBackupFrequencyKey(context)] ?: true
                val theme = preference[stringPreferencesKey(context.getString(R.string.app_theme))]
                    ?: context.getResources().getString(R.string.default_app_theme)
                // Only the stored string "2" selects theme 2; every other value, including a
                // missing key whose default is not "2", maps to 1.
                val selectedTheme = if(theme.contentEquals("2")) 2 else 1
                // These three settings are stored as strings, and toInt throws
                // NumberFormatException if a stored value is not an integer.
                val startDayOfWeek =  (preference[CalendarRepository.startDayOfWeekKey(context)] ?: context.getResources().getString(R.string.default_start_day_of_week)).toInt()
                val emojiSkinToneRawValue =  (preference[CalendarRepository.emojiSkinToneKey(context)] ?: context.getResources().getString(R.string.default_emoji_skin_tone)).toInt()
                val emojiStyleRawValue =  (preference[CalendarRepository.emojiStyleKey(context)] ?: context.getResources().getString(R.string.default_emoji_style)).toInt()
                val syncTaskToCalender = preference[CalendarRepository.syncTaskToCalendarKey(context)] ?: true
                val syncTaskToCalenderDefault = preference[CalendarRepository.syncTaskToCalendarDefaultKey(context)] ?: context.getResources().getBoolean(R.bool.default_sync_task_to_calender)
                val familyAndHolidaysLogsEnabled = preference[booleanPreferencesKey(context.getString(R.string.update_family_and_holiday_logs))] ?: true
                val showScheduleTimeEnabled = preference[CalendarRepository.showScheduleTimeKey(context)] ?: true
                val showBirthdayAge = preference[CalendarRepository.showBirthdayAgeKey(context)] ?: true
                // Requires both the stored flag (true when absent) and a current READ_CALENDAR
                // grant. A permission revoked in system settings therefore yields false even if
                // the preference says true.
                val isPermissionPresent = (preference[CalendarRepository.readCalendarEventsKey(context)] ?: true) &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                if ("germany".equals("thai", ignoreCase = true)) {
                    "general".equals("general", ignoreCase = true)
                }

                // Stored string sets are joined with commas in set iteration order. A missing key
                // gives null rather than an empty string.
                val calenderList = preference[CalendarRepository.calendarListKey(context)]?.joinToString(",")
                val dueDateTask = preference[CalendarRepository.dueDateTaskListKey(context)]?.joinToString(",")
                // The arguments are positional, so their order must match the AccountSettings
                // parameter list. The literal false values fill fields this branch does not read
                // from preferences.
                val settings = AccountSettings(
                    isCalendarNotificationEnabled,
                    isTaskNotificationEnabled,
                    isScheduleNotificationEnabled,
                    isAutoBackupEnabled,
                    autoBackupFrequencyDefault,
                    false,
                    selectedTheme,
                    startDayOfWeek,
                    emojiSkinToneRawValue,
                    emojiStyleRawValue,
                    syncTaskToCalender,
                    syncTaskToCalenderDefault,
                    false,
                    familyAndHolidaysLogsEnabled,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    showScheduleTimeEnabled,
                    showBirthdayAge,
                    isPermissionPresent,
                    false,
                    calenderList,
                    dueDateTask
                )

                (owner as FlowCollector<Any?>).emit(settings)

            }
            4 -> {
                val preference = (value as Preferences)
                source as CalendarDataSource
                // Reads 0L when the timestamp has never been stored.
                val calendarSettingsLastRunTimestamp = preference[longPreferencesKey("LAST_CALENDAR_EVENT_LIST_QUERY_TIMESTAMP")] ?: 0L
                (owner as FlowCollector<Any?>).emit(calendarSettingsLastRunTimestamp)
            }
            5 -> {
                // The offset is animated only when both the current and target values are
                // specified and their y values differ. From (10,20), a target of (10,50) animates
                // while (40,20) snaps.
                val targetValue = (value as Offset)
                val state = owner as Animatable<Offset, AnimationVector2D>
                val scope =  source as CoroutineScope
                if (state.value.isSpecified && targetValue.isSpecified && state.value.y != targetValue.y) {
                    // The animation is launched in the given scope, so emit returns at once. A
                    // newer target then starts another animateTo on the same Animatable.
                    scope.launch { state.animateTo(targetValue) }
                } else {
                    // snapTo suspends the collecting coroutine itself. Unspecified offsets also
                    // land here, since they cannot be interpolated.
                    state.snapTo(targetValue)
                }


            }
            6 -> {
                // Presses add a ripple, and a release or cancel removes the ripple keyed by its
                // originating press.
                val action = value as Interaction
                val isStartEditEvent = action is PressInteraction.Press
                val scope = source as CoroutineScope
                val rippleNode = owner as RippleNode
                if (isStartEditEvent) {
                    rippleNode.addRipple(action as PressInteraction.Press, scope)
                } else if (action is PressInteraction.Release) {
                    rippleNode.removeRipple(action.press)
                } else if (action is PressInteraction.Cancel) {
                    rippleNode.removeRipple(action.press)
                } else {
                    // Hover, focus and drag keep a list of active interactions in the state layer.
                    // Any other interaction returns early, leaving the alpha untouched.
                    val state = rippleNode.stateLayer
                    val isHoverEnter = action is HoverInteraction.Enter
                    if (isHoverEnter) {
                        state.interactions.add(action)
                    } else if (action is HoverInteraction.Exit) {
                        state.interactions.remove(action.enter)
                    } else if (action is FocusInteraction.Focus) {
                        state.interactions.add(action)
                    } else if (action is FocusInteraction.Unfocus) {
                        state.interactions.remove(action.focus)
                    } else if (action is DragInteraction.Start) {
                        state.interactions.add(action)
                    } else if (action is DragInteraction.Stop) {
                        state.interactions.remove(action.start)
                    } else if (action is DragInteraction.Cancel) {
                        state.interactions.remove(action.start)
                    } else {
                        return
                    }
                    // The most recently added interaction still in the list decides the layer.
                    // Alpha is only re-animated when that interaction changes.
                    val calculatedNewMax = state.interactions.lastOrNull()
                    if (calculatedNewMax != state.currentInteraction) {
                        if (calculatedNewMax != null) {
                            // The target alpha follows the interaction just received: hovered,
                            // focused or dragged alpha for an enter, focus or start event,
                            // otherwise 0.
                            val animationValue = if (isHoverEnter) state.rippleAlpha.value.hoveredAlpha
                            else if (action is FocusInteraction.Focus) state.rippleAlpha.value.focusedAlpha
                            else if (action is DragInteraction.Start) state.rippleAlpha.value.draggedAlpha
                            else 0f
                            // Entering focus or drag fades in over a 45 ms linear tween; hover and
                            // anything else use the default tween.
                            val animationType: AnimationSpec<Float> = if (calculatedNewMax is HoverInteraction.Enter) DefaultTweenSpec
                            else if (calculatedNewMax is FocusInteraction.Focus) TweenSpec(durationMillis = 45, easing = LinearEasing)
                            else if (calculatedNewMax is DragInteraction.Start) TweenSpec(durationMillis = 45, easing = LinearEasing)
                            else DefaultTweenSpec

                            scope.launch { state.animatedAlpha.animateTo(animationValue, animationType) }
                        } else {
                            // When the list empties, alpha fades to 0, with the spec chosen by the
                            // interaction that was showing. Drag uses a 150 ms linear tween and
                            // the others the default.
                            val previousMax = state.currentInteraction
                            val animationType: AnimationSpec<Float> = if (previousMax is HoverInteraction.Enter) DefaultTweenSpec
                            else if (previousMax is FocusInteraction.Focus) DefaultTweenSpec
                            else if (previousMax is DragInteraction.Start) TweenSpec(durationMillis = 150, easing = LinearEasing)
                            else DefaultTweenSpec

                            scope.launch { state.animatedAlpha.animateTo(0f, animationType) }
                        }
                        // Recorded only after the animation is launched, so the next event
                        // compares against the interaction now on screen.
                        state.currentInteraction = calculatedNewMax
                    }
                }
            }
            7 -> {
                val preference = (value as Preferences)
                source as PurchaseStateHolder
                // The stored value may be null when the key is absent and is wrapped as is.
                val existCalendarDetail = preference[PurchasePreferenceKeys.purchaseState]
                (owner as FlowCollector<Any?>).emit(PurchaseResult(existCalendarDetail))
            }
            8 -> {
                val collectFlow = (value as Interaction)
                val isStartDragEvent = collectFlow is PressInteraction.Press
                val state = source as M0
                val flowCollector = owner as FlowCollector<Interaction>
                val key = collectFlow
                // A press is re-emitted at its position minus a: a press at (100,50) with a at
                // (20,10) becomes (80,40). The new press is stored in b under the original press.
                val resultCollectFlow: Interaction = if (isStartDragEvent) {
                    collectFlow as PressInteraction.Press
                    val new = collectFlow.pressPosition - state.a
                    val newDragOffsetState = PressInteraction.Press(new)
                    state.b[key] = newDragOffsetState
                    newDragOffsetState
                }  else if (collectFlow is PressInteraction.Release) {
                    // A release whose press was recorded is rebuilt around the rewritten press, so
                    // downstream sees matching press and release objects. An unrecorded release
                    // passes through unchanged.
                    val new = state.b.remove(collectFlow.press)
                    if ( new != null) {
                        PressInteraction.Release(new)
                    }   else {
                        collectFlow
                    }
                } else if (collectFlow is PressInteraction.Cancel) {
                    // Cancels are paired the same way as releases; the removal keeps b from
                    // holding finished presses.
                    val new = state.b.remove(collectFlow.press)
                    if ( new != null) {
                        PressInteraction.Cancel(new)
                    }   else {
                        collectFlow
                    }
                }  else {
                    // Hover, focus, drag and other interactions are forwarded untouched.
                    collectFlow
                }
                flowCollector.emit(resultCollectFlow)
            }
            9 -> {
                val state = owner as FlowCollector<Any?>
                // Any Throwable from downstream, including cancellation, is stored in source
                // before being rethrown, so the caller can later tell that the failure came from
                // the collector side.
                try {
                    state.emit(value)
                } catch (e: Throwable) {
                    (source as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            10 -> {
                // The number is narrowed with toInt before the START check, so a Long count is
                // truncated to Int.
                val index = (value as Number).toInt()
                emitStartOnce(index)
            }
            else -> {
                // Hands each new constraints state to the listener together with the WorkSpec that
                // this collector was created for.
                val constraintsState = value as ConstraintsState
                val workSpec = source as WorkSpec
                val listener = owner as OnConstraintsStateChangedListener
                listener.onConstraintsStateChanged(workSpec, constraintsState)
            }
        }

    }
}
