// Stand-in for a counter holder of the Facebook SDK's instrument module (not served here); the crash
// handler only makes one with its size and reads nothing from it.
package registry

class IndexedFactory(@JvmField val size: Int)
