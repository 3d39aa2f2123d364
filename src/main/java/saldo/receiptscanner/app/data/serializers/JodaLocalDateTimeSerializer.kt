/*
 * Stores a Joda LocalDateTime as one long and rebuilds it by reading that long as epoch
 * milliseconds in UTC and keeping the UTC wall-clock fields, so 0 decodes to midnight at the start
 * of the epoch.
 */
package saldo.receiptscanner.app.data.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import saldo.utils.extensions.getMillis

object JodaLocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override fun deserialize(decoder: Decoder): LocalDateTime {
        return LocalDateTime(decoder.decodeLong(), DateTimeZone.UTC)
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // The long comes from the getMillis extension, and its zone handling decides whether a
        // value round-trips unchanged through deserialize.
        encoder.encodeLong(value.getMillis())
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("org.joda.time.LocalDateTime", PrimitiveKind.LONG)
}
