package app.ads

/** Whether the app shows ads to this user. */
enum class ShouldShowAds { YES, NO }
