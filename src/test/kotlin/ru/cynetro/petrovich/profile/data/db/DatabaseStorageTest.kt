/*
 * Checks DatabaseStorage's profile table against the Robolectric application context. A second
 * save replaces the first rather than adding beside it, and clearing the table makes getProfile
 * fail.
 */
package ru.cynetro.petrovich.profile.data.db

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.profile.data.db.entity.ProfileEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseStorageTest {
    private val storage = DatabaseStorage(RuntimeEnvironment.getApplication())

    @Test
    fun savingAgainReplacesTheProfileAndClearingRemovesIt() = runBlocking {
        storage.saveProfile(ProfileEntity("first"))
        storage.saveProfile(ProfileEntity("second"))

        assertEquals("second", storage.getProfile().body)

        storage.clearProfileTable()
        // After clearing, getProfile has no row to return and fails; runCatching turns that
        // failure into a result the assertion can check.
        assertTrue(runCatching { storage.getProfile() }.isFailure)
    }
}
