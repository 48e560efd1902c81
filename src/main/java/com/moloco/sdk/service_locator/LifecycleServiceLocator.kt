/*
 * Supplies a ServiceRegistry on each call by pairing the process-wide Android lifecycle with the
 * lifecycle tracker taken from AnalyticsServices; INSTANCE is the shared zero-arity instance.
 */
package com.moloco.sdk.service_locator

import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.services.ServiceRegistry
import kotlin.jvm.internal.Lambda

/**
 * service locator default implementation
 */
internal class LifecycleServiceLocator(arity: Int) : Lambda<Any>(arity), () -> Any {
    companion object {
        @JvmField
        val INSTANCE = LifecycleServiceLocator(0)
    }

    /**
     * Nothing is cached, so every call builds a fresh ServiceRegistry.
     */
    override fun invoke(): Any {
        val androidLifecycleService =
            ProcessLifecycleOwner.get().lifecycle

        val lifecycleAnalyticsTracker = AnalyticsServices.lifecycleTracker.value

        return ServiceRegistry(androidLifecycleService, lifecycleAnalyticsTracker)
    }
}
