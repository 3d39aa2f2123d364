/*
 * Writes an ExpenseStatus as its enum constant name and reads it back by name, so stored values
 * depend on constant names rather than ordinals.
 */
package saldo.receiptscanner.app.data.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import saldo.receiptscanner.app.data.entities.ExpenseStatus

object ExpenseStatusSerializer : KSerializer<ExpenseStatus> {
    override fun serialize(encoder: Encoder, value: ExpenseStatus) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): ExpenseStatus =
        runCatching {
            ExpenseStatus.valueOf(decoder.decodeString())
        }.getOrDefault(ExpenseStatus.UNKNOWN)

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(ExpenseStatus::class.java.name, PrimitiveKind.STRING)
}
