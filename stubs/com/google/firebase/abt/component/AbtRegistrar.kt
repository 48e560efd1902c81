// Stand-in for Firebase A/B testing's component registrar (the SDK is served, but not under the
// names and members the app calls): it builds the A/B testing component, which here holds nothing
// and runs no experiment. Only the member the app calls.
package com.google.firebase.abt.component

import lookup.ComponentLookup

object AbtRegistrar {
    /** The A/B testing component for [container]. */
    class AbtComponent(@JvmField val container: ComponentLookup)

    @JvmStatic
    fun tdp0(container: ComponentLookup): Any = AbtComponent(container)
}
