package app.settings

import android.content.Intent
import app.firestore.AppContextHolder

/** Where the settings page's "share" sends people: the app's store page. */
object AppLinks {
    val appDownloadUrl: Lazy<String> = lazy {
        "https://play.google.com/store/apps/details?id=" + AppContextHolder.appContext.packageName
    }
}

/** Opens the system share sheet with [text] as plain text. */
fun shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    val context = AppContextHolder.currentActivity ?: AppContextHolder.appContext
    val chooser = Intent.createChooser(send, null)
    if (context === AppContextHolder.appContext) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}
