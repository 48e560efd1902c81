package option

/** An option that can be switched on or off. */
open class BaseOption(@JvmField val enable: Boolean)
