// Stand-in for the Facebook SDK's graph request batch (the SDK is served, but not under the names
// and members the app calls): the requests to run together. Only the members the app calls.
package com.facebook

class u4v8mx_2(requests: Collection<pdaagp_2>) : AbstractList<pdaagp_2>() {
    private val requests = ArrayList(requests)

    override val size: Int get() = requests.size

    override fun get(index: Int): pdaagp_2 = requests[index]
}
