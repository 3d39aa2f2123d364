/*
 * Stores a Joda DateTime as one long of epoch milliseconds and rebuilds it from that long, so 0
 * decodes to the epoch instant.
 */
package saldo.receiptscanner.app.data.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import org.joda.time.DateTime

object DateSerializer : KSerializer<DateTime> {
    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeLong(value.millis)
    }

    override fun deserialize(decoder: Decoder): DateTime {
        // The rebuilt DateTime uses the default time zone, so only the instant survives a round
        // trip, not the original zone.
        return DateTime(decoder.decodeLong())
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("org.joda.time.DateTime", PrimitiveKind.LONG)
}
