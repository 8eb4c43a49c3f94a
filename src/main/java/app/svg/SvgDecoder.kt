/*
 * A Glide decoder that parses an input stream into an AndroidSVG document, which
 * SvgDrawableTranscoder then turns into a drawable.
 */
package app.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

internal class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * Claims every stream, so any source offered to this decoder is tried as SVG.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        return try {
            val svg = SVG.getFromInputStream(source)
            SimpleResource(svg)
        } catch (e: SVGParseException) {
            // Parse errors are wrapped in IOException, the exception this method declares, so a
            // malformed SVG reaches Glide as a failed load.
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
