/*
 * Checks ColorItemMapper.mapToViewModel on DashboardCategory objects that Gson parses from JSON,
 * and on null. A background_color that is present is parsed into an ARGB int. A null category or a
 * missing colour falls back to the button_300 colour resource, with code 0, an empty title and no
 * image for the null case.
 */
package presentation.resources

import androidx.core.content.ContextCompat
import app.resources.ResourceProvider
import com.google.gson.Gson
import dashboard.model.DashboardCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.R

/** Job 9: a category of the dashboard's categories block, as the answer gives it, becomes a tile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColorItemMapperTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The mapper reads resources through a ResourceProvider over the test application, which is
     * where the fallback colour comes from.
     */
    private val mapper = ColorItemMapper(ResourceProvider(context))

    @Test
    fun `a category keeps its code, title and image and gets its colour parsed`() {
        val json = """{"id": 1000, "title": "Стройматериалы", "image": "http://h/s.png", "background_color": "#E3F2FD"}"""
        val tile = mapper.mapToViewModel(Gson().fromJson(json, DashboardCategory::class.java))
        assertEquals(1000L, tile.id)
        assertEquals("Стройматериалы", tile.title)
        assertEquals("http://h/s.png", tile.imageUrl)
        // A six-digit hex colour gets full alpha: #E3F2FD becomes 0xFFE3F2FD.
        assertEquals(0xFFE3F2FD.toInt(), tile.backgroundColor)
    }

    @Test
    fun `a missing category or colour falls back to code 0, no title or image and the button colour`() {
        // The expected fallback is read from the same resource, so the test does not depend on the
        // colour's value.
        val fallback = ContextCompat.getColor(context, R.color.button_300)
        val empty = mapper.mapToViewModel(null)
        assertEquals(0L, empty.id)
        assertEquals("", empty.title)
        assertNull(empty.imageUrl)
        assertEquals(fallback, empty.backgroundColor)
        // A category with an id but no background_color still gets the fallback colour.
        assertEquals(fallback, mapper.mapToViewModel(Gson().fromJson("""{"id": 5}""", DashboardCategory::class.java)).backgroundColor)
    }
}
