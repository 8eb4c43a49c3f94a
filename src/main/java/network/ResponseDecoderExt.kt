package network

import app.network.ResponseDecoder
import okhttp3.ResponseBody

/** [ResponseDecoder.decodeBody] as an extension of the body. */
fun ResponseBody?.decodeBody(encoding: String?): String = ResponseDecoder.decodeBody(this, encoding)

/** [ResponseDecoder.digitChecksum] of this number (the nonce of the session requests). */
fun Long.digitChecksum(): String = ResponseDecoder.digitChecksum(this)
