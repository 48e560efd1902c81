/*
 * Defines the ad's text composables, which differ in style. Four of them (description, headline,
 * caption and CTA) share one body and vary only in the key passed to u90xy1u, font size (12, 15,
 * 10, 12), weight, and the branch number (3, 5, 2, 4) given to ButtonLambda. Each one opens a
 * group, folds per-argument change bits into changed2, then either skips via aw3hbw6 or calls
 * NativeAdText with remapped flags. Finally it stores a lambda holding the original arguments on
 * the object returned by hhboudin(), if there is one. sponsoredLabel follows the same order with a
 * resource string, its own color and NativeAdBranchLambda.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import com.moloco.sdk.SdkStrings
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeAdViewTask

/**
 * Color shared by the four text helpers; sponsoredLabel passes its own color instead.
 */
@JvmField
val textColor: Long = ColorKt.tupbc(0xFF505050)

@JvmField
val semiBoldWeight: FontWeight = FontWeight.ao9l

/**
 * mediumWeight is used by description, caption and sponsored texts; semiBoldWeight by headline and
 * CTA.
 */
@JvmField
val mediumWeight: FontWeight = FontWeight.tuoj

fun descriptionText(
    modifier: Modifier,
    text: String,
    viewProvider: NativeAdViewTask?,
    composer: Composer,
    changed: Int
) {
    val composer2 = composer.u90xy1u(-1732997877)
    // Marks which arguments changed since the last composition.
    var changed2 = changed or 6
    // Bits 4–6 (mask 112) belong to text; when the caller gave none, p9j70 decides between 32 and
    // 16. Bits 7–9 (mask 896) play the same role for viewProvider with 256 and 128.
    if ((changed and 112) == 0) {
        changed2 = changed2 or (if (composer2.p9j70(text)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        changed2 = changed2 or (if (composer2.p9j70(viewProvider)) 256 else 128)
    }
    val modifier2: Modifier

    // For example, with changed = 0 and both text and viewProvider reported unchanged, changed2 =
    // 6|16|128 = 150, and 150 and 731 = 146, so the call can skip. If text is reported changed,
    // changed2 = 166, and 166 and 731 = 130, so NativeAdText runs.
    if ((changed2 and 731) == 146 && composer2.ic2ljr4()) {
        composer2.aw3hbw6()
        modifier2 = modifier
    } else {
        modifier2 = Modifier
        val fontSize = TextUnitKt.ic2ljr4(12)
        // In the flags word, the modifier and text bits stay in place. The viewProvider bits (7–9)
        // are shifted left by 12 into bits 19–21, which is NativeAdText's seventh argument, and
        // 0x36180 supplies constant bits for the fixed style arguments.
        NativeAdText(
            modifier2,
            text,
            textColor,
            0,
            mediumWeight,
            fontSize,
            viewProvider,
            composer2,
            (changed2 and 14) or 0x36180 or (changed2 and 112) or (changed2 shl 12 and 0x380000),
            8
        )
    }
    // The stored lambda receives the caller's changed, not changed2, so on replay the change bits
    // are worked out again.
    composer2.hhboudin()?.tupbc = ButtonLambda(
        modifier2,
        text,
        viewProvider,
        changed,
        3
    )
}

fun headlineText(
    modifier: Modifier,
    text: String,
    viewProvider: NativeAdViewTask?,
    composer: Composer,
    changed: Int
) {
    // The sequence matches descriptionText, with size 15, semiBoldWeight and ButtonLambda branch
    // 5.
    val composer2 = composer.u90xy1u(278499386)
    var changed2 = changed or 6
    if ((changed and 112) == 0) {
        changed2 = changed2 or (if (composer2.p9j70(text)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        changed2 = changed2 or (if (composer2.p9j70(viewProvider)) 256 else 128)
    }
    val modifier2: Modifier

    if ((changed2 and 731) == 146 && composer2.ic2ljr4()) {
        composer2.aw3hbw6()
        modifier2 = modifier
    } else {
        modifier2 = Modifier
        val fontSize = TextUnitKt.ic2ljr4(15)
        NativeAdText(
            modifier2,
            text,
            textColor,
            0,
            semiBoldWeight,
            fontSize,
            viewProvider,
            composer2,
            (changed2 and 14) or 0x36180 or (changed2 and 112) or (changed2 shl 12 and 0x380000),
            8
        )
    }
    composer2.hhboudin()?.tupbc = ButtonLambda(
        modifier2,
        text,
        viewProvider,
        changed,
        5
    )
}

fun captionText(
    modifier: Modifier,
    text: String,
    viewProvider: NativeAdViewTask?,
    composer: Composer,
    changed: Int
) {
    // The sequence matches descriptionText, with size 10 and ButtonLambda branch 2.
    val composer2 = composer.u90xy1u(-2133307061)
    var changed2 = changed or 6
    if ((changed and 112) == 0) {
        changed2 = changed2 or (if (composer2.p9j70(text)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        changed2 = changed2 or (if (composer2.p9j70(viewProvider)) 256 else 128)
    }
    val modifier2: Modifier

    if ((changed2 and 731) == 146 && composer2.ic2ljr4()) {
        composer2.aw3hbw6()
        modifier2 = modifier
    } else {
        modifier2 = Modifier
        val fontSize = TextUnitKt.ic2ljr4(10)
        NativeAdText(
            modifier2,
            text,
            textColor,
            0,
            mediumWeight,
            fontSize,
            viewProvider,
            composer2,
            (changed2 and 14) or 0x36180 or (changed2 and 112) or (changed2 shl 12 and 0x380000),
            8
        )
    }
    composer2.hhboudin()?.tupbc = ButtonLambda(
        modifier2,
        text,
        viewProvider,
        changed,
        2
    )
}

fun sponsoredLabel(modifier: Modifier, composer: Composer, changed: Int) {
    var changed2 = changed
    val composer2 = composer.u90xy1u(1361412042)
    // Here the modifier is the only argument that gets change bits (bits 1–3): 4 if p9j70 reports
    // a change, 2 if not.
    if ((changed and 14) == 0) {
        changed2 = changed or (if (composer2.p9j70(modifier)) 4 else 2)
    }
    // For example, with changed = 0 and an unchanged modifier, 2 and 11 = 2, so the call may skip.
    // The replay lambda passes changed or 1, giving 3, and 3 and 11 = 3, so sponsoredLabel always
    // renders on replay.
    if ((changed2 and 11) == 2 && composer2.ic2ljr4()) {
        composer2.aw3hbw6()
    } else {
        // The text comes from the SdkStrings.moloco_sponsored resource, and viewProvider is passed
        // as null.
        val s = StringResources_androidKt.tdp0(SdkStrings.moloco_sponsored, composer2)
        val fontSize = TextUnitKt.ic2ljr4(8)
        NativeAdText(
            modifier,
            s,
            ColorKt.tupbc(0xFF969696),
            0,
            mediumWeight,
            fontSize,
            null,
            composer2,
            (changed2 and 14) or 0x1b6180,
            8
        )
    }
    composer2.hhboudin()?.tupbc = NativeAdBranchLambda(modifier, changed, 0)
}

fun ctaText(
    modifier: Modifier,
    text: String,
    viewProvider: NativeAdViewTask?,
    composer: Composer,
    changed: Int
) {
    // The sequence matches descriptionText, with semiBoldWeight and ButtonLambda branch 4.
    val composer2 = composer.u90xy1u(93565948)
    var changed2 = changed or 6
    if ((changed and 112) == 0) {
        changed2 = changed2 or (if (composer2.p9j70(text)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        changed2 = changed2 or (if (composer2.p9j70(viewProvider)) 256 else 128)
    }
    val modifier2: Modifier

    if ((changed2 and 731) == 146 && composer2.ic2ljr4()) {
        composer2.aw3hbw6()
        modifier2 = modifier
    } else {
        modifier2 = Modifier
        val fontSize = TextUnitKt.ic2ljr4(12)
        NativeAdText(
            modifier2,
            text,
            textColor,
            0,
            semiBoldWeight,
            fontSize,
            viewProvider,
            composer2,
            (changed2 and 14) or 0x36180 or (changed2 and 112) or (changed2 shl 12 and 0x380000),
            8
        )
    }
    composer2.hhboudin()?.tupbc = ButtonLambda(
        modifier2,
        text,
        viewProvider,
        changed,
        4
    )
}
