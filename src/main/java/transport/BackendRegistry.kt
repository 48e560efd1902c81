package transport

import android.content.Context

/**
 * Registry of the transport backends declared in the manifest; it keeps the application context
 * and the creation-context source the backends are built with.
 */
class BackendRegistry(@JvmField val context: Context, @JvmField val creationContextSource: CreationContextSource)
