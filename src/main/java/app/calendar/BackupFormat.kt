package app.calendar

/** What a backup file holds, as restoreBackupFile finds from its form. */
enum class BackupFormat { NOTES_AND_BIRTHDAYS, LEGACY_NOTES, LEGACU_BIRTHDAY, OTHERS }
