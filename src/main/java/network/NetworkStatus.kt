package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.firestore.AppContextHolder

/** 1 when the active network offers internet access, else 0 (logged as "internet_access"). */
fun networkStatus(): Int {
    val cm = AppContextHolder.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return 0
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0
    return if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) 1 else 0
}
