package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

class ButtonRecomposeLambda(
    val pageIndex: Int,
    val pageCount: Int,
    val pageContent: ComposableLambdaImpl,
) : Function4<Modifier, PageCount, Composer, Int, Unit> {
    override fun invoke(
        modifier: Modifier,
        pageCount: PageCount,
        composer: Composer,
        changed: Int,
    ) {
        // The modifier's change state goes into bits 0x6 unless the caller already supplied it.
        var i = changed or when {
            changed and 0x6 == 0 -> when {
                composer.changed(modifier) -> 0x4
                else -> 0x2
            }
            else -> 0x0
        }

        // The change state of the PageCount argument goes into bits 0x30.
        i = i or when {
            changed and 0x30 == 0 -> when {
                composer.changed(pageCount) -> 0x20
                else -> 0x10
            }
            else -> 0x0
        }

        // 正常跳过
        if (i and 0x93 == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only a page inside [0, pageCount) gets its content; any other gets an empty box
            when {
                // `this.pageCount` is the Int bound, not the PageCount parameter of the same name.
                // A negative or too-large pageIndex falls through to the empty box.
                pageIndex >= 0 && pageIndex < this.pageCount -> {
                    // This group key must differ from the empty branch's key, so a page going out
                    // of range replaces the group.
                    composer.startReplaceGroup(-677868869)
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val groupCache = composer.currentCompositionLocalMap
                    val composedModifier = composer.materializeModifier(modifier)
                    val supplier = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    when {
                        composer.inserting -> composer.createNode(supplier)
                        else -> composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(groupCache, ComposeUiNode.SetResolvedCompositionLocals)
                    val function0 = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insertion, or when it differs from the remembered
                    // value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        android.support.v4.media.tupbc_2.ao9l(compositeKeyHash, composer, compositeKeyHash, function0)
                    }
                    Updater<ComposeUiNode>(composer).set(composedModifier, ComposeUiNode.SetModifier)
                    // i shr 3 and 0xe gives pageContent the PageCount bits in its first slot, so
                    // 0x10 becomes 0x2.
                    pageContent.invoke(pageCount, composer, i shr 0x3 and 0xe)
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                else -> {
                    // The empty box still opens its own group, which keeps the slot table
                    // balanced.
                    composer.startReplaceGroup(809415677)
                    Box(
                        Modifier,
                        composer,
                        0x6,
                    )
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
