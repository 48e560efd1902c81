package message

/** The app's listener that Application hands to the push message service. */
class PushMessageListener
