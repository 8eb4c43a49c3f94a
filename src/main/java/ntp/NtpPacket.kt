package ntp

import java.net.DatagramPacket
import org.apache.commons.net.ntp.TimeStamp

/** One 48-byte NTP message (RFC 5905) over its raw [buffer]. */
class NtpPacket {
    val buffer = ByteArray(48)

    /** A datagram over [buffer]: sending sends it, receiving fills it. */
    fun toDatagramPacket(): DatagramPacket = DatagramPacket(buffer, buffer.size)

    /** The 64-bit timestamp stored big-endian at [index] (24 originate, 40 transmit). */
    fun getTimestampAt(index: Int): TimeStamp {
        var value = 0L
        for (i in 0 until 8) {
            value = (value shl 8) or (buffer[index + i].toLong() and 0xFF)
        }
        return TimeStamp(value)
    }
}

/** A received NTP [message] with the local time it came back at. */
class TimeInfo(val message: NtpPacket, val returnTime: Long)
