package ru.cynetro.petrovich.data.network

import android.content.Intent
import android.os.Looper
import api.catalog.PromoApi
import app.cart.CartViewModel
import backend.AppClient
import backend.BackendStandIn
import domain.estimates.ClearTordeTecUseCase
import estimate.cache.EstimateProductCache
import java.security.Permission
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.AppPreferencesStorage
import ru.cynetro.petrovich.DeviceKeyStore
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.profile.data.db.DatabaseStorage
import ru.cynetro.petrovich.profile.domain.ProfileLocalLogoutUseCase

/** A session the server no longer knows ends through ClearSessionUseCaseImpl, as AuthInterceptor calls it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClearSessionUseCaseImplTest {

    /** Stands for the process end: records the status that exitProcess asks for instead of leaving the test's JVM. */
    private class ExitTrap : SecurityManager() {
        var status: Int? = null
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        override fun checkExit(status: Int) {
            this.status = status
            throw SecurityException("exit $status")
        }
    }

    @Test
    fun aRefusedSessionWipesTheLocalDataAndRestartsFromTheMainScreen() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val secured = SecuredSharedPreferences(app).apply { edit { putString("token", "old") }.commit() }
        val cart = CartViewModel().apply { cartCountData.value = 3 }
        val votes = ReviewsVotesStorage().apply { likedReviewIds += "review-1" }
        val logout = GlobalLocalLogoutUseCaseImpl(
            ProfileLocalLogoutUseCase(secured, AppPreferencesStorage(app), DatabaseStorage(app)),
            cart, votes, ClearTordeTecUseCase(EstimateProductCache())
        )
        val promoApi = AppClient(app, ClearSessionUseCaseImpl(app, logout)).retrofit.create(PromoApi::class.java)
        runBlocking { promoApi.getTopSections() }
        BackendStandIn.revokeSessions()

        val trap = ExitTrap()
        System.setSecurityManager(trap)
        val call = try {
            runCatching { runBlocking { promoApi.getTopSections() } }
        } finally {
            System.setSecurityManager(null)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(call.isFailure)
        assertEquals(0, trap.status)
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(restart.getBooleanExtra("extra_from_401_error", false))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertNull(secured.string("token"))
        assertEquals(0, cart.cartCountData.value)
        assertTrue(votes.likedReviewIds.isEmpty())
    }
}
