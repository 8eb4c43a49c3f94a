/*
 * Checks ResponseDecoder.decodeBody, which unpacks gzip when the encoding says so and picks the
 * charset from a byte order mark, and digitChecksum.
 */
package app.network

import java.math.BigInteger
import java.security.MessageDigest
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseDecoderTest {

    /**
     * Compresses through GzipSink into a buffer. The use block closes the sink so the gzip trailer
     * is written before the bytes are read.
     */
    private fun gzip(bytes: ByteArray) = Buffer().also { out -> GzipSink(out).buffer().use { it.write(bytes) } }.readByteArray()

    @Test
    fun decodeBodyUnpacksGzipAndPicksTheCharsetOfTheByteOrderMark() {
        val utf16le = byteArrayOf(0xFF.toByte(), 0xFE.toByte()) + "Ошибка".toByteArray(Charsets.UTF_16LE)

        // After gzip is unpacked, UTF-16LE is decoded with its U+FEFF still at the front, while
        // both UTF-32 cases below come out without it.
        assertEquals("\uFEFFОшибка", ResponseDecoder.decodeBody(gzip(utf16le).toResponseBody(), "gzip"))
        assertEquals("Ошибка", ResponseDecoder.decodeBody("Ошибка".toByteArray().toResponseBody(), null))
        // The UTF-32LE mark FF FE 00 00 starts with the UTF-16LE mark, so the four-byte marks have
        // to be checked first.
        val utf32le = byteArrayOf(0xFF.toByte(), 0xFE.toByte(), 0, 0) + "Ошибка".toByteArray(Charsets.UTF_32LE)
        assertEquals("Ошибка", ResponseDecoder.decodeBody(utf32le.toResponseBody(), null))
        val utf32be = byteArrayOf(0, 0, 0xFE.toByte(), 0xFF.toByte()) + "Ошибка".toByteArray(Charsets.UTF_32BE)
        assertEquals("Ошибка", ResponseDecoder.decodeBody(utf32be.toResponseBody(), null))
        // A body that is not gzip although the header says so gives "", as does no body.
        assertEquals("", ResponseDecoder.decodeBody("plain".toByteArray().toResponseBody(), "gzip"))
        assertEquals("", ResponseDecoder.decodeBody(null, null))
    }

    @Test
    fun digitChecksumHashesTheSortedDigitsAndTheirSum() {
        // For 312 the sorted digits 1, 2, 3 and their sum 6 are joined as "1|2|3|6" and hashed
        // with MD5. The hex is padded to 32 characters because BigInteger drops leading zeros.
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("1|2|3|6".toByteArray())).toString(16).padStart(32, '0')

        assertEquals(md5, ResponseDecoder.digitChecksum(312))
    }
}
