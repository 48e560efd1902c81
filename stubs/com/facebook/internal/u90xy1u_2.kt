// Stand-in for the Facebook SDK's feature list (the SDK is served, but not under the names and
// members the app calls): the features the app asks about.
package com.facebook.internal

enum class u90xy1u_2 {
    CrashShield,
    ThreadCheck,
}
