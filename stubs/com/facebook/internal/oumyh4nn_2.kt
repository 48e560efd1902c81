// Stand-in for the Facebook SDK's feature-check callback (the SDK is served, but not under the
// names and members the app calls): told whether a feature is on. Only the member the app calls.
package com.facebook.internal

fun interface oumyh4nn_2 {
    fun ic2ljr4(enabled: Boolean)
}
