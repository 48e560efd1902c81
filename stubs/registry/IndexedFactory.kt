// Stand-in for a counter holder of the Facebook SDK's instrument module (the SDK is served, but not
// under the names and members the app calls); the crash handler only makes one with its size and
// reads nothing from it.
package registry

class IndexedFactory(@JvmField val size: Int)
