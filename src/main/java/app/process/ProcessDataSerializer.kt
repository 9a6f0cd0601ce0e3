/*
 * Serializes ProcessData as a structure of two required elements, pid at index 0 and uuid at index
 * 1, in the same shape the serialization plugin generates. The descriptor, childSerializers,
 * serialize and deserialize all depend on that index order. deserialize reads elements in whatever
 * order the decoder supplies them, records which ones it saw, and fails with a missing-field
 * exception unless both arrived. The file-wide suppression lets the object call kotlinx internals
 * such as GeneratedSerializer and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.process

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A [KSerializer] for [ProcessData] using the Kotlinx Serialization framework.
 */
@OptIn(InternalSerializationApi::class)
object ProcessDataSerializer : GeneratedSerializer<ProcessData> {
    /**
     * Elements are numbered in the order they are added, and the false flag marks each as required
     * rather than optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.google.firebase.sessions.ProcessData", this, 2).apply {
            addElement("pid", false)
            addElement("uuid", false)
        }

    /**
     * Array order must match the element indices, so the Int serializer is for pid and the String
     * serializer is for uuid.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())

    override fun serialize(
        encoder: Encoder,
        value: ProcessData
    ) {
        // Both elements are written in index order inside one begin/end structure pair.
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeIntElement(descriptor, 0, value.pid)
        compositeEncoder.encodeStringElement(descriptor, 1, value.uuid)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProcessData {
        // Separate presence flags are needed because the defaults 0 and null cannot show whether a
        // field was actually decoded.
        var hasPid = false
        var pid = 0
        var hasUuid = false
        var uuid: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        // Formats may return indices in any order, and a repeated index simply overwrites the
        // earlier value.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> pid = compositeDecoder.decodeIntElement(descriptor, 0).also { hasPid = true }
                1 -> uuid = compositeDecoder.decodeStringElement(descriptor, 1).also { hasUuid = true }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Both fields are required.
        if (!hasPid || !hasUuid) {
            // The first argument is a bitmask of seen fields and 3 is the required mask; with only
            // pid seen, 1 versus 3 reports uuid as missing.
            throwMissingFieldException((if (hasPid) 1 else 0) or (if (hasUuid) 2 else 0), 3, descriptor)
        }
        // The non-null assertion on uuid cannot fail here because hasUuid was checked above.
        return ProcessData(
            pid = pid,
            uuid = uuid!!
        )
    }
}
