/*
 * A Gson adapter that writes a Joda DateTime as its epoch milliseconds and reads such a number
 * back.
 */
package saldo.auth.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.lang.reflect.Type

@Deprecated("Use SaldoCommon")
class DateTimeSerializer : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    override fun serialize(src: DateTime?, type: Type?, ctx: JsonSerializationContext?): JsonPrimitive {
        return JsonPrimitive(src?.millis)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, ctx: JsonDeserializationContext?): DateTime? {
        // The instant is kept but the original zone is not: the result carries the device's
        // default zone. A null element yields null.
        return json?.asLong?.let { millis -> DateTime(millis, DateTimeZone.getDefault()) }
    }
}
