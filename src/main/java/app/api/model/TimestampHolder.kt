/*
 * Wraps one LocalDateTime, fixed when the holder is built.
 */
package app.api.model

import java.time.LocalDateTime

class TimestampHolder(val dateTime: LocalDateTime)
