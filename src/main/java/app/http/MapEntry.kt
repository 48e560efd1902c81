package app.http

/** A plain map entry holding the key and value it was given. */
class MapEntry<K, V>(override val key: K, override val value: V) : Map.Entry<K, V> {
    override fun toString(): String = "$key=$value"
}
