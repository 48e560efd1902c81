package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Collects the elements of a class descriptor before [SerialDescriptorImpl] is built from it: the
 * lists run in parallel, one entry per element in the order they were added.
 */
class DescriptorBuilder(val serialName: String) {
    var annotations: List<Annotation> = emptyList()
    val elementNames: MutableList<String> = ArrayList()
    val elementDescriptors: MutableList<SerialDescriptor> = ArrayList()
    val elementAnnotations: MutableList<List<Annotation>> = ArrayList()
    val elementOptionality: MutableList<Boolean> = ArrayList()
    private val uniqueNames: MutableSet<String> = HashSet()

    companion object {
        /** Adds an element; each name may be added once only. */
        @JvmStatic
        fun element(
            builder: DescriptorBuilder,
            elementName: String,
            descriptor: SerialDescriptor,
            annotations: List<Annotation> = emptyList(),
            isOptional: Boolean = false,
        ) {
            require(builder.uniqueNames.add(elementName)) {
                "Element with name '$elementName' is already registered in ${builder.serialName}"
            }
            builder.elementNames.add(elementName)
            builder.elementDescriptors.add(descriptor)
            builder.elementAnnotations.add(annotations)
            builder.elementOptionality.add(isOptional)
        }
    }
}

/**
 * The hash that goes with [SerialDescriptorImpl.equals]: serial name, type parameters, and each
 * element's serial name and kind.
 */
fun SerialDescriptor.hashCodeImpl(typeParams: Array<SerialDescriptor>): Int {
    var result = serialName.hashCode()
    result = 31 * result + typeParams.contentHashCode()
    var namesHash = 1
    var kindHash = 1
    for (i in 0 until elementsCount) {
        val element = getElementDescriptor(i)
        namesHash = 31 * namesHash + element.serialName.hashCode()
        kindHash = 31 * kindHash + element.kind.hashCode()
    }
    result = 31 * result + namesHash
    return 31 * result + kindHash
}
