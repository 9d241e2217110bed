/*
 * Stores the given calendar through AccountApi's store.
 */
package app.calendar

import java.util.Calendar

private suspend fun AccountApi.saveCalendar(calendar: Calendar) = store(calendar)
