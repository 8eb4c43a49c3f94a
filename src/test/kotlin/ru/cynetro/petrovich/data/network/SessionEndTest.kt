package ru.cynetro.petrovich.data.network

import android.os.Looper
import api.catalog.PromoApi
import backend.BackendStandIn
import java.security.Permission
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.ShadowGoogleApiAvailability
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity

/**
 * A 401 answer through the app's own REST client: the session ends, the local data is wiped (the onboarding's
 * flag kept) and the app restarts at its main screen with the 401 flag. The restart's process exit is refused here, as
 * the test's process has to outlive it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class SessionEndTest {
    private val app = RuntimeEnvironment.getApplication() as PetrovichApplication
    private val previous = System.getSecurityManager()
    private var exitRequested = false

    @After
    fun restore() = System.setSecurityManager(previous)

    @Test
    fun aRefusedSessionWipesTheLocalDataAndRestartsTheApp() {
        AppDevice().useBackendStandIn().returningUser(2)
        val component = app.createComponent()
        val votes = component.reviewsVotesStorageProvider.get().apply { likedReviewIds.add("review-1") }
        val promoApi = component.retrofitProvider.get().create(PromoApi::class.java)
        callOffTheMainThread { promoApi.getTopSections() }
        BackendStandIn.revokeSessions()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitRequested = true
                throw SecurityException("exit refused")
            }
        })

        assertTrue(runCatching { callOffTheMainThread { promoApi.getTopSections() } }.isFailure)

        assertTrue(exitRequested)
        assertTrue(votes.likedReviewIds.isEmpty())
        assertTrue(component.preferencesProvider.get().isProfileOnboardingShown)
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(restart.getBooleanExtra("extra_from_401_error", false))
    }

    /** The session's end hands its restart to the main thread, which keeps running meanwhile. */
    private fun <T> callOffTheMainThread(call: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit<T> { runBlocking { call() } }
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return future.get()
    }
}
