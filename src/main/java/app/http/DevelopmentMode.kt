/*
 * Reads the io.ktor.development system property once; anything but "true", in any case, gives
 * false.
 */
package app.http

/**
 * Development mode detection
 */
object DevelopmentMode {
    val isDevelopment: Boolean = System.getProperty("io.ktor.development")?.toBoolean() ?: false
}
