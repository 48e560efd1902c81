/*
 * Builds the library screen and its banner and puzzle detail overlay. BannerScreen reads
 * categories and banners from the activity's MainViewModel and the coin count from
 * PuzzleDetailViewModel. It lays out a top bar, then a scroll box with the banner list before the
 * category pager. BannerPager collects DetailLoaded events into two states that BannerScreen owns
 * and that tdp0 reads, and tdp0's callback writes the visibility back. On the install day a
 * GuideController is created, shown once loading finishes and dismissed when the screen leaves
 * composition. cacheBanner turns a banner's JSON detail into a BannerDetail and opens it through
 * JigsawRouter.
 */
@file:JvmName("BannerScreenKt")

package app.banner

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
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
import app.cache3.ImageRegistry
import app.db.JigsawRepository
import app.coins.PuzzleDetailViewModel
import app.host.JigsawRouter
import app.host.MainViewModel
import app.info.RuntimeState
import com.renleria.puzzle.R
import theme.AppColors.libraryBackground as LibraryBackground
import nordarel.fixStatusBarPadding
import app.ui.state.rememberScrollBoxState
import app.window.WindowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import androidx.compose.runtime.currentComposer
import app.dialogs.GlobalUiState
import app.home.TopBar
import app.home.events.DetailLoaded
import app.home.events.LoadRecentDetail
import app.home.events.UiState
import com.moloco.sdk.internal.publisher.nativead.tdp0
import app.settings.RewardActionLambda
import app.toast.ToastHelper
import app.ui.box.scrollBox
import app.ui.compose.DoubledTouchSlopConfiguration
import app.ui.compose.showBackgroundHeader
import zaltavo.GuideController
import zaltavo.ZaltaVo

