// Stand-in for the Facebook SDK's background runner of a request batch (the SDK is served, but not
// under the names and members the app calls): it sends each request of the batch on the executor it
// is given. Only the members the app calls.
package com.facebook

import java.util.concurrent.Executor

class iyndfz_2(@JvmField val batch: u4v8mx_2) {
    fun executeOnExecutor(executor: Executor): iyndfz_2 {
        executor.execute { batch.forEach { it.send() } }
        return this
    }
}
