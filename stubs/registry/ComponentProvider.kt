// Stand-in for Firebase's component factory (the SDK is served, but not under the names and members
// the app calls): builds one component from the container. Only the member the app calls.
package registry

import lookup.ComponentLookup

fun interface ComponentProvider {
    fun create(container: ComponentLookup): Any
}
