/*
 * Shows a full-width popup that plays a Lottie animation from WelcomeData while showDialog is true
 * and data is present. The popup's visible flag starts false and turns true when the animation
 * ends. A tap anywhere in the box goes to an ActionHandler that gets the same data and visible
 * flag, and dismissing the popup clears showDialog.
 */
@file:JvmName("ConfirmDialogKt")

package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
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
import app.ui.compose.LottieAssetAnimation
import app.ui.compose.PopupLayoutProperties
import app.window.WindowUtils
import kotlin.math.min
import nordarel.clickableDefault
import androidx.compose.ui.unit.dp

@Composable
fun confirmDialog(showDialog : MutableState<Boolean>, welcomeData : WelcomeData?) {
    if(showDialog.value && welcomeData !=null){
        // This state lives only while the dialog branch is composed, so each new showing starts
        // with content hidden.
        var showContent = remember { mutableStateOf(false) }
        // The animation size is 70% of the smaller screen side, divided by the font scale and used
        // as dp. For example, 400 by 800 at scale 1.0 gives 280, and at scale 1.4 gives 200.
        val maxSize = min(WindowUtils.screenWidth, WindowUtils.screenHeight)*0.7f /WindowUtils.fontScale
        DialogContent.showDialogWithModifier(modifier = Modifier.fillMaxWidth().background(color = Color.Transparent, shape = RectangleShape),
            visible = showContent.value,
            properties = PopupLayoutProperties(LayoutDirection2.CenterFade, isFocusable = true),
            onDismiss = { showDialog.value=false }){

            Box(modifier = Modifier.fillMaxSize().clickableDefault(onClick = ActionHandler(7, welcomeData, showContent)::invoke), contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
                // The repeat count comes from the data, so the end callback, and with it the
                // visible flag, depends on those iterations finishing.
                LottieAssetAnimation(modifier = Modifier.align(Alignment.Center).size(maxSize.dp), assetName = welcomeData.lottiePath, contentDescription = null, iterations = welcomeData.repeatCount, onAnimationEnd = {
                    showContent.value = true
                })
            }
        }
    }else{
        // A show request with no data is cancelled here rather than left pending.
        showDialog.value=false
    }
}
