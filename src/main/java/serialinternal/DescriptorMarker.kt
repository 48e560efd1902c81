package serialinternal

/** A serial descriptor that keeps the set of its element names at hand. */
interface DescriptorMarker {
    val elementNameSetValue: Set<String>
}
