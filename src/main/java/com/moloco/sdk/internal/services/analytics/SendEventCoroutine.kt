/*
 * Works like sendDefaultEvent, but wraps context in an EventWithDuration and targets
 * timedEventUrl; persistentHttpRequest must again be a GridScrollEffectLambda, or the cast throws.
 */
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventWithDuration
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.GridScrollEffectLambda

suspend fun AnalyticsDependencies.sendEvent(eventType: Long, context: Long) {
    val eventData = customUserEventBuilderService.buildEvent(eventType, EventWithDuration(context), configService.config.timedEventUrl)
    (persistentHttpRequest as GridScrollEffectLambda).send(eventData)
}
