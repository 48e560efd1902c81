/*
 * Routes one input value to one of many small behaviours, chosen by the integer kind, so a single
 * class can stand in for many separate single-argument callbacks. Each constructor, or a caller
 * using the primary one, fixes the kind, and target and arg carry the objects that branch casts
 * and uses when invoke gets its value. The branches cover tab paging, activity results,
 * ad-renderer state and layout, header building, expression evaluation, image loading, particle
 * drawing, input types, list visibility, variable observation and list insertion. Most branches
 * return Unit, but kind 7 returns a View, 9 returns true, 17 returns a Boolean and 25 returns the
 * variable. Kind, target and arg must match in type, or the casts throw ClassCastException.
 */
package ui.callbacks

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.actions.ButtonContentLambda
import app.ads4.TypedHolder
import app.binding.ItemCollector
import app.binding.UrlActionHandler
import app.binding.VisibleItemsAdapter
import app.components.ComponentContainer
import app.db.insert.ProgressAttrDao
import app.dispatch.HeadersBuilder
import app.dispatch.ShowDialogWithModifierRecompose
import app.errors.ErrorReporting
import app.expressions.ExpressionResolver
import app.expressions.ExpressionSource
import app.images.BitmapImage
import app.images.DrawableImage
import app.images.LoadedImage
import app.input.InputBinder
import app.loading.ImageCallback
import app.model2.Action
import app.model2.DetailEffectLambda
import app.model2.KeyboardType
import app.model2.PieceSource
import app.model2.StateEntry
import app.model2.TabsModel
import app.model2.Visibility
import app.observers.ValueObserver
import app.particles.Particle
import com.renleria.puzzle.R
import app.shapes.Shapes
import app.source.SourceBase
import app.storage.FailedTransactionsCallback
import app.storage.RawJsonInsertStatement
import app.variables.ArrayVariable
import app.variables.Variable
import app.widgets.LoadableImage
import com.moloco.sdk.internal.publisher.tuoj_2
import com.moloco.sdk.internal.publisher.u90xy1u_2
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.lwueb_2
import com.yandex.div.core.player.DivPlayerView
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.DivTabsLayout
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.internal.widget.tabs.ScrollableViewPager
import kotlin.collections.IndexedValue
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import org.json.JSONArray

/**
 * kind selects the branch in invoke, and target and arg are untyped because their expected types
 * change with kind. Any kind not listed, including negative values and values above 25, falls to
 * the else branch.
 */
