package com.m360.mobile.course.data

import com.m360.mobile.util.Id
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** An Id as its raw string; the plugin passes the serializer of T, which is not needed. */
class IdSerializer<T>(@Suppress("UNUSED_PARAMETER") type: KSerializer<T>) : KSerializer<Id<T>> {
    override val descriptor = PrimitiveSerialDescriptor("Id", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: Id<T>) = encoder.encodeString(value.raw)
    override fun deserialize(decoder: Decoder) = Id<T>(decoder.decodeString())
}
