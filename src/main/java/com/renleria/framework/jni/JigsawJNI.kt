package com.renleria.framework.jni

import java.util.Properties

/**
 * The app's keys and endpoints. They used to come from a native library; here each comes from a
 * setting instead: the system property `jigsaw.<name>`, else the `<name>` entry of the class-path
 * resource `jigsaw-jni.properties`, else empty. None of the original values is kept.
 * The debug password is never given, so the debug gate stays closed.
 */
object JigsawJNI {

    private val resource: Properties by lazy {
        Properties().apply {
            JigsawJNI::class.java.classLoader?.getResourceAsStream("jigsaw-jni.properties")?.use { load(it) }
        }
    }

    private fun setting(name: String): String =
        System.getProperty("jigsaw.$name") ?: resource.getProperty(name) ?: ""

    @JvmStatic
    fun thinkingDataId(): String = setting("thinkingDataId")

    @JvmStatic
    fun thinkingDataUrl(): String = setting("thinkingDataUrl")

    /** Salt that SignInterceptor puts before the sorted query when signing a request. */
    @JvmStatic
    fun signValue(): String = setting("signValue")

    /** No password matches. */
    @JvmStatic
    fun debugPassword(): String? = null
}
