package app.purchase

import android.util.Log
import com.facebook.oumyh4nn_2

/**
 * Check made before a purchase is logged by hand.
 */
object PurchaseLogging {

    /** Warns when the SDK also logs purchases by itself, as the purchase would then count twice. */
    @JvmStatic
    fun check() {
        if (oumyh4nn_2.w52dee) {
            Log.w("PurchaseLogging", "purchase logged by hand while automatic app-event logging is on")
        }
    }
}
