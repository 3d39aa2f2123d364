/*
 * Wraps Gson's own adapter for classes that carry Kotlin metadata and checks each parsed object
 * against its Kotlin nullability. Writing passes straight through to the wrapped adapter. Reading
 * parses first, then throws JsonParseException if any property not declared nullable holds null.
 * For other types create returns null, so Gson moves on to its next factory.
 */
package com.braterel.core.gson

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

class NullableTypAdapterFactory : TypeAdapterFactory {
    override fun <T: Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // getDelegateAdapter skips this factory, so the wrapped adapter does the parsing without
        // recursing back here.
        val delegate = gson.getDelegateAdapter(this, type)

        // Only Kotlin classes carry kotlin.Metadata, so Java classes get null from this method.
        val metaData = type.rawType.declaredAnnotations.find { it.annotationClass.qualifiedName == "kotlin.Metadata"}
        metaData?.let {
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) {
                    delegate.write(out, value)
                }

                override fun read(input: JsonReader): T? {
                    val value = delegate.read(input)
                    // A JSON null yields null, which is returned unchecked.
                    if (value !== null) {
                        val clazz = (type.rawType as Class<T>).kotlin

                        for (prop in clazz.memberProperties) {
                            // Needed so private properties can be read through reflection.
                            prop.isAccessible = true
                            val isMarkedNullable = prop.returnType.isMarkedNullable

                            // For example, a `name: String` absent from the JSON comes back null
                            // from the delegate and triggers this exception.
                            if (!isMarkedNullable && prop.get(value) == null) {
                                throw JsonParseException("Value of non-nullable member [${prop.name}] cannot be null")
                            }
                        }
                    }

                    return value
                }
            }
        }

        return null
    }
}
