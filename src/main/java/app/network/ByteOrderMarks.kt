package app.network

import okio.Options
import okio.ByteString.Companion.decodeHex

/**
 * Order matters: ResponseDecoder.decodeBody maps indices 1 to 4 to UTF-16 or UTF-32, and index 0
 * to UTF-8. The UTF-32LE mark comes before its own prefix, the UTF-16LE mark, or Options drops it.
 */
internal object ByteOrderMarks {

    /**
     * List of the valid UTF byte order marks. The index of the BOM in this list selects the matching charset
     * in [ResponseDecoder.decodeBody].
     */
    val byteOrderMarks: Options = Options.of(
        "efbbbf".decodeHex(),
        "feff".decodeHex(),
        "fffe0000".decodeHex(),
        "fffe".decodeHex(),
        "0000feff".decodeHex()
    )
}
