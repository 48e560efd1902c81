/*
 * Reacts to lifecycle events in one of two roles chosen by type. Type 0 stamps open and check
 * times into RuntimeState on create and clears them on destroy. Any other type stores the owner's
 * hash in AppContextHolder on create, and on destroy drops the bound instance only for that same
 * owner.
 */
package app.info

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.firestore.AppContextHolder
import kotlin.math.abs

/**
 * type = 0：记录前台时间并在离开时重置运行信息；其他：记录当前 owner 的 hashCode。
 */
class AppLifecycleObserver(val type: Int) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        when (type) {
            0 -> {
                // A positive time left by an earlier create is kept; onDestroy sets it back to 0,
                // so the next create stamps it again.
                if (RuntimeState.currentInstallTime <= 0)
                    RuntimeState.currentInstallTime = System.currentTimeMillis()

                val runningInfo = RuntimeState.getRunningInfo()
                val now = System.currentTimeMillis()
                if (runningInfo.lastOpenTime <= 0) runningInfo.lastOpenTime = now
                RuntimeState.getRunningInfo().lastCheckTime = System.currentTimeMillis()
            }

            else -> {
                AppContextHolder.ownerHash = owner.hashCode()
            }
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (type) {
            0 -> {
                RuntimeState.currentInstallTime = 0
                val runningInfo = RuntimeState.getRunningInfo()
                // The migrated flag is cleared only when a check time was recorded and more than
                // 1500 ms separate it from now, in either direction.
                if (runningInfo.migrated && runningInfo.lastCheckTime > 0
                    && abs(System.currentTimeMillis() - runningInfo.lastCheckTime) > 1500
                ) {
                    runningInfo.migrated = false
                }
                // Setting -1 makes the <= 0 tests in onCreate refill both times on the next
                // create.
                runningInfo.lastOpenTime = -1
                runningInfo.lastCheckTime = -1
            }

            else -> {
                // If another owner was created after this one, its hash has replaced the stored
                // one, and the binding survives this destroy.
                if (AppContextHolder.ownerHash == owner.hashCode()) {
                    AppContextHolder.boundInstance = null
                }
            }
        }
    }
}
