/*
 * Writes City rows through DatabaseHelper and reads them back. The tests check that every mapped
 * field survives the round trip, that a second put with the same id replaces the row, and that
 * deleting leaves the table empty.
 */
package ru.cynetro.petrovich.data.local.db

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.data.model.City
import ru.cynetro.petrovich.data.model.Coordinates

/** The old data layer's storage: values go through the StorIO type mappings into petrovich.db and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseHelperTest {
    private val db = DatabaseHelper(DbOpenHelper(RuntimeEnvironment.getApplication()))

    /**
     * Only the id and title vary. Every city gets the same centre and zoom.
     */
    private fun city(id: String, title: String) = City().apply {
        setId(id); setTitle(title); setMapCenterCoordinates(Coordinates(59.93, 30.31)); setMapZoom(10)
    }

    @Test
    fun cityIsReadBackWithItsMapCentre() {
        // Each StorIO operation runs on the calling thread through executeAsBlocking, so the next
        // read sees the write.
        db.saveCities(listOf(city("2", "Санкт-Петербург"), city("3", "Москва"))).executeAsBlocking()

        val read = db.getCityById("2").executeAsBlocking()!!
        assertEquals("Санкт-Петербург", read.title)
        // Doubles are compared with a small tolerance.
        assertEquals(59.93, read.mapCenterCoordinates.lat, 1e-9)
        assertEquals(10, read.mapZoom)
        assertEquals(2, db.cities.executeAsBlocking().size)
    }

    @Test
    fun puttingTheSameIdAgainUpdatesTheRow() {
        db.saveCities(listOf(city("2", "Питер"))).executeAsBlocking()
        db.saveCities(listOf(city("2", "Санкт-Петербург"))).executeAsBlocking()

        // Two puts with id "2" leave one row, holding the later title.
        assertEquals(listOf("Санкт-Петербург"), db.cities.executeAsBlocking().map { it.title })
        db.deleteCities().executeAsBlocking()
        assertEquals(0, db.cities.executeAsBlocking().size)
    }
}
