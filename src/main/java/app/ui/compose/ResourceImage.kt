/*
 * Draws drawable resources as images. RoundedPuzzleImage clips the given modifier to a rounded
 * shape, picks one of three resource ids from its enabled and dark flags, and passes that id to
 * ResourceImage, which loads the painter and draws it.
 */
@file:JvmMultifileClass
@file:JvmName("JigsawThumbnailKt")

package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// Moved here from JigsawThumbnail.kt (same facade, JigsawThumbnailKt), so the resource images
// build without the thumbnail's visibility tracking.

/**
 * 圆角图片组件
 * 使用 ResourceImage 加载资源图片
 */
@Composable
fun RoundedPuzzleImage(
    modifier: Modifier,
    resId: Int,
    resIdDark: Int,
    resIdAlt: Int = resIdDark,
    isDark: Boolean,
    enabled: Boolean = true,
    radius: Float = 0f,
    scale: ContentScale = ContentScale.Fit
) {
    // The radius is in dp, and the default 0 gives square corners.
    val roundedShape = RoundedCornerShape(radius.dp)
    val modifier2 = modifier.clip(shape = roundedShape)
    // While enabled, isDark true draws resId and false draws resIdDark. While disabled, it draws
    // resIdAlt, which defaults to resIdDark.
    if (enabled) {
        if (isDark) {
            ResourceImage(
                imageResId = resId,
                modifier = modifier2,
                contentScale = scale
            )
        } else {
            ResourceImage(
                imageResId = resIdDark,
                modifier = modifier2,
                contentScale = scale
            )
        }
    } else {
        ResourceImage(
            imageResId = resIdAlt,
            modifier = modifier2,
            contentScale = scale
        )
    }
}

/**
 * 资源图片组件
 * @param imageResId 图片资源ID
 * @param modifier 修饰符
 * @param contentScale 缩放类型
 */
@Composable
fun ResourceImage(
    @DrawableRes imageResId: Int,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    // painterResource loads the drawable by its id. The null contentDescription leaves the image
    // with no accessibility label.
    val painter = painterResource(imageResId)
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}
