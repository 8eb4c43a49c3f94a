/*
 * Converts epoch milliseconds to dates and date-times, and converts between Location and GeoPoint.
 * Epoch-to-date conversions use the system default zone, while LocalDate.toEpochMillis uses UTC
 * midnight.
 */
package app.numeric

import android.location.Location
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * JvmName keeps this top-level form from clashing on the JVM with the extension below, which
 * compiles to the same static signature.
 */
@JvmName("epochToLocalDateOf")
fun epochToLocalDate(epochMillis: Long): LocalDate? = epochMillis.epochToLocalDate()

fun Long.epochToLocalDate(): LocalDate? {
    // Negative input gives null. Zero is accepted and maps to the epoch's date in the device zone.
    if (this < 0) return null
    return Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
}

fun Location.toGeoPoint(): GeoPoint =
    GeoPoint(
        lat = this.latitude,
        lng = this.longitude
    )

fun GeoPoint.toLocation(): Location {
    // Only latitude and longitude are set; every other Location field keeps its default.
    val location = Location("location")
    location.longitude = lng
    location.latitude =lat
    return location
}

fun LocalDate.toEpochMillis(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

/**
 * "Today" is taken from the system clock in the default zone.
 */
fun LocalDate.isToday() = this.isEqual(LocalDate.now())

fun LocalDate.isTomorrow() = this.isEqual(LocalDate.now().plusDays(1))

fun epochToLocalDateTime(epoch: Long): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(epoch), TimeZone.getDefault().toZoneId())

@JvmName("epochToLocalDateTimeOf")
fun Long.epochToLocalDateTime(): LocalDateTime = epochToLocalDateTime(this)
