package inject

/** A factory that always hands back the one instance it was given. */
class InstanceHolder(@JvmField val instance: Any) : ValueFactory {
    override fun get(): Any = instance
}
