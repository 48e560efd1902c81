// Stand-in for the Facebook SDK's graph request factory (the SDK is served, but not under the names
// and members the app calls): a POST of a JSON body to a graph path. Only the member the app calls.
package requests

import com.facebook.ao9l_2
import com.facebook.pdaagp_2
import org.json.JSONObject

object RequestFactory {
    @JvmStatic
    fun newPostRequest(accessToken: Any?, path: String, body: JSONObject, callback: ao9l_2?): pdaagp_2 =
        pdaagp_2(accessToken, path, body, callback)
}
