package serialinternal

import kotlinx.serialization.descriptors.SerialDescriptor

private val EMPTY_DESCRIPTORS = arrayOf<SerialDescriptor>()

/** The descriptors as an array; a null or empty list gives one shared empty array. */
@Suppress("UNCHECKED_CAST")
fun List<SerialDescriptor?>?.compactArray(): Array<SerialDescriptor> =
    if (isNullOrEmpty()) EMPTY_DESCRIPTORS else (this as List<SerialDescriptor>).toTypedArray()
