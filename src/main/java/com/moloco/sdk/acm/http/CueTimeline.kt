/*
 * Pairs ascending cue times in timers with cue lists at the same positions in counts, answering
 * event-time, next-event and cues-at-time queries. Binary search needs timers sorted, and getCues
 * reads counts at an index found in timers, so both lists must line up.
 */
package com.moloco.sdk.acm.http

import common.AdState
import common.CoroutineBuffer
import media.BannerAdWrapper
import java.util.Collections

internal class CueTimeline(
    private val counts: ArrayList<List<Any?>>,
    private val timers: ArrayList<Long>,
) : BannerAdWrapper {

    override val eventTimeCount: Int
        get() = timers.size

    override fun getEventTime(eventIndex: Int): Long {
        AdState.checkArgument(eventIndex >= 0)
        AdState.checkArgument(eventIndex < timers.size)
        return timers[eventIndex]
    }

    /**
     * Gives the first index whose time is strictly above timeUs, or -1; with timers [10, 20, 20,
     * 30], timeUs 20 or 25 gives 3 and 30 gives -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val timeUs1 = timeUs
        val version = CoroutineBuffer.version
        val cueTimesUs = this.timers
        var index = Collections.binarySearch(cueTimesUs, timeUs1)
        if (index < 0) {
            // A miss is encoded as -(insertionPoint) - 1.
            index = index.inv()
        } else {
            // Move past every entry equal to the key.
            val size = cueTimesUs.size
            while (index + 1 < size && cueTimesUs[index + 1].compareTo(timeUs1) == 0) {
                index++
            }
            index++
        }
        return if (index < cueTimesUs.size) index else -1
    }

    override fun getCues(timeUs: Long): List<Any?> {
        val timeUs1 = timeUs
        val index = CoroutineBuffer.floorIndex(this.timers, timeUs1, false)
        return if (index == -1) Collections.emptyList() else counts[index]
    }
}
