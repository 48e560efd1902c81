/*
 * Shows a bottom-anchored rate-us popup. ShowRateUsDialog owns the chosen star count and a
 * close-request flag and passes them to RateUsContent. RateUsContent draws a card with a title, a
 * message, five tappable stars and a confirm button, with a full-width header image over the
 * card's top. Tapping star n sets the shared count to n. Pressing the button with no star chosen
 * shows RateGuideFinger, an animated finger placed from the fifth star's recorded root position.
 * With a star chosen, the button reports the count and sets the close flag, and dismissal clears
 * showDialog.
 */
package app.ratus

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.renleria.puzzle.R

import app.ui.compose.LayoutDirection2
import app.ui.compose.PopupLayoutProperties
import app.ui.compose.ResourceImage
import app.ui.compose.StyledPuzzleButton
import app.ui.compose.RoundedPuzzleImage
import app.ui.compose.DialogContent.showDialogWithModifier

import nordarel.clickableDefault

import theme.AppFonts.rubik as AppFontFamily
import theme.AppColors.dialogBackground as DialogBackground
import theme.AppColors.textPrimary as TextPrimary
import theme.AppColors.textSecondary as TextSecondary

import app.ui.unit.dpToSp

import app.window.WindowUtils

/**
 * The caller owns showDialog; onConfirmClick receives the chosen star count, which is 1 to 5
 * because RateUsContent calls onConfirm only when the count is nonzero.
 */
@Composable
fun ShowRateUsDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: (Int) -> Unit,
) {
    // The remembered states below are reached only while showDialog is true. Hiding the dialog
    // drops them from composition, so each reopening starts again at 0 stars with closeRequested
    // false.
    if (!showDialog.value) return

    // Starts false and becomes true only from the confirm lambda below. It is passed as visible,
    // while only onDismiss clears showDialog.
    val closeRequested = remember { mutableStateOf(false) }
    // This state is shared with RateUsContent, whose star taps write it directly, so the confirm
    // lambda reads the latest selection.
    val starCount = remember { mutableIntStateOf(0) }

    // Passes a full-width popup anchored at the bottom that can be dismissed with back, with
    // RateUsContent as its content.
    showDialogWithModifier(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        visible = closeRequested.value,
        properties = PopupLayoutProperties(
            position = LayoutDirection2.BOTTOM,
            dismissOnBackPress = true,
        ),
        onDismiss = { showDialog.value = false },
        content = {
            RateUsContent(
                onConfirm = {
                    onConfirmClick(starCount.intValue)
                    closeRequested.value = true
                },
                starCount = starCount
            )
        }
    )
}

/**
 * Takes starCount as a MutableIntState rather than a value, so the star click handlers update the
 * dialog's state and this content recomposes from it.
 */
