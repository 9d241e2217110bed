package message

/** What the main screen's graph hands to its message route (MainNavGraphBuilder). */
class MessageRepository
