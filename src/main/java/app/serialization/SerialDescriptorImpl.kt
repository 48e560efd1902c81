/*
 * Holds a serial descriptor built from a DescriptorBuilder, turning the builder's element lists
 * into arrays at construction so that per-index lookups are plain array reads. A name-to-index map
 * serves getElementIndex. The hash comes from hashCodeImpl over the type parameter descriptors, is
 * computed on the first hashCode call and is cached for later calls.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import serialinternal.DescriptorMarker
import serialinternal.compactArray
import kotlinx.serialization.descriptors.SerialKind

class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor?>,
    builder: DescriptorBuilder,
) : SerialDescriptor, DescriptorMarker {

    override val annotations: List<Annotation> = builder.annotations
    val elementNameSet: HashSet<String> = builder.elementNames.toHashSet()

    val elementNames: Array<String> = builder.elementNames.toTypedArray()
    val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.compactArray()
    val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    val elementOptional: BooleanArray = builder.elementOptionality.toBooleanArray()

    /**
     * With duplicate names the last index wins, so names a, b, a map "a" to 2 and "b" to 1.
     */
    val elementIndices: Map<String, Int> = elementNames.withIndex()
        .map { it.value to it.index }
        .toMap()

    val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.compactArray()
    val hashCodeLazy: Lazy<Int> = lazy { hashCodeImpl(typeParameterDescriptors) }

    // -3 marks an unknown element name
    override fun getElementIndex(name: String): Int = elementIndices.getOrElse(name) { -3 }
    override val isNullable: Boolean get() = false
    override val isInline: Boolean get() = false

    /**
     * An index outside the array's bounds throws ArrayIndexOutOfBoundsException, as do the other
     * index lookups below.
     */
    override fun getElementName(index: Int): String = elementNames[index]
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override val elementNameSetValue: Set<String> get() = elementNameSet
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * Equality checks the serial name, the type parameters and the element count, and for each
     * element only its descriptor's serialName and kind; element names, annotations and
     * optionality are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // The loop runs to elementsCount, so both descriptors must hold at least that many element
        // descriptors.
        for (i in 0 until elementsCount) {
            if (elementDescriptors[i].serialName != other.getElementDescriptor(i).serialName ||
                elementDescriptors[i].kind != other.getElementDescriptor(i).kind
            ) {
                return false
            }
        }
        return true
    }

    /**
     * For serialName Point with elements x and y of kotlin.Int, this gives "Point(x: kotlin.Int,
     * y: kotlin.Int)".
     */
    override fun toString(): String =
        (0 until elementsCount)
            .joinToString(
                prefix = serialName + '(',
                postfix = ")",
                separator = ", ",
                transform = { "${elementNames[it]}: ${elementDescriptors[it].serialName}" },
            )
}
