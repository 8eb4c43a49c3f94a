/*
 * Stand-in for the shop's REST backend (the real server can't be had): the product and promo photos,
 * each a plain solid-colour PNG whose colour follows from its name.
 */
package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Builds a 64×64 RGB PNG by hand: each row is a zero filter byte and one repeated colour, deflated
 * into IDAT between IHDR and IEND, each chunk CRC-tagged.
 */
object Images {
    private const val SIZE = 64

    fun png(name: String): ByteArray {
        val rgb = (name.hashCode() and 0x7F7F7F) or 0x404040
        val raw = ByteArrayOutputStream()
        repeat(SIZE) {
            raw.write(0)
            repeat(SIZE) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
        }
        val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }
        val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(SIZE); writeInt(SIZE); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        val png = ByteArrayOutputStream()
        png.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk(png, "IHDR", header.toByteArray())
        chunk(png, "IDAT", pixels.toByteArray())
        chunk(png, "IEND", ByteArray(0))
        return png.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(data) }
        DataOutputStream(out).apply { writeInt(data.size); write(type.toByteArray()); write(data); writeInt(crc.value.toInt()) }
    }
}
