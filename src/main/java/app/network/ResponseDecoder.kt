package app.network

import okhttp3.ResponseBody
import okio.GzipSource
import okio.buffer
import okio.source
import app.numeric.md5Hex
import org.brotli.dec.BrotliInputStream

object ResponseDecoder {
    /**
     * Reads the whole body, unpacking it for "br" or "gzip", and decodes it with the charset named by its
     * byte order mark (UTF-8 otherwise). Returns an empty string for a missing body or on any failure.
     */
    fun decodeBody(body: ResponseBody?, encoding: String?): String {
        // Any exception, including a failed Brotli or gzip unpack, yields "" rather than
        // propagating.
        return if (body == null) "" else runCatching {
            val source = when {
                encoding.equals("br", true) ->
                    BrotliInputStream(body.source().inputStream()).source().buffer()
                encoding.equals("gzip", true) ->
                    GzipSource(body.source()).buffer()
                else -> body.source()
            }

            // Buffers the whole body, so the clone below holds every byte, not just the first
            // segment.
            source.request(Long.MAX_VALUE)

            // Cloned before select, which consumes a matched mark only from source; the decoded
            // text keeps those bytes.
            val buffer = source.buffer.clone()
            // select returns -1 when no mark matches; that and index 0 fall to UTF-8.
            val charset = source.select(ByteOrderMarks.byteOrderMarks).let { byteOrderMarkIndex ->
                when (byteOrderMarkIndex) {
                    1 -> Charsets.UTF_16BE
                    2 -> Charsets.UTF_32LE
                    3 -> Charsets.UTF_16LE
                    4 -> Charsets.UTF_32BE
                    else -> Charsets.UTF_8
                }
            }

            buffer.readString(charset)
        }.getOrDefault("")
    }

    /** Sorts the decimal digits of [input], appends their sum, joins everything with "|" and hashes it. */
    fun digitChecksum(input: Long): String {
        // Example: 312 gives "1|2|3|6" before hashing. A negative input throws at toInt, because
        // "-" is not a number.
        val splitString = input.toString().toCharArray()
        val characters = Array(splitString.size) { splitString[it] }
        val characterList = List(characters.size) { characters[it].toString() }.toMutableList()
        if (characterList.size > 1) {
            characterList.sort()
        }
        var sum = 0
        characterList.forEach {
            sum += it.toInt()
        }
        characterList.add(sum.toString())
        return characterList.joinToString ("|").md5Hex()
    }

}
