// Stand-in for Firebase's component container (the SDK is served, but not under the names and
// members the app calls): where a component factory looks up the components it needs. The app calls
// no member of it.
package lookup

interface ComponentLookup
