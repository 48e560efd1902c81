package random

/** Holds one java.util.Random per thread (kind 0), created on the thread's first get(). */
class AdState(val kind: Int) : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
