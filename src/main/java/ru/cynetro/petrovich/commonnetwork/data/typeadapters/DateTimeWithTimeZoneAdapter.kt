/*
 * Reads ISO timestamps with an offset into TimestampHolder and writes them back using the device's
 * zone.
 */
package ru.cynetro.petrovich.commonnetwork.data.typeadapters

import app.api.model.TimestampHolder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import logging.ErrorLogger

class DateTimeWithTimeZoneAdapter :
        JsonDeserializer<Any>,
        JsonSerializer<Any> {

    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    @Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): TimestampHolder? {
        // Blank strings give null without logging; other unparseable strings are logged and also
        // give null.
        return json?.asJsonPrimitive?.asString?.takeIf { it.isNotBlank() }?.let { asString ->
            try {
                // LocalDateTime.from drops the parsed offset and keeps the wall-clock time as
                // written.
                TimestampHolder(dateTime = LocalDateTime.from(formatter.parse(asString)))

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
        // The write attaches the system default zone, so a value read as 10:00+00:00 on a device
        // in a +03:00 zone is written as 10:00:00+03:00.
        return (src as TimestampHolder?)?.let { JsonPrimitive(synchronized(formatter) { formatter.format(it.dateTime.atZone(ZoneId.systemDefault())) }) }
    }
}
