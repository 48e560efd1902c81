/*
 * Keeps two in-memory trackers for puzzle images, guarded by synchronized blocks on their
 * collections. One debounces image loads: schedulePending posts a 1.5 s task on the work handler
 * that marks a uuid as loaded for the current category, and cancelPending removes that task if the
 * image goes away first. The other times library categories: startLibrarySession records a start
 * time and the uuids shown, and endLibrarySession logs the elapsed seconds once the last of them
 * ends. tryMarkReported and markReported persist reported categories through Clock so a category
 * is not timed again.
 */
package app.stats

import app.analytics2.Analytics
import android.os.Bundle
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail
import app.init.UiDispatcher
import kotlin.math.absoluteValue

internal object SessionTracker {

    /**
     * Cache of keys known to be reported, sparing a storage read.
     */
    val reportedKeys = LinkedHashSet<String>()

    /**
     * Returns true if the key is cached or stored as true; a stored false is not cached, so it is
     * read again each time.
     */
    fun tryMarkReported(key: String): Boolean {
        synchronized(reportedKeys) {
            if (reportedKeys.contains(key)) return true
            val success = Clock.getBoolean(key, false)
            if (success) reportedKeys.add(key)
            return success
        }
    }

    fun markReported(key: String, reported: Boolean) {
        synchronized(reportedKeys) {
            if (!reportedKeys.contains(key)) reportedKeys.add(key)
        }
        Clock.putBoolean(key, reported)
    }


    fun cancelPending(data: JigsawDetail) {
        val mHandler = UiDispatcher.workHandler
        // Must match the key built in schedulePending: source value, category and uuid
        // concatenated.
        val bundleKey = "${data.source.value}${data.category}${data.uuid}"

        // 移除并取消尚未执行的延时任务
        synchronized(pendingTasks) {
            pendingTasks.remove(bundleKey)
        }?.let { runnable ->
            mHandler.removeCallbacks(runnable)
        }
    }

    fun schedulePending (data: JigsawDetail) {

        val mHandler = UiDispatcher.workHandler
        val DelayDuration = 1500L
        val category = "${data.source.value}${data.category}"

        // Switching category forgets all loaded uuids, so returning to a category schedules its
        // images again.
        if (category != currentCategory) {
            synchronized(loadedUuids) {
                loadedUuids.clear()
            }
            currentCategory = category
        }

        synchronized(loadedUuids) {
            if (loadedUuids.contains(data.uuid)) return
        }

        val bundleKey = "$category${data.uuid}"
        val timerTask = Runnable {
            synchronized(loadedUuids) {
                loadedUuids.add(data.uuid)
            }
        }

        // Replacing an earlier task for the same key restarts the 1,500 ms wait instead of running
        // two tasks.
        synchronized(pendingTasks) {
            pendingTasks.remove(bundleKey)
        }?.let { runnable ->
            mHandler.removeCallbacks(runnable)
        }

        synchronized(pendingTasks) {
            pendingTasks[bundleKey] = timerTask
        }

        mHandler.postDelayed(timerTask, DelayDuration)
    }

	val pendingTasks = LinkedHashMap<String, Runnable>()
	val loadedUuids = LinkedHashSet<String>()
	var currentCategory = ""

    val categorySessions = LinkedHashMap<String, CategoryInfo>()

    fun startLibrarySession(detail: JigsawDetail) {
        if (detail !is LibraryDetail) return
        val detail2 = detail as LibraryDetail

        if (tryMarkReported(detail2.category)) return

        // A reported category is never timed again; otherwise the first image starts the timer and
        // later distinct uuids join its list.
        val info = synchronized(categorySessions) {
            categorySessions[detail2.category]
        }

        if (info == null) {
            val newInfo = CategoryInfo(detail2.category, System.currentTimeMillis()).apply {
                imageList.add(detail2.uuid)
            }
            synchronized(categorySessions) {
                categorySessions[newInfo.name] = newInfo
            }
        } else {
            if (info.imageList.contains(detail2.uuid)) return
            info.imageList.add(detail2.uuid)
        }
    }

    fun endLibrarySession(detail: JigsawDetail) {
        if (detail !is LibraryDetail) return
        val detail2 = detail as LibraryDetail

        val info = synchronized(categorySessions) {
            categorySessions[detail2.category]
        } ?: return

        // isSingle is true when the list was already empty, and then nothing is logged.
        val isSingle = info.imageList.isEmpty()

        info.imageList.remove(detail2.uuid)
        if (!isSingle && info.imageList.isEmpty()) {
            synchronized(categorySessions) {
                categorySessions.remove(detail2.category)
            }

            val duration = (System.currentTimeMillis() - info.startTime).absoluteValue

            val ended = System.currentTimeMillis()
            // Logs elapsed whole seconds, so a start at 10,000 and an end at 73,500 give 63, then
            // marks the category reported.
            val param = Bundle().apply {
                putLong("total_duration", (ended - info.startTime).absoluteValue / 1000L)
                putString("sort", info.name)
            }
            Analytics.logEventWithData(param, "library_category_load_time")
            markReported(info.name, true)
        }
    }

}
