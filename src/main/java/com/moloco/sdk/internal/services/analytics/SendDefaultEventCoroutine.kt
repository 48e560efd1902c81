/*
 * Builds an event of the given type with GridScrollEffect and the configured eventUrl, then hands
 * it to persistentHttpRequest, which must be a GridScrollEffectLambda or the cast throws.
 */
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.GridScrollEffect
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.GridScrollEffectLambda

suspend fun AnalyticsDependencies.sendDefaultEvent(eventType: Long) {
    val eventData = customUserEventBuilderService.buildEvent(eventType, GridScrollEffect, configService.config.eventUrl)
    (persistentHttpRequest as GridScrollEffectLambda).send(eventData)
}
