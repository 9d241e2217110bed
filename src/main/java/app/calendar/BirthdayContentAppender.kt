/*
 * Appends one entry to a birthday's content, which stores entries joined by "§". It rejects a
 * duplicate, then saves the whole list on the IO dispatcher.
 */
package app.calendar

import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CalendarRepository.addBirthdayContentToDb(id: String, content: String) {
    val birthday = birthdayDao.getBirthday(id)
    val currentContents: MutableList<String> = mutableListOf()

    if ((birthday.content.isNullOrBlank()).not()) {
        // For example, stored "a§b" plus "c" gives [a, b, c]. Adding "b" throws
        // AddEditBirthdayException.
        val currentContentList = if (birthday.content.contains("§")) {
            val currentList = birthday.content.split("§")
            if (currentList.contains(content)) throw AddEditBirthdayException(id, content)
            currentList
        } else {
            if (birthday.content.contentEquals(content)) throw AddEditBirthdayException(id, content)
            listOf(birthday.content)
        }
        currentContents.addAll(currentContentList)
    }

    currentContents.add(content)

    withContext(Dispatchers.IO) {
        saveBirthdayContents(id, currentContents)
    }
}
