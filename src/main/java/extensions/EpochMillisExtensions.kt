package extensions

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The day in this device's zone of a time given in epoch milliseconds. */
fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
