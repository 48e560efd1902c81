// Stand-in for the Facebook SDK's feature list (not served here): the features the app asks about.
package com.facebook.internal

enum class u90xy1u_2 {
    CrashShield,
    ThreadCheck,
}
