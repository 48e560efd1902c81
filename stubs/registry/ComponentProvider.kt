// Stand-in for Firebase's component factory (not served here): builds one component from the
// container. Only the member the app calls.
package registry

import lookup.ComponentLookup

fun interface ComponentProvider {
    fun create(container: ComponentLookup): Any
}
