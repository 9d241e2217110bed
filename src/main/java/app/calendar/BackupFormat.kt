package app.calendar

import android.net.Uri

/**
 * What a backup file holds, as restoreBackupFile finds from its form; the restore's callers name
 * the kinds by what was restored (SegmentedNoteSheetState).
 */
enum class BackupFormat {
    NOTES_AND_BIRTHDAYS, LEGACY_NOTES, LEGACU_BIRTHDAY, OTHERS;

    /**
     * Second names for the same constants, so BOTH == NOTES_AND_BIRTHDAYS, and a when-branch on
     * one matches the other.
     */
    companion object {
        @JvmField val BOTH = NOTES_AND_BIRTHDAYS
        @JvmField val NOTES_ONLY = LEGACY_NOTES
        @JvmField val BIRTHDAY_ONLY = LEGACU_BIRTHDAY
    }
}

/** [restoreBackupFile] under the name and form the restore's callers use. */
@Suppress("FunctionName")
suspend fun BackupFileRestorer(repository: AccountApi, uri: Uri) = restoreBackupFile(repository as CalendarRepository, uri)
