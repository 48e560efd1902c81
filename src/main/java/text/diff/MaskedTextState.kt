/*
 * Keeps masked text whose mask data, in mode 1, is rebuilt from the raw value whenever
 * BoundsCallback.clean yields a different template; mode 0 leaves editing to the base class. Raw
 * writes and edits both re-derive the template and swap in new mask data that keeps the current
 * flag. After that, an edit is either committed incrementally or rebuilt from the raw value with
 * the cursor placed again.
 */
package text.diff

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.idq2
import errors.ErrorHandler
import java.util.regex.PatternSyntaxException

/**
 * 带掩码的文本状态。
 *
 * - mode = 0：使用传入的掩码数据。
 * - mode = 1：由原始值经 BoundsCallback 推导掩码模板，模板变化时更新掩码数据。
 *
 */
internal class MaskedTextState private constructor(
    initialMaskData: BannerEvents,
    val onError: ErrorHandler,
    val mode: Int,
) : BannerAdWrapper(initialMaskData) {

    /**
     * 传入初始掩码数据与 onError，mode = 0。
     */
    constructor(initialMaskData: BannerEvents, onError: ErrorHandler) : this(initialMaskData, onError, 0)

    /**
     * 仅传入 onError，以 BoundsCallback.DEFAULT 为初始掩码，mode = 1。
     */
    constructor(onError: ErrorHandler) : this(BoundsCallback.DEFAULT, onError, 1)

    override fun reportError(e: PatternSyntaxException) {
        onError(e)
    }

    override fun setRawValue(newRawValue: String) {
        if (mode == 1) {
            // 由原始值推导掩码模板，与当前模板不同时更新掩码数据。
            var nextTemplate: String? = BoundsCallback.clean(newRawValue)
            if (nextTemplate == maskData.value) nextTemplate = null
            nextTemplate?.let {
                val nextMask = BannerEvents(it, BoundsCallback.limit, maskData.flag)
                // The mask is swapped before the base call so the raw value is laid out under the
                // new template.
                updateMaskData(nextMask, false)
            }
        }
        super.setRawValue(newRawValue)
    }

    override fun updateValue(newValue: String, cursorPosition: Int?) {
        if (mode == 1) {
            val oldDisplay = maskedText()
            var diff = idq2.aw3hbw6(oldDisplay, newValue)

            // 传入光标位置时，以光标位置减去新增字符数作为变更起点
            if (cursorPosition != null) {
                // For example, cursor 5 after adding 2 characters gives start 3, while cursor 1
                // with 3 added would be -2 and is clamped to 0.
                val safeStart = (cursorPosition - diff.added).coerceAtLeast(0)
                diff = TextDiff(safeStart, diff.added, diff.removed)
            }

            // Captured before applyDiff so the raw change can still be measured after a template
            // switch.
            val oldRaw = rawValue()

            val committedCursor = applyDiff(diff, newValue)
            val newRaw = rawValue()

            // 由新的原始值推导掩码模板；与当前模板相同则直接提交变更。
            var nextTemplate: String? = BoundsCallback.clean(newRaw)
            if (nextTemplate == maskData.value) nextTemplate = null
            if (nextTemplate == null) {
                commitDiff(diff, committedCursor)
            } else {
                // 模板变化：更新掩码数据，并以新的原始值重建
                updateMaskData(BannerEvents(nextTemplate, BoundsCallback.limit, maskData.flag), false)

                // The diff's offsets belong to the previous mask, so the text is rebuilt from
                // newRaw instead of committing the diff.
                updateValueInternal(0, null, newRaw)

                // 按原始值的变化定位光标：跳过 start + added 个动态字符
                val finalDiff = idq2.aw3hbw6(oldRaw, newRaw)
                val targetRaw = finalDiff.start + finalDiff.added
                var c = 0
                var pi = 0
                // For example, keys [lambda, fixed, lambda, lambda] with target 2 stop at index 3,
                // which is already a lambda, so the cursor ends at 3.
                while (pi < keys().size && c < targetRaw) {
                    if (keys()[pi] is CollectionGridKeyLambda) c++
                    pi++
                }
                // 再移到下一个动态字符处
                while (pi < keys().size && keys()[pi] !is CollectionGridKeyLambda) pi++
                this.cursorPosition = pi
            }
        } else {
            super.updateValue(newValue, cursorPosition)
        }
    }


}
