package com.moloco.sdk.acm.http

import services.ServiceRegistry

internal class ApiServiceProvider private constructor(
    private val variant: Int,
) : () -> Any? {
    // Variant 0 builds the service from the configured client and URL; any other variant resolves through the registry.
    override fun invoke(): Any? = when (variant) {
        0 -> ButtonRecomposeLambda(
            httpClient = AnalysisPlatform.httpClient,
            apiUrl = AnalysisPlatform.apiUrl,
        )
        else -> ServiceRegistry.resolve(BannerEvents.variant)
    }

    companion object {
        /**
         * Both instances are shared, but invoke caches nothing, so every call builds or resolves
         * the service anew.
         */
        val serviceFactory = ApiServiceProvider(0)
        val fallbackFactory = ApiServiceProvider(1)
    }
}
