package com.moloco.sdk.internal.publisher

/**
 * The project's own helpers that stand in this package under this name (only the members written
 * so far; the save-path, duration and file helpers other files call are still missing).
 */
object cv6bbft_2 {
    /**
     * Normalises an attribution value before it is stored and reported: a missing or blank value
     * counts as absent (null); anything else is kept as given.
     */
    @JvmStatic
    fun j1922h1(value: String?): String? = if (value.isNullOrBlank()) null else value
}