@Composable
fun BannerScreen(
) {
    // Scoped to the activity, so every screen of that activity shares this instance; the cast
    // throws if the context is not a ComponentActivity.
    val mainViewModel: MainViewModel = viewModel(LocalContext.current as ComponentActivity)
    // Logs library_page_show once per entry into composition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = LibraryPageShowEffect(2, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(Unit) {
        // Asks for the puzzle last played; it comes back as a DetailLoaded event (BannerPager).
        mainViewModel.onIntent(LoadRecentDetail.instance)
    }
    val banners by mainViewModel.currentState.collectAsStateWithLifecycle()
    val pagerViewModel: PuzzleDetailViewModel = viewModel(LocalContext.current as ComponentActivity)
    // Kept as a State rather than delegated, so the coinCount lambda reads the value only when
    // TopBar calls it.
    val jigsawBean = pagerViewModel.currentState.collectAsStateWithLifecycle()
    val scrollBoxState = rememberScrollBoxState()
    val viewConfiguration = LocalViewConfiguration.current
    val dragConfiguration = LocalViewConfiguration.current
    // Remembered with no key, so it keeps wrapping the configuration seen at first composition.
    val dragHandler = remember { DoubledTouchSlopConfiguration(dragConfiguration) }
    val categories = banners.homeCategories
    val bannerList = banners.homeBanners
    // Starts on the second page on the install day (the day count is 0 then)
    val initialPage = if (RuntimeState.getRunningInfo().daysSinceInstall() >= 1 || categories.size <= 1) 0 else 1
    // The page count lambda follows categories.size; with 3 categories on the install day the
    // pager has pages 0 to 2 and opens on page 1.
    val pagerState = rememberPagerState(initialPage) { categories.size }
    // These two states are written by BannerPager and read by tdp0, so they are hoisted here.
    val isShowJigsaw = remember { mutableStateOf(false) }
    val jigsawDetail = remember { mutableStateOf<JigsawDetail?>(null) }
    // Computed once when the screen enters composition, so a day change while it is shown does not
    // switch the guide on or off.
    var isNeedAuthentication by remember {
        mutableStateOf(RuntimeState.getRunningInfo().daysSinceInstall() <= 0)
    }
    // The guide's scope belongs to this composition and is cancelled when the screen leaves it.
    val zaltaVoController: GuideController? = if (isNeedAuthentication) {
        val coroutineScope = rememberCoroutineScope()
        remember { GuideController(coroutineScope) }
    } else {
        null
    }
    // The splash delay starts only after a finished load has categories; a new categories list
    // restarts it.
    if (categories.isNotEmpty() && banners.state == UiState.Finished) {
        LaunchedEffect(categories) {
            SplashDelayLambda(mainViewModel)(this)
        }
    }
    // Keyed on Unit, so the guide is shown once per composition after loading finishes, not on
    // each recomposition.
    if (isNeedAuthentication && banners.state == UiState.Finished) {
        LaunchedEffect(Unit) {
            zaltaVoController?.show()
        }
    }
    // This has no effect when no controller exists, because the call is null-safe.
    DisposableEffect(Unit) {
        onDispose { zaltaVoController?.dismiss() }
    }
    // While the guide can show, a press anywhere on the screen hides it until the release.
    val boxModifier = if (isNeedAuthentication) {
        Modifier.fillMaxSize().pointerInput(Unit) {
            eachGestureHandler(zaltaVoController)
        }
    } else {
        Modifier.fillMaxSize()
    }
    Box(modifier = boxModifier.background(LibraryBackground, RectangleShape)) {
        showBackgroundHeader()
        Column(modifier = Modifier.fixStatusBarPadding().fillMaxSize()) {
            // With no banners the collapsible header takes no space.
            val headerHeight = if (bannerList.isNotEmpty()) {
                dimensionResource(R.dimen.library_banner_height) +
                        dimensionResource(R.dimen.library_banner_padding_bottom)
            } else {
                0.dp
            }
            TopBar(
                coinCount = { (jigsawBean.value as GlobalUiState).coinsCount },
                coinClick = remember(pagerViewModel) { RewardActionLambda(pagerViewModel, 1) },
            )
            // The dp header height is scaled by WindowUtils.density and truncated to whole pixels;
            // for example, 100 dp at a density of 2.5 gives 250.
            scrollBox(
                Modifier.fillMaxWidth().wrapContentHeight().weight(1f).clipToBounds(),
                scrollBoxState,
                (WindowUtils.density * headerHeight.value).toInt(),
                before = {
                    CategoryListContent(bannerList, scrollBoxState, 0).invoke(currentComposer, 0)
                },
                after = {
                    PagerColumnContent(
                        categories,
                        pagerState,
                        dragHandler,
                        viewConfiguration,
                        headerHeight.value,
                        zaltaVoController
                    )
                }
            )
        }
        // Its visibility and detail come from the states filled by BannerPager, and its callback
        // stores the visibility it reports.
        tdp0(
            Modifier.align(Alignment.Center),
            isShowJigsaw.value,
            jigsawDetail.value
        ) {
            isShowJigsaw.value = it
        }
        // Drawn last in the Box so the guide lies above the list and the overlay.
        if (zaltaVoController != null && zaltaVoController.visible.value) {
            ZaltaVo.Content(zaltaVoController.params)
        }
    }
    // Draws nothing; it only runs effects, so it sits outside the Box.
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
    // Keyed by idx, so the scroll runs again only if the initial page changes.
    LaunchedEffect(idx) {
        PagerScrollLambda(viewModel, idx, pagerState)(this)
    }
    LaunchedEffect(Unit) {
        // The collection lasts as long as the composition; each DetailLoaded sets the detail
        // before raising the visibility flag, so tdp0 gets the new detail.
        viewModel.uiEventEmitter.filterIsInstance<DetailLoaded>().collect { event ->
            coroutineScope.launch {
                jigsawDetail.value = event.detail
                isShowJigsaw.value = true
            }
        }
    }
}

/**
 * Does nothing when the banner has no detail JSON.
 */
fun cacheBanner(bean: BannerBean) {
    bean.detail?.let { detailJson ->
        try {
            val jigsawBean = Gson().fromJson(detailJson, JigsawBean::class.java)
            val attr = JigsawRepository.getAttr(jigsawBean.uuid)
            // thumbUrl is replaced only when ImageRegistry resolves it to a non-null URL.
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
            // Any Throwable from parsing, the repository lookup, URL resolution or routing ends
            // here, so a bad banner shows a toast instead of crashing.
            ToastHelper.showResource(R.string.load_error_tips)
        }
    }
}
