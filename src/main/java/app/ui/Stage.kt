package app.ui

/** Where a screen's content stands: shown for a look (preview) or in use. */
enum class Stage { PREVIEW, SHOWN }
