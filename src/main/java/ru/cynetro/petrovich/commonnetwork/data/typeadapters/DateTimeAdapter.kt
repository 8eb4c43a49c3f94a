/*
 * Reads timestamps ending in a literal Z into LocalDateTime and writes them back the same way,
 * with no zone conversion. A string that fails to parse is logged and deserializes to null instead
 * of failing the whole document. Both directions share one formatter and take its lock.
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
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAccessor
import java.util.Locale
import logging.ErrorLogger

/*
* Dates come with a literal 'Z' mark and are read as local date-times without a zone.
* */
class DateTimeAdapter :
        JsonDeserializer<Any>,
        JsonSerializer<Any> {

    /**
     * The quoted 'Z' is matched as plain text, not as an offset, so the time stays exactly as
     * written and no fractional seconds are accepted.
     */
    private val formatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

    @Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): LocalDateTime? {
        return try {
            json?.asJsonPrimitive?.asString?.let { asString ->
                synchronized(formatter) {
                    val accessor: TemporalAccessor? = try {
                        formatter.parse(asString)
                    } catch (e: DateTimeParseException) {
                        ErrorLogger.debug(e)
                        null
                    }
                    accessor?.let(LocalDateTime::from)
                }
            }
        } catch (e: DateTimeParseException) {
            throw JsonParseException(e.message, e)
        }
    }

    override fun serialize(
            src: Any?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement? {
        // Output always ends in Z whatever zone the value was meant in, and seconds are always
        // written.
        return (src as LocalDateTime?)?.let { JsonPrimitive(synchronized(formatter) { formatter.format(it) }) }
    }
}
