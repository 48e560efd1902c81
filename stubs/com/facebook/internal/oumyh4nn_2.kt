// Stand-in for the Facebook SDK's feature-check callback (not served here): told whether a feature
// is on. Only the member the app calls.
package com.facebook.internal

fun interface oumyh4nn_2 {
    fun ic2ljr4(enabled: Boolean)
}
