/*
 * Feeds a calendar collector from AccountApi sources for a year and month: birthdays, reminders,
 * follow-ups, events and notes. Each function builds a flow and hands it to emitAll, so the
 * function suspends until that source flow completes. Every value goes to the same collector.
 * mapLatest cancels any unfinished transform of an older upstream value when a newer one arrives,
 * so only the latest month data is mapped to the end.
 */
package app.calendar

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlin.Pair as AccountEventsPair

private suspend fun AccountApi.syncBirthdayMonths(
            collector: FlowCollector<Map<String, Any>>,
            pair: AccountEventsPair<Int, Int>
        ) {
            // The pair's first value is read as the year and its second as the month.
            val year = pair.first.toInt()
            val month = pair.second.toInt()
            // birthdays takes the month before the year, which is the reverse of the pair's order.
            // It runs again for every map that monthsFlow emits.
            repository.monthsFlow().mapLatest { map ->
                birthdays(
                    month,
                    year,
                    map
                )
            }.also { flow ->
                collector.emitAll(
                    flow
                )
            }
        }

private suspend fun AccountApi.syncReminders(
                collector: FlowCollector<Map<String, Any>>,
                pair: AccountEventsPair<Int, Int>
            ) {
                reminders(
                    pair.first.toInt(),
                    pair.second.toInt()
                ).also { flow ->
                    collector.emitAll(
                        flow
                    )
                }
            }

private suspend fun AccountApi.syncDispatch(
                collector: FlowCollector<Map<String, Any>>,
                pair: AccountEventsPair<Int, Int>
            ) {
                dispatchFollowUp(
                    pair.first.toInt(),
                    pair.second.toInt()
                ).also { flow ->
                    collector.emitAll(
                        flow
                    )
                }
            }

/**
 * The triple holds a premium flag, the reminder settings, and a pair that is passed straight to
 * notesForMonth.
 */
private suspend fun AccountApi.syncReminderTriple(
                collector: FlowCollector<Map<String, Any>>,
                triple: Triple<Boolean?, ReminderSettingsPreferences, Pair<Int, Int>>
            ) {
                val premium = triple.first
                val reminderz = triple.second
                val range = triple.third

                notesForMonth(range.first, range.second)
                    .mapLatest { items ->
                        val enabled =
                            reminderz.reminderEnabled && (premium == true)
                        buildNotesMap(items, enabled)
                    }
                    .also { flow ->
                        collector.emitAll(
                            flow
                        )
                    }
            }

private suspend fun AccountApi.syncEvents(
                collector: FlowCollector<Map<String, Any>>,
                pair: AccountEventsPair<Int, Int>
            ) {
                viewEvents(
                    pair.first.toInt(),
                    pair.second.toInt()
                ).also { flow ->
                    collector.emitAll(
                        flow
                    )
                }
            }

private suspend fun AccountApi.syncNotes(
            collector: FlowCollector<Map<String, Any>>,
            pair: AccountEventsPair<Int, Int>
        ) {
            val year = pair.first.toInt()
            val month = pair.second.toInt()
            val source = calendarDataSource
            // A null last sync time triggers source.sync() before the month's notes are read, and
            // a non-null one skips that sync. The keys are then turned into strings with a
            // template so the map fits the collector's String keys.
            source.lastSyncTime
                .mapLatest { lastSyncTime ->
                    lastSyncTime ?: source.sync()
                }
                .mapLatest {
                    // Sync
                    source.monthlyNotesMap(year, month)
                }
                .mapLatest { notes ->
                    // Mapping
                    notes.entries.associate { entry ->
                        "${entry.key}" to entry.value
                    }
                }
                .also { flow ->
                    collector.emitAll(flow)
                }
        }
