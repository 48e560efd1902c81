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

class PageContentLambda(
    val currentPage: Int,
    val itemsPerPage: Int,
    val pageContent: ComposableLambdaImpl,
) : Function4<Modifier, PageCount, Composer, Int, Unit> {
    override fun invoke(
        modifier: Modifier,
        paramScope: PageCount,
        composer: Composer,
        changed: Int,
    ) {
        // The low bits 0x6 carry the modifier's state: 0x4 means it changed and 0x2 means it did
        // not. Bits the caller already set are kept and not checked again.
        val i = changed or when {
            changed and 0x6 == 0 -> when {
                composer.changed(modifier) -> 0x4
                else -> 0x2
            }

            else -> 0
        }
        // Bits 0x30 do the same for paramScope: 0x20 means it changed and 0x10 means it did not.
        val i2 = when {
            changed and 0x30 == 0 -> i or when {
                composer.changed(paramScope) -> 0x20
                else -> 0x10
            }

            else -> i
        }
        // 0x92 means both arguments are unchanged and the force bit 0x1 is clear. Only then, and
        // only if the composer is skipping, is the body skipped.
        if (i2 and 0x93 == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only a page inside [0, itemsPerPage) gets its content; any other gets an empty box
            val isInPage = currentPage >= 0 && currentPage < itemsPerPage
            when {
                isInPage -> {
                    // The two branches use different group keys, so moving between them replaces
                    // the group instead of reusing slots.
                    composer.startReplaceGroup(-989158879)
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val groupCache = composer.currentCompositionLocalMap
                    val composedModifier = composer.materializeModifier(modifier)
                    val supplier = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // A new node is created on first insertion; otherwise the existing node is
                    // reused.
                    if (composer.inserting) {
                        composer.createNode(supplier)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(groupCache, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        android.support.v4.media.tupbc_2.ao9l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(composedModifier, ComposeUiNode.SetModifier)
                    // Shifting right by 3 moves paramScope's bits into the first parameter slot,
                    // so 0x20 becomes 0x4.
                    pageContent.invoke(paramScope, composer, i2 shr 0x3 and 0xe)
                    composer.endNode()
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(-31910073)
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
