/*
 * Exposes wall-clock epoch milliseconds as a function value.
 */
package app.jigsaw.util

val TimeProvider: () -> Long = System::currentTimeMillis
