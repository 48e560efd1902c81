/*
 * Bundles the transport, event builder and config source that the sendDefaultEvent and sendEvent
 * extensions read; configService supplies the URL each event is sent to.
 */
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.internal.services.events.BehaviorType
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.BackgroundContentLambda

class AnalyticsDependencies(
    val persistentHttpRequest: BackgroundContentLambda,
    val customUserEventBuilderService: CustomUserEventBuilderService,
    val configService: BehaviorType
)
