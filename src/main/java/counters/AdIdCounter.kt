package counters

/** Source of the ids that tell apart the ad objects listening to one adapter. */
object AdIdCounter {
    @JvmField
    var nextId: Int = 0
}
