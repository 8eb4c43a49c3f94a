package app.zip

import app.io.Buffer
import app.io.ForwardingSource
import app.io.Source
import java.io.IOException
import kotlin.math.min

/**
 * A source that reads a prefix of another source and then exhausts. The prefix has a specified
 * length.
 *
 * If the underlying source has too few bytes, an [IOException] will be thrown.
 */
internal class FixedLengthSource(
    delegate: Source,
    private val expectedLength: Long,
    private val strict: Boolean
) : ForwardingSource(delegate) {
    /**
     * The count of bytes read from this instance.
     */
    private var bytesRead = 0L

    /**
     * Every byte the delegate returns is counted. Throws when the source ends before
     * expectedLength or when the total passes it.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        @Suppress("NAME_SHADOWING")
        val byteCount = when {
            // Once past the limit, nothing more is requested, and the check below then throws.
            bytesRead > expectedLength -> 0L // Force another read() call to detect that we're done.

            strict -> {
                // Strict mode never asks beyond the limit. With expectedLength 10 and 7 read, a
                // request of 8192 becomes 3. At 0 it returns -1 without calling the delegate.
                val remaining = expectedLength - bytesRead
                when (remaining) {
                    0L -> return -1L // Exhausted.
                    else -> min(byteCount, remaining)
                }
            }
            else -> byteCount
        }

        val read = super.read(sink, byteCount)

        // End of stream (-1) must not be added to the count.
        if (read != -1L) {
            bytesRead += read
        }

        val bufferByteCount = bytesRead

        when {
            bufferByteCount < expectedLength && read == -1L || bufferByteCount > expectedLength -> {
                if (read > 0L && bufferByteCount > expectedLength) {
                    // read too many bytes, we should remove excess bytes
                    val excessByteCount = bufferByteCount - expectedLength

                    // Trims the overrun from the end of sink before throwing. With sink at 20
                    // bytes and 2 excess, the first 18 are kept.
                    val bufferRed = sink.size - excessByteCount
                    val excessBytesBuffer = Buffer()
                    excessBytesBuffer.writeAll(sink)
                    sink.write(excessBytesBuffer, bufferRed)
                    excessBytesBuffer.clear()
                }

                throw IOException("expected $expectedLength bytes but got $bytesRead")
            }
            else -> return read
        }
    }
}
