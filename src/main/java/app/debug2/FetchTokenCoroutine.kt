/*
 * Runs three lookups in order and reports each one through a MutableState. The awaited id lookup
 * is written directly, and the two later requests deliver their results through
 * PuzzleActionHandler wrappers around the two token states.
 */
package app.debug2

import ads.AdProvider
import androidx.compose.foundation.text.input.internal.mmncs3_2
import androidx.compose.runtime.MutableState
import app.banner.PuzzleActionHandler
import com.google.firebase.FirebaseApp as FirestoreApp
import com.google.firebase.installations.FirebaseInstallations as Installations
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsApi
import app.push.PushIntentHandler
import com.google.android.gms.common.internal.Preconditions

/**
 * Fills the given states: the fetched id (or a failure text), the messaging token
 * and the result of the installations task (null when it cannot be started).
 */
suspend fun fetchToken(
    targetState: MutableState<String>,
    tokenCallbackState: MutableState<String>,
    tokenResultState: MutableState<String>
) {
    val pushId = AdProvider.fetchAdsId()
    // A null id becomes a fixed failure text, so the target state never holds null.
    targetState.value = pushId ?: "获取失败"
    val eventResultCallback = PuzzleActionHandler(tokenCallbackState as MutableState<Any?>, 4)
    // When messageHolder holds null, the safe call skips this request and tokenCallbackState keeps
    // its previous value.
    PushIntentHandler.messageHolder.value?.getToken(eventResultCallback)

    val tokenCallback = PuzzleActionHandler(tokenResultState as MutableState<Any?>, 5)
    try {
        val firestoreApp = FirestoreApp.getInstance()
        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.")
        (firestoreApp.get(InstallationsApi::class.java) as Installations).id
            .addOnCompleteListener(mmncs3_2(tokenCallback, 20))
    } catch (securityException: Exception) {
        // Any exception while the installations task is being started, such as getInstance failing
        // when no default app is initialized, lands here and is reported as a null result.
        tokenCallback.invoke(null)
    }
}
