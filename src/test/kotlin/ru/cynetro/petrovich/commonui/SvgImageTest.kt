package ru.cynetro.petrovich.commonui

import android.graphics.drawable.PictureDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.waitFor

/**
 * The app's Glide module decodes an SVG into the picture that `ImageView.load`'s SVG branch asks for (the app's
 * own addresses are https, which no test server here answers, so the image comes from a file).
 */
@RunWith(RobolectricTestRunner::class)
class SvgImageTest {
    @Test
    fun svgShowsAsPicture() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "icon.svg").apply {
            writeText("""<svg xmlns="http://www.w3.org/2000/svg" width="8" height="8"><rect width="8" height="8" fill="#e30613"/></svg>""")
        }
        val view = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(64, 64) }

        Glide.with(view).`as`(PictureDrawable::class.java).load(file).into(view)

        assertTrue(waitFor(20) { view.drawable is PictureDrawable })
    }
}
