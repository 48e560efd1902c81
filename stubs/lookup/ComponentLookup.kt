// Stand-in for Firebase's component container (not served here): where a component factory looks
// up the components it needs. The app calls no member of it.
package lookup

interface ComponentLookup
