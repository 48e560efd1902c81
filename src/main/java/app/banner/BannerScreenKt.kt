@file:JvmName("BannerScreenKt")

package app.banner

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.gson.Gson
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.model.BannerDetail
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.internal.publisher.nativead.tdp0
import app.cache3.ImageRegistry
import app.db.JigsawRepository
import app.coins.PuzzleDetailViewModel
import app.host.JigsawRouter
import app.host.MainViewModel
import app.home.events.DetailLoaded
import app.home.events.LoadRecentDetail
import app.home.events.UiState
import app.resources.StringIds
import app.toast.ToastHelper
import kotlinx.coroutines.flow.filterIsInstance
import app.info.RuntimeState
import com.renleria.puzzle.R
import theme.AppColors.libraryBackground as LibraryBackground
import app.ui.box.ScrollBox
import app.ui.compose.showBackgroundHeader
import app.home.TopBar
import app.dialogs.GlobalUiState
import app.settings.RewardActionLambda
import app.ui.compose.DragHandler
import nordarel.fixStatusBarPadding
import app.ui.state.rememberScrollBoxState
import app.window.WindowUtils
import kotlinx.coroutines.launch
import zaltavo.GuideController
import zaltavo.ZaltaVo

@Composable
fun BannerScreen(
) {
    LaunchedEffect(Unit) {
    }
    val mainViewModel: MainViewModel = viewModel(LocalContext.current as ComponentActivity)
    val banners by mainViewModel.currentState.collectAsStateWithLifecycle()
    val pagerViewModel: PuzzleDetailViewModel = viewModel(LocalContext.current as ComponentActivity)
    val jigsawBean by pagerViewModel.stateFlow.collectAsStateWithLifecycle()
    val scrollBoxState = rememberScrollBoxState()
    val viewConfiguration = LocalViewConfiguration.current
    val dragConfiguration = LocalViewConfiguration.current
    val dragHandler = remember { DragHandler(dragConfiguration) }
    val categories = banners.homeCategories
    val bannerList = banners.homeBanners
    // Start on the second page until the library has been opened once
    val initialPage = if (RuntimeState.getInstance().openCount() >= 1 || categories.size <= 1) 0 else 1
    val pagerState = rememberPagerState(initialPage) { categories.size }
    val isShowJigsaw = remember { mutableStateOf(false) }
    val jigsawDetail = remember { mutableStateOf<JigsawDetail?>(null) }
    // The guide controller exists only while this is true, so every use of it below must tolerate
    // null.
    var isNeedAuthentication by remember {
        mutableStateOf((RuntimeState.dayCount.value ?: 0) <= 0)
    }
    val zaltaVoController: GuideController? = if (isNeedAuthentication) {
        val coroutineScope = rememberCoroutineScope()
        remember { GuideController(coroutineScope) }
    } else {
        null
    }
    // Keyed on the list, so a new categories list asks again for the recent puzzle, but
    // only once loading has finished.
    if (categories.isNotEmpty() && banners.state == UiState.Finished) {
        LaunchedEffect(categories) {
            mainViewModel.onIntent(LoadRecentDetail.instance)
        }
    }
    if (isNeedAuthentication && banners.state == UiState.Finished) {
        // Runs once per entry into this branch, so the guide is shown after the first finished
        // load and not on each recomposition.
        LaunchedEffect(Unit) {
            zaltaVoController?.show()
        }
    }
    // Leaving the screen hides the guide so it does not outlive this composition.
    DisposableEffect(Unit) {
        onDispose { zaltaVoController?.dismiss() }
    }
    // While the guide can show, a tap anywhere on the screen dismisses it.
    val boxModifier = if (isNeedAuthentication) {
        Modifier.fillMaxSize().pointerInput(Unit) {
            detectTapGestures { zaltaVoController?.dismiss() }
        }
    } else {
        Modifier.fillMaxSize()
    }
    Box(modifier = boxModifier.background(LibraryBackground, RectangleShape)) {
        showBackgroundHeader()
        Column(modifier = Modifier.fixStatusBarPadding().fillMaxSize()) {
            // Without banners the header takes no space, so the scroll box gets a zero header
            // height.
            val headerHeight = if (bannerList.isNotEmpty()) {
                dimensionResource(R.dimen.library_banner_height) +
                        dimensionResource(R.dimen.library_banner_padding_bottom)
            } else {
                0.dp
            }
            // The coins open the free-coins dialog (RewardActionLambda kind 1).
            TopBar({ (jigsawBean as GlobalUiState).coinsCount }, remember(pagerViewModel) { RewardActionLambda(pagerViewModel, 1) })
            // The header height is passed in pixels, for example (100dp + 16dp) at density 2 gives
            // 232.
            ScrollBox(
                Modifier.fillMaxWidth().wrapContentHeight().weight(1f).clipToBounds(),
                scrollBoxState,
                (WindowUtils.density * headerHeight.value).toInt(),
                header = {
                    BannerCarousel(bannerList, scrollBoxState)
                },
                content = {
                    CategoryPager(
                        categories,
                        pagerState,
                        dragHandler,
                        viewConfiguration,
                        headerHeight,
                        zaltaVoController
                    )
                }
            )
        }
        tdp0(
            Modifier.align(Alignment.Center),
            isShowJigsaw.value,
            jigsawDetail.value
        ) {
            // Writes the visibility reported back by the callback so the flag stays in sync.
            isShowJigsaw.value = it
        }
        if (zaltaVoController != null && zaltaVoController.visible.value) {
            ZaltaVo.Content(zaltaVoController.params)
        }
    }
    BannerPager(
        mainViewModel,
        pagerState,
        idx = initialPage,
        isShowJigsaw = isShowJigsaw,
        jigsawDetail = jigsawDetail
    )
}

@Composable
fun BannerPager(
    viewModel: MainViewModel,
    pagerState: PagerState,
    idx: Int,
    isShowJigsaw: MutableState<Boolean>,
    jigsawDetail: MutableState<JigsawDetail?>,
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on idx, so the view model and pager are moved together only when the initial page
    // changes.
    LaunchedEffect(idx) {
        viewModel.onPageSelected(idx)
        pagerState.scrollToPage(idx)
    }
    LaunchedEffect(Unit) {
        // Collects for as long as this stays composed; the detail is set before the flag so
        // nothing is shown without its detail.
        viewModel.uiEventEmitter.filterIsInstance<DetailLoaded>().collect { loaded ->
            val detail = loaded.detail
            coroutineScope.launch {
                jigsawDetail.value = detail
                isShowJigsaw.value = true
            }
        }
    }
}

/**
 * Does nothing when the banner has no detail; any failure while parsing, looking up or opening
 * shows the load-failed message instead.
 */
fun cacheBanner(bean: BannerBean) {
    bean.detail?.let { detailJson ->
        try {
            val jigsawBean = Gson().fromJson(detailJson, JigsawBean::class.java)
            val attr = JigsawRepository.getAttr(jigsawBean.uuid)
            // Uses the locally cached thumbnail path when there is one, otherwise keeps the remote
            // URL.
            ImageRegistry.resolveImageUrl(jigsawBean.thumbUrl)?.let { jigsawBean.thumbUrl = it }
            val bannerDetail = BannerDetail(
                jigsawBean.uuid,
                jigsawBean,
                0L,
                jigsawBean.categoryNames ?: "",
                attr
            )
            JigsawRouter.openDetail(bannerDetail)
        } catch (e: Throwable) {
            ToastHelper.showResource(StringIds.load_error_tips)
        }
    }
}
