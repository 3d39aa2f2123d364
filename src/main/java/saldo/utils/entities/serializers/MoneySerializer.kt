/*
 * Encodes a Money as a single bare Long of cents and decodes by wrapping that Long, so no field
 * names reach the output. The descriptor lists one optional element named cents, and the
 * file-level suppression permits building the internal PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package saldo.utils.entities.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import saldo.utils.entities.Money

object MoneySerializer : KSerializer<Money> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("saldo.utils.entities.Money", null, 1).apply {
        addElement("cents", true)
    }

    override fun serialize(encoder: Encoder, value: Money) {
        encoder.encodeLong(value.cents)
    }

    override fun deserialize(decoder: Decoder) = Money(decoder.decodeLong())
}
