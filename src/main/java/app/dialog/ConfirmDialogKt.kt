@file:JvmName("ConfirmDialogKt")

package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.data.WelcomeData
import app.ui.compose.ActionHandler
import app.ui.compose.DialogContent
import app.ui.compose.LayoutDirection2
import app.ui.compose.LottieAssetComponents
import app.ui.compose.PopupLayoutProperties
import app.window.WindowUtils
import kotlin.math.min
import nordarel.ClickableKt2

@Composable
fun confirmDialog(showDialog : MutableState<Boolean>, welcomeData : WelcomeData?) {
    if(showDialog.value && welcomeData !=null){
        // Remembered only while this branch is composed, so hiding and showing the dialog again
        // starts it at false.
        var showContent = remember { mutableStateOf(false) }
        // 70% of the shorter screen side, divided by font scale: 1080 by 2340 at scale 1.5 gives
        // 1080 * 0.7 / 1.5 = 504.
        val maxSize = min(WindowUtils.screenWidth, WindowUtils.screenHeight)*0.7f /WindowUtils.fontScale
        DialogContent.showDialogWithModifier(modifier = SizeKt.tdp0.background(color = Color.Transparent, shape = RectangleShape),
            showDialog = showContent.value,
            properties = PopupLayoutProperties(LayoutDirection2.CenterFade, isFocusable = true),
            onDismiss = { showDialog.value=false }){

            Box(modifier = SizeKt.ic2ljr4.ClickableKt2(action = ActionHandler(7, welcomeData, showContent)), contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
                // The animation ending hides only the content; showDialog stays set until
                // onDismiss.
                LottieAssetComponents.LottieAnimation(modifier = SizeKt.flgi(Modifier.align(Alignment.Center), maxSize), assetName = welcomeData.lottiePath, onLoad = null, iterationCount = welcomeData.repeatCount, onDismiss = {
                    showContent.value = false
                })
            }
        }
    }else{
        // A raised flag with null data is cleared here, so it never stays true with nothing to
        // show.
        showDialog.value=false
    }
}
