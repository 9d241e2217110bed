package app.calendar

/**
 * Applies content and enabled to this birthday in future months through the DAO.
 */
suspend fun CalendarRepository.performFutureBirthdaysUpdate(id: String, content: String, enabled: Boolean) = birthdayDao.updateBirthdayInFutureMonths(id, content, enabled)
