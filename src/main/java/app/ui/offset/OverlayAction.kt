package app.ui.offset

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList

import adview.AdViewHolder

import bus.AppEvents

import collectionpage.CollectionPageViewModel

import collectiontab.CollectionTabViewModel

import com.ironsource.mg
import com.ironsource.sdk.controller.v
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.ProgressDetail
import com.moloco.sdk.acm.db.v1e2ps

import effect.DisposeAction

import feed.FeedViewModel

import kotlin.jvm.internal.c9w7d_2

import launcher.TaskLauncher

import loadmore.LoadMoreLayoutState

import metricevent.MetricEvent
import metrics.record

import store.ClearProgressTask
import store.PuzzleStore
import store.RemoveCollectionTask

import uistate.LoadStatus
import uistate.UiState

/**
 * Lambda bodies shared by several screens, selected by [kind].
 */
class OverlayAction(val target:Any, val kind:Int) : Function1<Any, Any> {
  /**
   * Each kind expects its own target and argument types; a kind paired with other types throws
   * ClassCastException. Branches with no result return Unit to fit Function1<Any, Any>.
   */
  override fun invoke(p1: Any): Any	{
    when (kind)
    {
      0 ->
      {
        val l_p1=p1 as androidx.compose.ui.graphics.GraphicsLayerScope
        val l_target=target as OverlayItem
        // Kind 0 reads the item's translate and scale state inside this block on every call, so
        // later changes to either reach the next call.
        l_p1.flgi(androidx.compose.ui.geometry.Offset.idq2(l_target.translate.value.tdp0))
        l_p1.ic2ljr4(androidx.compose.ui.geometry.Offset.p2mn0ns(l_target.translate.value.tdp0))
        l_p1.v1e2ps(androidx.compose.ui.geometry.Offset.idq2(l_target.scale.value.tdp0))
        l_p1.ccjpvt3g(androidx.compose.ui.geometry.Offset.p2mn0ns(l_target.scale.value.tdp0))
        l_p1.a83az3k(androidx.compose.ui.graphics.TransformOriginKt.tdp0(0.0f,0.0f))
        return kotlin.Unit
      }
      1 -> return v.tupbc(target as v,p1 as mg)
      2 ->
      {
        return (target as v1e2ps).record(p1 as MetricEvent)
      }
      3 ->
      {
        val l_target=target as AdViewHolder
        // The flag is set even when adView is null; only the visibility change is skipped.
        l_target.loaded=true
        l_target.adView?.visibility=android.view.View.VISIBLE
        return kotlin.Unit
      }
      4 ->
      {
        // Kinds 4, 7, 14, 17 and 22 differ only in view model and intent; each dispatches LoadMore
        // whatever state is passed.
        val l_p1=p1 as LoadMoreLayoutState
        val l_p2=feedintent.FeedIntent.LoadMore
        (target as FeedViewModel).dispatch(l_p2)
        return kotlin.Unit
      }
      5 ->
      {
        val l_p1=p1 as androidx.compose.runtime.DisposableEffectScope
        return DisposeAction(target as pieceanim.PieceAnimHost,1)
      }
      6 ->
      {
        // Clear the saved progress and drop the puzzle as the current one if it is open
        val l_target=target as ProgressDetail
        // The stored attribute is cleared first, then the in-memory entry, so neither keeps the
        // old progress.
        l_target.getAttr().clearProgress()
        val attrs=PuzzleStore.progressAttrs
        // Locks the map instance itself; other code touching progressAttrs must lock the same
        // object.
        synchronized(attrs) {
          attrs.remove(l_target.getUuid())
        }
        val uuid=l_target.getUuid()
        val current:JigsawDetail?=PuzzleStore.currentDetail
        // Both current fields change only when the cleared puzzle is the one now held as current.
        if (uuid==current?.getUuid()) {
          PuzzleStore.currentDetail=null
          PuzzleStore.currentRemoved=true
        }
        TaskLauncher.launch(PuzzleStore.scope,null,null,ClearProgressTask(l_target,null),3)
        // The event carries the uuid with a null payload.
        AppEvents.post(puzzledata.ProgressChanged(l_target.getUuid(),null))
        return kotlin.Unit
      }
      7 ->
      {
        val l_p1=p1 as LoadMoreLayoutState
        val lp2=collectionintent.CollectionIntent.LoadMore
        (target as CollectionPageViewModel).dispatch(lp2)
        return kotlin.Unit
      }
      8 ->
      {
        // Match test: true for the progress entry whose uuid equals the deleted puzzle's.
        return (p1 as ProgressDetail).getUuid()==(target as com.renleria.puzzle.data.event.JigsawDeletedEvent).getDetail().getUuid()
      }
      9 ->
      {
        // Only items are replaced; copy keeps every other field of the state.
        return (p1 as listpage.ListPageState).copy(items=(target as c9w7d_2).oumyh4nn as List<Nothing>)
      }
      10 ->
      {
        // Maps a list position to the piece's own index; a position outside the list throws.
        return ((target as PersistentList<*>)[p1 as Int] as com.renleria.puzzle.game.core.PieceItem).getIndex()
      }
      11 ->
      {
        val l_p1=p1 as androidx.compose.ui.graphics.GraphicsLayerScope
        val l_target=target as piece.PieceTransform
        // The same scale goes to both calls.
        l_p1.v1e2ps(l_target.scale)
        l_p1.ccjpvt3g(l_target.scale)
        l_p1.a83az3k(androidx.compose.ui.graphics.TransformOriginKt.tdp0(0.0f,0.0f))
        return kotlin.Unit
      }
      12 ->
      {
        val l_p1=p1 as androidx.compose.ui.graphics.GraphicsLayerScope
        val l_target=target as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState
        // Any Number value is accepted and converted to Float.
        l_p1.v1e2ps((l_target.nlj6u.value as Number).toFloat())
        l_p1.ccjpvt3g((l_target.nlj6u.value as Number).toFloat())
        return kotlin.Unit
      }
      13 ->
      {
        val l_p1=p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        val l_target=target as String
        l_p1.flgi(l_target)
        l_p1.gqptn(5)
        return kotlin.Unit
      }
      14 ->
      {
        val l_p1=p1 as LoadMoreLayoutState
        val lp2=categoryintent.CategoryIntent.LoadMore
        (target as app.banner.CategoryViewModel).dispatch(lp2)
        return kotlin.Unit
      }
      15 ->
      {
        val l_p1=p1 as androidx.compose.ui.graphics.GraphicsLayerScope
        val l_target=target as pieceanim.PieceAnimState
        // Kinds 15 and 24 make the same calls, read from different state types.
        l_p1.mmncs3((l_target.alpha.value as Number).toFloat())
        l_p1.v1e2ps((l_target.scale.value as Number).toFloat())
        l_p1.ccjpvt3g((l_target.scale.value as Number).toFloat())
        l_p1.flgi(androidx.compose.ui.geometry.Offset.idq2((l_target.offset.value as androidx.compose.ui.geometry.Offset).tdp0))
        l_p1.ic2ljr4(androidx.compose.ui.geometry.Offset.p2mn0ns((l_target.offset.value as androidx.compose.ui.geometry.Offset).tdp0))
        l_p1.a83az3k(androidx.compose.ui.graphics.TransformOriginKt.tdp0(0.0f,0.0f))
        return kotlin.Unit
      }
      16 ->
      {
        val l_target=target as collectionmodel.CollectionData
        val cache=PuzzleStore.collectionCache
        synchronized(cache) {
          // Unlike kind 6, no event is posted after the removal.
          cache.remove(l_target.uuid)
        }
        TaskLauncher.launch(PuzzleStore.scope,null,null,RemoveCollectionTask(l_target,null),3)
        return kotlin.Unit
      }
      17 ->
      {
        val l_p1=p1 as LoadMoreLayoutState
        val lp2=collectionintent.CollectionIntent.LoadMore
        (target as CollectionTabViewModel).dispatch(lp2)
        return kotlin.Unit
      }
      18 ->
      {
        val l_p1=p1 as collectionmodel.CollectionData
        // Kinds 18 and 19 match a collection by uuid against the event's data.
        return l_p1.uuid==(target as com.renleria.puzzle.data.event.CollectionDeletedEvent).getData().uuid
      }
      19 ->
      {
        val l_p1=p1 as collectionmodel.CollectionData
        return l_p1.uuid==(target as com.renleria.puzzle.data.event.CollectionChangeEvent).getData().uuid
      }
      20 ->
      {
        val l_p1=p1 as androidx.compose.ui.unit.Density
        // The x part is always 0.
        return androidx.compose.ui.unit.IntOffsetKt.tdp0(0,(target as offsetstate.OffsetHolder).yOffset.intValue)
      }
      21 ->
      {
        val l_p1=p1 as android.content.Context
        // The Context is not read; every call returns the same FrameLayout instance.
        return target as android.widget.FrameLayout
      }
      22 ->
      {
        val l_p1=p1 as LoadMoreLayoutState
        val lp2=worksintent.WorksIntent.LoadMore
        (target as works.WorksViewModel).dispatch(lp2)
        return kotlin.Unit
      }
      23 ->
      {
        val l_e=p1 as java.io.IOException
        (target as loader.Loader).ioFailed=true
        return kotlin.Unit
      }
      24 ->
      {
        val l_p1=p1 as androidx.compose.ui.graphics.GraphicsLayerScope
        val l_target=target as boardanim.BoardAnimState
        l_p1.mmncs3((l_target.alpha.value as Number).toFloat())
        l_p1.v1e2ps((l_target.scale.value as Number).toFloat())
        l_p1.ccjpvt3g((l_target.scale.value as Number).toFloat())
        l_p1.flgi(androidx.compose.ui.geometry.Offset.idq2((l_target.offset.value as androidx.compose.ui.geometry.Offset).tdp0))
        l_p1.ic2ljr4(androidx.compose.ui.geometry.Offset.p2mn0ns((l_target.offset.value as androidx.compose.ui.geometry.Offset).tdp0))
        l_p1.a83az3k(androidx.compose.ui.graphics.TransformOriginKt.tdp0(0.0f,0.0f))
        return kotlin.Unit
      }
      else ->
      {
        // Every kind not listed above, negative ones included, lands here and yields a Success
        // state with the configured page size.
        return (p1 as UiState).copy(status=LoadStatus.Success, data=target as puzzledata.PageData, pageSize=app.config.PagingConfig.pageSize())
      }
    }
  }
}
