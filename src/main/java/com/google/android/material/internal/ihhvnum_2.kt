package com.google.android.material.internal

/**
 * The app's own holder of one banner slot (the name places it in a library package; not part of
 * Material): the loaded ad [tuoj] of type [A] (null until one is loaded) and the stats tracker
 * [u90xy1u] the shared banner listener reports to while the slot's container is attached. [L] is
 * the listener type the slot's banner is shown with.
 */
class ihhvnum_2<A, L> {
    @JvmField
    var tuoj: A? = null

    @JvmField
    var u90xy1u: ((Boolean) -> Unit)? = null
}
