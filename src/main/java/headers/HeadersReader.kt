package headers

import okhttp3.Headers
import streams.BufferedSource
import java.io.IOException

class HeadersReader(val source: BufferedSource) {
    // Remaining number of bytes that header lines may still take up
    var bytesLimit = 1024 * 256L

    // Reads header lines until the first empty line
    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val headers = Headers.Builder()
        while (true) {
            // Each read is capped by what remains of the shared budget, so the total size of all
            // lines stays bounded.
            val line = source.readUtf8LineStrict(bytesLimit)
            bytesLimit -= line.length
            // An empty line ends the header block.
            if (line.isEmpty()) return headers.build()

            // Start at 1 so a leading ':' is not taken as the separator
            val index = line.indexOf(':', 1)

            if (index != -1) {
                val name = line.substring(0, index)
                val value = line.substring(index + 1)
                headers.b(name, value)
            } else if (line[0] == ':') {
                val value = line.substring(1)
                headers.b("", value)
            } else {
                // No ':' at all: the whole line becomes a value under an empty name.
                headers.b("", line)
            }
        }
    }
}
