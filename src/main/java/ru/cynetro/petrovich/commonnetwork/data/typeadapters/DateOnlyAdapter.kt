/*
 * Converts between JSON strings of the form yyyy-MM-dd and LocalDate for Gson in both directions,
 * with one shared formatter that both methods use under its own lock.
 */
package ru.cynetro.petrovich.commonnetwork.data.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

class DateOnlyAdapter : JsonDeserializer<Any>, JsonSerializer<Any> {

    private val formatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd", Locale.getDefault())

    @Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): LocalDate? {

        return json?.let {
            synchronized(formatter) {
                try {
                    // asJsonPrimitive throws IllegalStateException for arrays or objects, and a
                    // string of any other shape fails parsing.
                    LocalDate.from(formatter.parse(it.asJsonPrimitive.asString))
                } catch (e: DateTimeParseException) {
                    // The parse error leaves unchanged, so callers see DateTimeParseException
                    // rather than the JsonParseException declared above.
                    throw e
                }
            }
        }
    }

    override fun serialize(
            src: Any?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement? {
        // A null src gives null; any value that is not a LocalDate fails the cast with
        // ClassCastException.
        return (src as LocalDate?)?.let { synchronized(formatter) { JsonPrimitive(formatter.format(it)) } }
    }
}
