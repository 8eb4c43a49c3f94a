/*
 * Keeps a network clock in memory. A background coroutine, started on construction, asks an NTP
 * server over UDP for the time and caches it in milliseconds. After that it advances the cached
 * value by one second per pass instead of asking again. A new request goes out only while nothing
 * is cached or the cached value has just crossed a TIME_DELTA boundary. Readers use timestamp,
 * which stays null until a reply arrives, or currentTimeSeconds, which falls back to the device
 * clock.
 */
package ru.cynetro.petrovich.commonnetwork.managers

import app.numeric.longOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ntp.NtpPacket
import ntp.TimeInfo
import org.apache.commons.net.ntp.TimeStamp
import java.io.IOException
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.charset.Charset

class TimestampHelper {

    /**
     * Written only by the loop in init and read by timestamp and currentTimeSeconds.
     */
    private var cachedNetworkTime: Long? = null

    /** The network time, once an NTP server has answered. */
    val timestamp: Long? get() = cachedNetworkTime

    /**
     * Each instance starts its own loop in GlobalScope, which runs for the life of the process and
     * is never cancelled.
     */
    init {
        // keeps the cached time ticking and re-requests it from an NTP server when needed
        GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                // With a cached time present, it is advanced by DELAY_MS per pass. A new request
                // is made only when nothing is cached yet or the cached value lies within DELAY_MS
                // past a multiple of TIME_DELTA.
                if (cachedNetworkTime != null &&
                    (cachedNetworkTime ?: System.currentTimeMillis()) % TIME_DELTA >= DELAY_MS
                ) {
                    // For example, a cached value of 121_500 gives 121_500 % 60_000 = 1_500, which
                    // is not below 1_000, so it is just advanced. A value of 120_500 gives 500, so
                    // the else branch requests again.
                    cachedNetworkTime = cachedNetworkTime.longOrZero() + DELAY_MS
                } else {
                    // If the request fails, the catch leaves the cached value unchanged. The next
                    // pass therefore tests the same value and retries, and the cached value does
                    // not advance until a reply succeeds.
                    try {
                        val time = withContext(Dispatchers.IO) {
                            Charset.defaultCharset()
                            val address = InetAddress.getByName("time-a.nist.gov")
                            DatagramSocket().use { socket ->
                            // receive gives up after TIMEOUT, so a lost reply cannot hang the sync.
                            socket.soTimeout = TIMEOUT
                            val request = NtpPacket()
                            val byteArray = request.buffer

                            // mode 3 (client), version 3
                            byteArray[0] = ((byteArray[0].toInt() and 0xF8) or (3 and 0x07)).toByte()
                            byteArray[0] = ((byteArray[0].toInt() and 0xC7) or 0x18).toByte()

                            val sendPacket = request.toDatagramPacket()
                            sendPacket.address = address
                            sendPacket.port = PORT
                            val receivePacket = NtpPacket()
                            val datagramPacket = receivePacket.toDatagramPacket()

                            // Builds a 64-bit NTP timestamp from the device clock, with whole
                            // seconds in the upper 32 bits and the fraction of a second in the
                            // lower 32. For example, 500 leftover milliseconds give a fraction of
                            // 500 * 0x100000000 / 1000 = 0x80000000.
                            var v = System.currentTimeMillis()
                            val useBaseOne = v < JAVA_TIME_OFFSET
                            val offsetValue = if (useBaseOne) NTP_OFFSET_MILLISECONDS else JAVA_TIME_OFFSET
                            v -= offsetValue
                            var seconds = v / 1000
                            if (useBaseOne) {
                                seconds = seconds or (0x1L shl 31)
                            }
                            val fraction = ((v % 1000) * 0x100000000L / 1000)
                            val time = (seconds shl 32) or fraction
                            val timeval = TimeStamp(time)

                            // transmit timestamp, most significant byte first
                            var timeBytes = time
                            // Index 7 receives the lowest eight bits and the value shifts right by
                            // eight each step, so byte 40 ends up holding the highest byte.
                            for (index in 7 downTo 0) {
                                byteArray[40 + index] = (timeBytes and 0xFFL).toByte()
                                timeBytes = timeBytes ushr 8
                            }

                            socket.send(sendPacket)
                            socket.receive(datagramPacket)
                            val returnTime = System.currentTimeMillis()
                            val originateTimeStamp = receivePacket.getTimestampAt(24)
                            // The server copies the request's transmit timestamp into the
                            // originate field at offset 24. A mismatch means the reply does not
                            // answer this request, so it is rejected through the catch below.
                            if (timeval != originateTimeStamp) {
                                throw IOException("Originate time does not match the request")
                            }

                            val timeInfo = TimeInfo(receivePacket, returnTime)
                            val transmitTime = receivePacket.getTimestampAt(40)
                            // The reply's transmit timestamp at offset 40, converted to Java
                            // milliseconds, becomes the lambda's result and so the new cached
                            // time.
                            TimeStamp.getTime(transmitTime.ntpValue())
                            }
                        }

                        cachedNetworkTime = time
                    } catch (e: Exception) {
                        // nothing
                    }
                }

                delay(DELAY_MS)
            }
        }
    }

    /**
     * This is integer division, so a time of 1_999 ms yields 1.
     */
    fun currentTimeSeconds() = (cachedNetworkTime ?: System.currentTimeMillis()) / 1000


}

private const val NTP_MAGIC_VALUE = 2208988800000L
private const val JAVA_TIME_OFFSET = 2085978496000L
private const val NTP_OFFSET_MILLISECONDS = -NTP_MAGIC_VALUE

/**
 * Serves both as the loop's sleep between passes and as the amount the cached time advances on
 * each pass.
 */
private const val DELAY_MS = 1000L + 0L
/**
 * Sets the socket receive timeout, in milliseconds, to the same length as one pass.
 */
private const val TIMEOUT = DELAY_MS.toInt()
private const val PORT = 123
/**
 * A request is sent roughly once per TIME_DELTA of cached time.
 */
private const val TIME_DELTA = 60_000L