@Composable
fun RateUsContent(
    onConfirm: () -> Unit,
    starCount: MutableIntState,
) {
    // showGuide is local to this content and is set only by the confirm button when no star is
    // chosen.
    val showGuide = remember { mutableStateOf(false) }
    // This runs on every recomposition, so picking any star hides the guide finger, which the
    // button may have shown before.
    if (starCount.intValue > 0) showGuide.value = false
    // Holds the fifth star's top-left position in root coordinates, in pixels. It is refreshed on
    // every layout pass, and the guide finger's offset is computed from it.
    var tapOffset by remember { mutableStateOf(Offset.Zero) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // The card is pushed down by this amount, and the header image Box drawn later in this
        // same Box paints over it. Later Box children draw on top, so the image overlaps the card
        // wherever its height exceeds this padding.
        val topImagePaddingTop = dimensionResource(R.dimen.rate_us_top_image_padding_top)
        // 主弹窗卡片
        Column(
            modifier = Modifier
                .padding(top = topImagePaddingTop)        // 为顶部图片留出空间
                .fillMaxWidth()
                .wrapContentSize()
                .background(
                    color = DialogBackground,                         // 主题色卡片背景
                    shape = RectangleShape
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shared by the title and the message so both keep the same side margins.
            val textPaddingHorizontal = dimensionResource(R.dimen.rate_us_text_padding_horizontal)
            // The title's top padding is half the header offset plus its own dimension, which
            // keeps the text below the overlapping image.
            Text(
                modifier = Modifier
                    .padding(
                        top = topImagePaddingTop / 2 + dimensionResource(R.dimen.rate_us_title_padding_top),
                        start = textPaddingHorizontal,
                        end = textPaddingHorizontal,
                    )
                    .wrapContentSize(),
                text = stringResource(R.string.rate_us_title),
                fontSize = dpToSp(dimensionResource(R.dimen.rate_us_title_text_size)),
                color = TextPrimary,
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Bold,
            )

            Text(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.rate_us_msg_text_padding_top),
                        start = textPaddingHorizontal,
                        end = textPaddingHorizontal,
                    )
                    .wrapContentSize(),
                text = stringResource(R.string.rate_us_msg),
                fontSize = dpToSp(dimensionResource(R.dimen.rate_us_msg_text_size)),
                color = TextSecondary,
                fontFamily = AppFontFamily,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )

            // 5 颗星
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
            ) {
                // The five stars are centred as a group, with four fixed gaps between them.
                Row(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.rate_us_star_padding_top),
                            bottom = dimensionResource(R.dimen.rate_us_star_padding_bottom)
                        )
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {

                    // Each star sets the count to its own index, and isDark is true when the count
                    // is at least that index. For example, a count of 3 gives true for stars 1 to
                    // 3 and false for 4 and 5. Tapping a lower star lowers the count, but no tap
                    // returns it to 0.
                    RoundedPuzzleImage(
                        Modifier
                            .size(dimensionResource(R.dimen.rate_us_star_size))
                            .clickableDefault(onClick = {
                                starCount.intValue = 1
                            }),
                        R.drawable.rate_us_star_selected,
                        R.drawable.rate_us_star_normal,
                        isDark = starCount.intValue >= 1,
                    )
                    // The same gap dimension follows each of the first four stars.
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.rate_us_star_gap)))
                    RoundedPuzzleImage(
                        Modifier
                            .size(dimensionResource(R.dimen.rate_us_star_size))
                            .clickableDefault(onClick = {
                                starCount.intValue = 2
                            }),
                        R.drawable.rate_us_star_selected,
                        R.drawable.rate_us_star_normal,
                        isDark = starCount.intValue >= 2,
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.rate_us_star_gap)))
                    RoundedPuzzleImage(
                        Modifier
                            .size(dimensionResource(R.dimen.rate_us_star_size))
                            .clickableDefault(onClick = {
                                starCount.intValue = 3
                            }),
                        R.drawable.rate_us_star_selected,
                        R.drawable.rate_us_star_normal,
                        isDark = starCount.intValue >= 3,
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.rate_us_star_gap)))
                    RoundedPuzzleImage(
                        Modifier
                            .size(dimensionResource(R.dimen.rate_us_star_size))
                            .clickableDefault(onClick = {
                                starCount.intValue = 4
                            }),
                        R.drawable.rate_us_star_selected,
                        R.drawable.rate_us_star_normal,
                        isDark = starCount.intValue >= 4,
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.rate_us_star_gap)))

                    // Only the last star reports its position, because the guide finger points at
                    // it.
                    RoundedPuzzleImage(
                        Modifier
                            .size(dimensionResource(R.dimen.rate_us_star_size))
                            .onGloballyPositioned { layoutCoordinates ->
                                val pos = layoutCoordinates.positionInRoot()
                                // Writing into state makes the guide recompose with the new offset
                                // when the layout moves. The value is in pixels, not dp.
                                tapOffset = pos
                            }
                            .clickableDefault(onClick = {
                                starCount.intValue = 5
                            }),
                        R.drawable.rate_us_star_selected,
                        R.drawable.rate_us_star_normal,
                        isDark = starCount.intValue >= 5,
                    )
                }
                // 引导手指指向最后一颗星
                if (showGuide.value) {
                    // The finger reuses the star size as its reference for centring on the star,
                    // not its own rate_us_guide_size.
                    val fingerSize = dimensionResource(R.dimen.rate_us_star_size)
                    // The pixel y is divided by WindowUtils.fontScale and then read as dp, plus
                    // the guide padding and a third of the star size. For example, a star size of
                    // 48dp, padding of 10dp, y of 900px and fontScale of 3 give 16 + 10 + 300 =
                    // 326dp.
                    val offsetY = fingerSize / 3 + (dimensionResource(R.dimen.rate_us_guide_padding_top) + (tapOffset.y / WindowUtils.fontScale).dp)
                    // Horizontal position follows the same way. For example, an x of 720px with
                    // fontScale 3 and a star size of 48dp gives 240 + 24 = 264dp, about the middle
                    // of the fifth star.
                    val offsetX = fingerSize / 2 + (tapOffset.x / WindowUtils.fontScale).dp
                    // The finger is anchored to the star Box's top-start, and padding acts as its
                    // offset. The offset comes from root coordinates, while this Box starts below
                    // the title and message.
                    RateGuideFinger(
                        modifier = Modifier
                            .align(alignment = Alignment.TopStart)
                            .padding(
                                start = offsetX,
                                top = offsetY,
                            ),
                    )
                }
            }

            //按钮
            StyledPuzzleButton(
                Modifier
                    .padding(bottom = dimensionResource(R.dimen.rate_us_button_confirm_padding_bottom))
                    .padding(horizontal = dimensionResource(R.dimen.dialog_horizontal_padding))
                    .fillMaxWidth(),
                R.string.settings_rate_us,
            ) {
                // 未选星时显示引导手指
                if (starCount.intValue == 0) {
                    showGuide.value = true
                } else {
                    // This is reached only with a count from 1 to 5. It reports the rating and
                    // sets closeRequested.
                    onConfirm()
                }
            }
        }

        // 把顶部大图片画在 RateUsContent 上方
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // FillBounds stretches the image to full width and the fixed height without keeping
            // its aspect ratio. Because it is drawn after the card, it sits on top of it.
            ResourceImage(
                R.drawable.rate_us_dialog_top_image,
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.rate_us_top_image_height)),
                ContentScale.FillBounds
            )
        }
    }
}

/**
 * Loops a two-frame tap animation by swapping between two drawables rather than changing alpha,
 * whatever fingerAlpha's name suggests.
 */
@Composable
fun RateGuideFinger(modifier: Modifier) {
    // 手指点动动画
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Animates an Int from 0 towards 2 linearly over each 800 ms cycle and restarts at 0. It
    // therefore reads 0 at the start of every cycle and above 0 later in it.
    val fingerAlpha by infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = 2,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing), // 0.8s
            repeatMode = RepeatMode.Restart
        ), label = "rate_guide_anim"
    )
    // Shows the pressed drawable while the animated value is above 0 and the normal one while it
    // is 0, giving one tap per cycle.
    ResourceImage(
        if (fingerAlpha > 0) R.drawable.guide_finger_click
        else R.drawable.guide_finger_normal,
        modifier
            .size(dimensionResource(R.dimen.rate_us_guide_size)),
    )
}
