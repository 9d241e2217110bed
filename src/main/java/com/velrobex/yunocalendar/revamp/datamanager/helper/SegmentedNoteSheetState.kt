package com.velrobex.yunocalendar.revamp.datamanager.helper

/** What a restore brought back: the backup's kind (BOTH, NOTES_ONLY, BIRTHDAY_ONLY). */
typealias SegmentedNoteSheetState = app.calendar.BackupFormat
