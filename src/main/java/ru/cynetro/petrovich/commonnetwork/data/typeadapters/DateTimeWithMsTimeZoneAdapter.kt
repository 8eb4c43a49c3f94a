/*
 * Maps OffsetDateTime to and from strings with exactly three millisecond digits and a zone offset,
 * keeping the parsed offset. Unparseable strings are logged and read as null. Only serialize locks
 * the formatter.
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
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import logging.ErrorLogger

class DateTimeWithMsTimeZoneAdapter :
        JsonDeserializer<Any>,
        JsonSerializer<Any> {

    /**
     * ZZZZZ reads and writes the offset as +03:00, or as Z when it is zero.
     */
    private val formatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())

    @Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): OffsetDateTime? {
        return json?.asJsonPrimitive?.asString?.let { asString ->
            try {
                // A value without the millisecond part fails here and yields null.
                OffsetDateTime.from(formatter.parse(asString))

            } catch (e: DateTimeParseException) {
                ErrorLogger.debug(e)
                null
            }
        }
    }

    override fun serialize(
            src: Any?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
    ): JsonElement? {
        // Milliseconds are always written as three digits, so a value with whole seconds gets
        // .000.
        return (src as OffsetDateTime?)?.let { JsonPrimitive(synchronized(formatter) { formatter.format(it) }) }
    }
}
