/*
 * Adapts an OkHttp Call to LoadTask, so cancelling the task cancels the request.
 */
package dataz

import app.image2.LoadTask
import okhttp3.Call

class CallCanceller(private val call: Call) : LoadTask {
    override fun cancel() {
        call.cancel()
    }
}
