/*
 * Encodes a Joda LocalDate as one long of epoch millis and decodes that long back into a
 * LocalDate. It is described to kotlinx.serialization as a primitive LONG.
 */
package saldo.receiptscanner.app.data.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import saldo.utils.extensions.millis

object JodaLocalDateSerializer : KSerializer<LocalDate> {
    @InternalSerializationApi
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("org.joda.time.LocalDate", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeLong(value.millis)
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        // The millis are read as an instant in UTC, so the decoded date is that instant's UTC
        // calendar day.
        return LocalDate(decoder.decodeLong(), DateTimeZone.UTC)
    }
}
