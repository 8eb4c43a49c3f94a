package app.svg

import Z1.l_2
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

internal class SvgDecoder : X1.f_2<InputStream, SVG> {
    /**
     * Returns true for any source and options, without reading the stream.
     */
    override fun b(source: InputStream, options: X1.e_2): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun a(source: InputStream, width: Int, height: Int, options: X1.e_2): l_2<SVG> {
        return try {
            val svg = SVG.getFromInputStream(source)
            f2.b_2(svg)
        } catch (e: SVGParseException) {
            // Parse errors become IOException, the only type declared by @Throws, and keep the
            // cause.
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