class SwitchLambda(val kind: Int, val target: Any?, val arg: Any?) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> {
            val isInteractive = v as Boolean
            val adapter = (target as DivTabsLayout).divTabsAdapter
            if (adapter != null) {
                // lastPage is size minus one, so 3 tab items give the disabled set {0, 1, 2}. With
                // no items, IntRange(0, -1) is empty and no page is disabled.
                val lastPage = (arg as TabsModel).items.size - 1
                // When interactive, an empty set re-enables swiping on all pages; otherwise every
                // page index is disabled. Nothing happens if the layout has no adapter yet.
                adapter.ic2ljr4.setDisabledScrollPages(
                    if (isInteractive) LinkedHashSet<Int>() else IntRange(0, lastPage).toCollection(LinkedHashSet())
                )
            }
            Unit
        }
        1 -> {
            val totalDrag = (v as Number).toLong()
            (arg as GridScrollEffectLambda).selectedTab = totalDrag
            val adapter = (target as DivTabsLayout).divTabsAdapter
            adapter?.pagerHolder?.let { scope ->
                val pos = totalDrag.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt() // saturating conversion
                val pager = scope.payload as ScrollableViewPager
                // The smooth scroll is skipped when the pager already shows that page, so there is
                // no redundant scroll.
                if (pager.currentItem != pos) pager.setCurrentItem(pos, true)
            }
            Unit
        }
        2 -> {
            val r = v as ActivityResult
            // Only RESULT_OK is forwarded, to the manager taken from target, with the request code
            // from Login.tdp0() and the result intent. Any other code, cancel included, finishes
            // the activity held in arg.
            if (r.resultCode == Activity.RESULT_OK) {
                val manager = (target as com.facebook.login.vjsq_2).ic2ljr4()
                manager.pj3yl(com.facebook.internal.v1e2ps.Login.tdp0(), r.resultCode, r.data)
            } else {
                (arg as FragmentActivity).finish()
            }
            Unit
        }
        3 -> {
            val rewarded = v as Boolean
            // The ad info is built from the tuoj field of arg, then reported to the completion
            // callback on target.
            val ad = createAdInfo((arg as tuoj_2).tuoj)
            (target as u90xy1u_2).onRewardedVideoCompleted(ad)
            Unit
        }
        4 -> {
            val state = v as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ic2ljr4_2
            val renderer = target as lwueb_2
            // Three states call updateState on ao9l with null and true. Three others call a on arg
            // with true, false or no argument. An mmncs3_2 instance passes its tdp0 field, and
            // pv8608c and idq2 do nothing.
            when (state) {
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.tdp0_2.p2mn0ns -> {
                    renderer.ao9l.updateState(null, true)
                }
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.tdp0_2.mmncs3 -> {
                    renderer.ao9l.updateState(null, true)
                }
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.tdp0_2.tupbc -> {
                    renderer.ao9l.updateState(null, true)
                }
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.tdp0_2.dt22njyh -> {
                    (arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u90xy1u_2).a(true)
                }
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.tdp0_2.ic2ljr4 -> {
                    (arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u90xy1u_2).a(false)
                }
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.tdp0_2.tdp0 -> 
                {
                    (arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u90xy1u_2).a()
                }
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.mmncs3_2 -> {
                    (arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u90xy1u_2).ic2ljr4(state.tdp0)
                }
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.tdp0_2.pv8608c -> {
                    // nothing
                }
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.tdp0_2.idq2 -> {
                    // nothing
                }
            }
            Unit
        }
        5 -> {
            val coords = v as LayoutCoordinates
            val previous = target as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tupbc_2
            val buttonType = previous.tdp0
            val metrics = Resources.getSystem().displayMetrics
            val density = metrics.density
            // The components of ao9l(0L) are cut to Int before they are divided by the system
            // display density, so fractional pixels are dropped from the offset.
            val offsetX = coords.ao9l(0L).idq2().toInt() / density
            val offsetY = coords.ao9l(0L).p2mn0ns().toInt() / density
            val offset = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.pv8608c(offsetX, offsetY)
            // Size is packed into one Long, with the width in the high 32 bits and the height in
            // the low 32. For example, with density 2.0, (200 shl 32) or 100 gives width 100 and
            // height 50.
            val sizeH = (coords.tdp0() and 4294967295L).toInt() / density
            val sizeW = (coords.tdp0() shr 32).toInt() / density
            val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.dt22njyh(sizeW, sizeH)
            val next = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tupbc_2(buttonType, offset, size)
            // The callback in arg fires only for a non-empty size and a value unequal to the
            // previous one from target. Zero-sized passes and unchanged geometry send nothing.
            if (sizeH > 0f && sizeW > 0f && next != previous) {
                (arg as Function1<Any?, Any?>).invoke(next)
            }
            Unit
        }
        6 -> {
            // The state in arg is set before the callback in target runs, so the callback sees the
            // new value if it reads that state.
            val next = v as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.tupbc_2
            (arg as androidx.compose.runtime.MutableState<Any?>).value = next
            (target as Function1<Any?, Any?>).invoke(next)
            Unit
        }
        7 -> {
            // The factory in target builds a View from the incoming Context and the object in arg.
            // Any other return type fails the cast.
            val context = v as Context
            (target as Function2<Any?, Any?, Any?>).invoke(context, arg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p9j70_2) as View
        }
        8 -> {
            val manager = v as HeadersBuilder
            // Headers from target are appended before those from arg's headers(), so the order of
            // the two sources is fixed.
            manager.appendAll(target as ShowDialogWithModifierRecompose)
            manager.appendAll((arg as SourceBase).headers())
            Unit
        }
        9 -> {
            val block = v as PieceSource
            // Only DetailEffectLambda pieces add anything: their expression is evaluated with the
            // resolver in arg and appended to the end of the deque in target. The branch returns
            // true for every piece, matched or not.
            if (block is DetailEffectLambda) {
                val front = block.value.expression.evaluate(arg as ExpressionResolver)
                (target as ArrayDeque<Any?>).addLast(front)
            }
            true
        }
        10 -> {
            // The callback in target gets the image, possibly null, before the load-reference tag
            // is cleared on the view in arg.
            val resource = v as LoadedImage?
            (target as ImageCallback).invoke(resource)
            (arg as LoadableImage as LoadableImageView).setTag(
                R.id.bitmap_load_references_tag, null
            )
            Unit
        }
        11 -> {
            val scope = v as DrawScope
            // For each particle in the state list, bounds are read from ctx before
            // tdp0().ms365p12() and the transforms. They are passed back with ctx to ihhvnum after
            // drawing, so each particle's transforms stay its own.
            for (particle in (target as MutableState<*>).value as Iterable<Particle>) {
                val ctx = scope.t6e0uq()
                val bounds = ctx.idq2()
                ctx.tdp0().ms365p12()
                val tr = ctx.tdp0
                // A particle at x=10, y=20 with width 8 and height 4 rotates about (14, 22), and
                // its horizontal scale pivots at (14, 20), so the top edge stays fixed.
                tr.tupbc(particle.rotation, Offset(
                    particle.x + particle.width / 2, particle.y + particle.height / 2))
                tr.idq2(particle.scaleX, 1.0f, Offset(
                    particle.x + particle.width / 2, particle.y))
                // A circle uses half the width as its radius and sets its centre's y from the
                // width, not the height. Any shape other than CIRCLE or RECTANGLE draws nothing.
                if (particle.shape == Shapes.CIRCLE) {
                    scope.ctjuuii(
                        Color(particle.color),
                        particle.width / 2,
                        Offset(
                            particle.x + particle.width / 2,
                            particle.y + particle.width / 2
                        )
                    )
                } else if (particle.shape == Shapes.RECTANGLE) {
                    scope.t69296(
                        Color(particle.color),
                        Offset(particle.x, particle.y),
                        Size(particle.width, particle.height)
                    )
                }
                android.support.v4.media.tupbc_2.ihhvnum(ctx, bounds)
            }
            Unit
        }
        12 -> {
            val stateDescription = v as String
            target as ProgressAttrDao
            ViewCompat.t69296(arg as View, stateDescription)
            Unit
        }
        13 -> {
            val inputType = v as KeyboardType
            target as InputBinder
            // Each keyboard type maps to Android InputType flags. The when is exhaustive over
            // KeyboardType, so a new constant needs a new arm here. NUMBER allows a sign and a
            // decimal point.
            val nativeType: Int = when (inputType) {
                KeyboardType.SINGLE_LINE_TEXT -> android.text.InputType.TYPE_CLASS_TEXT
                KeyboardType.MULTI_LINE_TEXT -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
                KeyboardType.PHONE -> android.text.InputType.TYPE_CLASS_PHONE
                KeyboardType.URI -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_URI
                KeyboardType.NUMBER -> android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_SIGNED or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
                KeyboardType.EMAIL -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                KeyboardType.PASSWORD -> android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            val view = arg as DivInputView
            view.setInputType(nativeType)
            // Only multi-line input wraps; every other type scrolls sideways on a single line.
            view.setHorizontallyScrolling(inputType != KeyboardType.MULTI_LINE_TEXT)
            Unit
        }
        14 -> {
            // The holder in target is updated even for a null edit, which clears it. A non-null
            // edit sets the text before the selection, since setting text resets the cursor.
            val next = v as text.diff.TextEdit?
            (target as Ref.ObjectRef<Any?>).element = next
            next?.let { diff ->
                (arg as DivInputView).setText(diff.text())
                (arg as DivInputView).setSelection(diff.cursorPosition)
            }
            Unit
        }
        15 -> {
            val value = v as String
            // Nothing is sent until the key holder in target is filled. Then the value goes to
            // ht8lgn6 on the view in arg, under that key.
            val key = (target as Ref.ObjectRef<Any?>).element
            if (key != null) (arg as Div2View).ht8lgn6(key as String, value)
            Unit
        }
        16 -> {
            (v as Number).toLong()
            val state = (target as ItemCollector).items
            // Values from arg's current() are appended to the items in target, after any items
            // already there.
            state.addAll((arg as ExpressionSource).current().values() as Collection<Any?>)
            Unit
        }
        17 -> {
            val item = v as StateEntry
            // Acts as a predicate: true when the entry id, evaluated with the resolver in target,
            // equals the string in arg.
            item.id.evaluate(target as ExpressionResolver) == (arg as String)
        }
        18 -> {
            val action = v as Action
            val handler = (target as ButtonContentLambda).actionHandler as UrlActionHandler
            val resolver = arg as ExpressionResolver
            val url = action.url
            if ((url?.evaluate(resolver) as Uri?) != null && handler.reference.get() != null) {
                throw ClassCastException()
            }
            Unit
        }
        19 -> {
            val resource = v as LoadedImage?
            if (resource != null) {
                val img = arg as ImageView
                img.visibility = View.VISIBLE
                when (resource) {
                    is DrawableImage -> img.setImageDrawable((resource as DrawableImage).drawable)
                    is BitmapImage -> img.setImageBitmap((resource as BitmapImage).bitmap)
                    else -> { }
                }
            }
            (target as DivPlayerView).visibility = View.VISIBLE
            Unit
        }
        20 -> {
            val state = v as Visibility?
            val adapter = target as VisibleItemsAdapter
            // The visibility map is keyed by the item value, not its index, and an item not yet
            // seen counts as not visible.
            val entry = adapter.visibility[(arg as IndexedValue<*>).value] ?: false
            // Any state except null and GONE counts as visible.
            val isVisible = state != null && state != Visibility.GONE
            val elements = adapter.visibleItems
            if (!entry && isVisible) {
                // The item goes before the first visible item with a larger original index, which
                // keeps the original order. For example, visible indices [0, 3, 5] and item 4 give
                // firstIndex 2, so it lands between 3 and 5; if no index is larger, the item is
                // appended.
                val firstIndex = elements.indexOfFirst { it.index > (arg as IndexedValue<*>).index }
                val index = if (firstIndex != -1) firstIndex else elements.size
                elements.add(index, arg as IndexedValue<*>)
                adapter.onItemInserted(index)
            } else if (entry && !isVisible) {
                // Removal finds the item by equality with the stored IndexedValue, then reports
                // the position it held.
                val index = elements.indexOf(arg as IndexedValue<*>)
                elements.removeAt(index)
                adapter.onItemRemoved(index)
            }
            // The map is updated on every call, so the next call compares against this state.
            adapter.visibility[(arg as IndexedValue<*>).value] = isVisible
            Unit
        }
        21 -> {
            val data = v as Variable
            val current = data.currentValue()
            val typed = current as Any?
            val holder = (target as Ref.ObjectRef<Any?>)
            // The observer in arg is told only when the current value differs, by equals, from the
            // last one stored in target.
            if (holder.element != typed) {
                holder.element = typed
                (arg as ValueObserver).onChanged(typed)
            }
            Unit
        }
        22 -> {
            val variable = v as Variable
            val container = target as ComponentContainer
            // The function in arg runs only for variables whose name has no entry in the
            // container.
            if (container.entries.get(variable.name()) == null) {
                (arg as Function1<Any?, Any?>).invoke(variable)
            }
            Unit
        }
        // The optional function in target runs first, if present; then the required one in arg
        // runs with the same value.
        23 -> {
            (target as Function1<Any?, Any?>?)?.invoke(v)
            (arg as Function1<Any?, Any?>).invoke(v)
            Unit
        }
        24 -> {
            val elements = v as MutableList<Any?>
            // Inserts arg at the Int position in target. An index above the list size throws
            // IndexOutOfBoundsException.
            elements.add(target as Int, arg)
            Unit
        }
        25 -> {
            val variable = v as Variable
            // Non-array variables, and array variables whose value is not a JSONArray, are
            // reported on the view and left as they are. Otherwise the function in arg transforms
            // the array and the result is stored back. The variable is returned in all three
            // cases.
            if (variable !is ArrayVariable) {
                ErrorReporting.reportError((target as Div2View).getView(),
                    IllegalArgumentException("Action requires array variable"))
            } else {
                val value = variable.currentValue()
                if (value == null || value !is org.json.JSONArray) {
                    ErrorReporting.reportError((target as Div2View).getView(),
                        IllegalArgumentException("Invalid variable value"))
                } else {
                    val array = (arg as Function1<Any?, Any?>).invoke(value as Any?) as org.json.JSONArray
                    (variable as ArrayVariable).setArray(array)
                }
            }
            variable
        }
        else -> {
            val result = v as MutableList<Any?>
            target as TypedHolder
            val onFailedTransactions = FailedTransactionsCallback.DEFAULT
            val rawJsons = arg as List<Any?>
            // Wraps the raw JSON list from arg in one insert statement with the default failure
            // callback, and adds it to the incoming list.
            result.add(RawJsonInsertStatement(rawJsons, onFailedTransactions))
            Unit
        }
    }

    /**
     * Kind 1: the layout becomes target and the scroll-effect object becomes arg, matching that
     * branch's casts.
     */
    constructor(scrollState: GridScrollEffectLambda, layout: DivTabsLayout) : this(1, layout, scrollState)

    /**
     * Kind 25: the view is used for error reporting, and the function transforms the array.
     */
    constructor(view: Div2View, function: Function1<*, *>) : this(25, view, function as Lambda<*>)

    /**
     * Kind 0: only the layout and tabs are stored.
     */
    constructor(layout: DivTabsLayout, scrollState: GridScrollEffectLambda, tabs: TabsModel) : this(0, layout, tabs)

    /**
     * Kind 18: only the button and resolver are stored.
     */
    constructor(
        button: ButtonContentLambda,
        view: Div2View,
        resolver: ExpressionResolver,
        layout: DivStateLayout
    ) : this(18, button, resolver)

    /**
     * Kind 22: the container is checked for the name, and the function is called when the name is
     * missing.
     */
    constructor(container: ComponentContainer, function: Function1<*, *>) : this(22, container, function as Lambda<*>)
}
