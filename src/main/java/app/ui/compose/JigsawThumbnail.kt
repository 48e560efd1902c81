@file:JvmMultifileClass
@file:JvmName("JigsawThumbnailKt")

package app.ui.compose

import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.renleria.puzzle.data.model.JigsawDetail
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.stats.SessionTracker

/**
 * 拼图缩略图组件
 * 加载缩略图，支持缓存和路径校验
 *
 * @param modifier 修饰符
 * @param jigsawDetail 拼图详情数据
 * @param pathEnabled 路径是否启用
 * @param bounds 截取区域
 * @param contentScale 缩放类型
 * @param placeholderResId 占位图资源ID
 */
@Composable
fun JigsawThumbnail(
    modifier: Modifier,
    jigsawDetail: JigsawDetail,
    pathEnabled: Boolean,
    bounds: Rect,
    contentScale: ContentScale = ContentScale.Fit,
    @DrawableRes placeholderResId: Int = 0
) {
    // These flags are keyed on uuid, so showing another puzzle in the same slot resets all three
    // to false.
    val detailEffect = remember(jigsawDetail.uuid) { mutableStateOf(false) }
    val imageLoaded = remember(jigsawDetail.uuid) { mutableStateOf(false) }
    val retentionChecked = remember(jigsawDetail.uuid) { mutableStateOf(false) }

    // 首次进入组合时校验拼图路径
    DisposableEffect(jigsawDetail.uuid) {
        if (pathEnabled) {
            jigsawDetail.checkPath()
        }
        onDispose { }
    }

    // 图片加载器和监听
    val context = LocalContext.current
    // Rebuilt only when uuid changes. A new placeholderResId, pathEnabled or thumbUrl for the same
    // uuid keeps the old request and the pathEnabled captured by its listeners.
    val imageRequest = remember(jigsawDetail.uuid) {
        val builder = ImageRequest.Builder(context)
        // Zero means no placeholder. When set, the same drawable is also shown on error.
        if (placeholderResId != 0) {
            builder.placeholder(placeholderResId)
            builder.error(placeholderResId)
        }
        builder.data(jigsawDetail.bean.thumbUrl)
        builder.listener(
            onError = { _, _ ->
                if (pathEnabled) {
                    // A failed load calls checkPath(true) before imageLoaded is cleared.
                    jigsawDetail.checkPath(true)
                }
                imageLoaded.value = false
            },
            onSuccess = { _, _ ->
                imageLoaded.value = true
                if (pathEnabled) {
                    // Without pathEnabled, detailEffect is never written and stays false.
                    detailEffect.value = jigsawDetail.containPath()
                }
            }
        )
        builder.build()
    }

    // 缓存校验
    val imageModifier = remember(jigsawDetail.uuid, modifier) { mutableStateOf(modifier) }
    LaunchedEffect(jigsawDetail.uuid, modifier, bounds) {
        // When pathEnabled is false, imageModifier keeps its initial modifier.
        if (!pathEnabled) return@LaunchedEffect
        // Receives the state holders themselves, not their current values.
        isRetention(
            modifier = modifier,
            bounds = bounds,
            jigsawDetail = jigsawDetail,
            detailEffect = detailEffect,
            imageLoaded = imageLoaded,
            retentionChecked = retentionChecked,
            imageModifier = imageModifier
        )
    }

    // 图片内容
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = imageModifier.value,
        contentScale = contentScale
    )
}

/**
 * The thumbnail's visibility tracking (the body ThumbnailEffectLambda holds in lowered form): the
 * image modifier gets a positioning callback (GridLambda, case 0) that keeps detailEffect as
 * whether the thumbnail lies inside bounds, starts the category session once (retentionChecked)
 * and, while the image is loaded, ends it.
 */
suspend fun isRetention(
    modifier: Modifier,
    bounds: Rect,
    jigsawDetail: JigsawDetail,
    detailEffect: MutableState<Boolean>,
    imageLoaded: MutableState<Boolean>,
    retentionChecked: MutableState<Boolean>,
    imageModifier: MutableState<Modifier>,
) {
    // Built from the given modifier, not imageModifier's current value, so a second run replaces
    // the callback instead of stacking another one.
    imageModifier.value = modifier.onGloballyPositioned(GridLambda(detailEffect, bounds, retentionChecked, jigsawDetail, imageLoaded))
}

/**
 * The thumbnail's part in its category's load timing (SessionTracker): on entering composition the
 * item joins the category's session; after a failed load ([failed]) its pending "shown" mark is
 * dropped, since a picture that did not load was not seen.
 */
fun JigsawDetail.checkPath(failed: Boolean = false) {
    if (failed) {
        SessionTracker.cancelPending(this)
    } else {
        SessionTracker.startLibrarySession(this)
    }
}

/**
 * False while this item still waits in its category's session; the loaded thumbnail then sets its
 * visibility to false, so the next positioning (visible and loaded) ends the session for it.
 */
fun JigsawDetail.containPath(): Boolean {
    val info = synchronized(SessionTracker.categorySessions) { SessionTracker.categorySessions[category] }
    return info == null || !info.imageList.contains(uuid)
}
