/*
 * A Gson adapter that stores an Android Uri as its string form and parses such a string back into
 * a Uri.
 */
package saldo.auth.serializers

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

@Deprecated("Use SaldoCommon")
class UriSerializer : JsonSerializer<Uri>, JsonDeserializer<Uri> {
    override fun serialize(src: Uri?, type: Type?, ctx: JsonSerializationContext?): JsonPrimitive {
        return JsonPrimitive(src.toString())
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, ctx: JsonDeserializationContext?): Uri? {
        // A null element yields null instead of a parsed Uri.
        return json?.asString?.let { path ->
            Uri.parse(path)
        }
    }
}
