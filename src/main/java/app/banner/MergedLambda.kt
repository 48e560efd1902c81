/*
 * Turns one two-argument function into many small behaviours, chosen by `kind` when it is built.
 * Kind 0 handles a home banner click. It logs the click, then acts on the banner type: it opens
 * the banner URL, navigates home, caches the banner, or decodes a collection and opens its result
 * page. The other kinds are small helpers that fold or combine values such as coroutine context
 * elements, counters and load states. The companion `startActivity` logs a marker and skips null
 * intents before it delegates to the context.
 */
package app.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.gson.Gson
import com.renleria.puzzle.bean.BannerBean
import com.renleria.puzzle.bean.CollectionBean
import com.safedk.android.utils.Logger

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

import app.analytics2.Analytics
import app.db.JigsawRepository
import app.firestore.AppContextHolder
import app.elriren.PagingController
import app.host.JigsawRouter
import app.host.MainRoute
import app.navigation.navigate
import app.toast.ToastHelper
import com.renleria.puzzle.R
import kotlinx.coroutines.ThreadContextElement
import app.jigsaw.mapper.CollectionItem
import app.loadstate.LoadState
import app.loadstate.LoadStateHolder

/**
 * `kind` selects the branch that `invoke` runs, and a kind with no branch throws
 * IllegalArgumentException.
 */
class MergedLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            0 -> {
                val item = first as BannerBean
                val position = second as Int
                // A null url is logged as an empty string, but type 2 still parses `item.url`
                // itself.
                val url = item.url ?: ""
                val eventBundle = Bundle().apply {
                    putString("cause_analysis", url)
                    putInt("location_tracking", position)
                }
                // The event is logged before dispatch, so every click is recorded, even for an
                // unknown type or a missing detail.
                Analytics.logEventWithData(eventBundle, "homepage_banner_click")

                // A type with no branch, such as 6, does nothing beyond the analytics event, and
                // type 3 is an explicit no-op.
                when (item.type) {
                    2 -> {
                        // Any exception from parsing or starting the activity, such as no app that
                        // can show the URL, is swallowed, so a failed click has no visible effect.
                        try {
                            startActivity(
                                AppContextHolder.appContext,
                                // The application context has no task of its own to start in.
                                Intent(Intent.ACTION_VIEW, Uri.parse(item.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            )
                        } catch (e: Exception) {
                        }
                    }
                    1 -> JigsawRouter.navigate(MainRoute.route)
                    3 -> Unit
                    // Type 5 needs `detail` before it caches, while type 7 caches with no such
                    // check.
                    5 -> {
                        if (item.detail != null) {
                            cacheBanner(item)
                        } else {
                            ToastHelper.showResource(R.string.load_error_tips)
                        }
                    }
                    4 -> {
                        val detail = item.detail
                        if (detail == null) {
                            ToastHelper.showResource(R.string.load_error_tips)
                        } else {
                            try {
                                // `detail` holds a CollectionBean as JSON, and malformed JSON
                                // lands in the catch, which shows the same toast as a missing
                                // detail.
                                val bean = Gson().fromJson(detail, CollectionBean::class.java)
                                // The result page is told whether this uuid is already stored in
                                // the repository.
                                val exists = JigsawRepository.containsUuid(bean.uuid)
                                JigsawRouter.openResult(
                                    CollectionItem(
                                        bean.uuid,
                                        bean,
                                        exists,
                                    ),
                                )
                            } catch (e: Throwable) {
                                ToastHelper.showResource(R.string.load_error_tips)
                            }
                        }
                    }
                    7 -> {
                        item.let(::cacheBanner)
                    }
                }
                // Kind 0 always returns Unit, whatever branch ran.
                Unit
            }
            // Kind 1 compares with `==`, which is equals, not identity.
            1 -> first == second
            2 -> {
                val context = first as Boolean
                val element = second as Element
                context
            }
            // Kinds 3 and 4 share one combine step: the context plus the element.
            3, 4 -> (first as CoroutineContext).plus(second as Element)
            // Kind 5 is a counter step, for example 2 becomes 3.
            5 -> (first as Int) + 1
            6 -> {
                val controller = second as PagingController
                // Kind 6 wraps the controller's current load state in a one-element list.
                listOf(controller.loadState.value)
            }
            7 -> (second as LoadStateHolder).state.value as LoadState
            9 -> {
                val data = second as Element
                // Kind 9 counts thread-context elements in a fold: an accumulator that is not an
                // Int counts as 1, so accumulator 1 plus a ThreadContextElement gives 2, and any
                // other element leaves the accumulator unchanged.
                val count: Any? = if (data is ThreadContextElement<*>) {
                    val count = (first as? Int) ?: 1
                    if (count == 0) data else count + 1
                } else {
                    first
                }
                count
            }
            10 -> {
                val element = first as ThreadContextElement<*>?
                val controller = second as Element
                // Kind 10 keeps the first ThreadContextElement it finds, and once the accumulator
                // is non-null, later elements are ignored.
                element ?: controller.takeIf { it is ThreadContextElement<*> }
            }
            // The other kinds (the thread-context restore step) are constructed by no file here.
            else -> throw IllegalArgumentException("kind $kind")
        }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, intent: Intent?) {
            // The marker is logged on every call, even when the intent is null.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
