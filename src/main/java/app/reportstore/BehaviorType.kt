package app.reportstore

/** One stored report, known by its key (the name it is stored under). */
class BehaviorType(val key: String)
