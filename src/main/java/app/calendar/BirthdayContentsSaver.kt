/*
 * Replaces a birthday's stored content list by id through the DAO.
 */
package app.calendar

suspend fun CalendarRepository.saveBirthdayContents(id: String, contentList: List<String>) = birthdayDao.updateBirthdayContents(id, contentList)
