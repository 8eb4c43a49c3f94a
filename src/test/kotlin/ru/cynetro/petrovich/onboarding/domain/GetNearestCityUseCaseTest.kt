/*
 * Runs GetNearestCityUseCase with a hand-written LocationSource and a real EltatraRepositoryImpl
 * over AppClient's GeoApi. It checks which fix becomes the city for each permission and location
 * setting. The plain Application in Config keeps the app's own application class from starting.
 */
package ru.cynetro.petrovich.onboarding.domain

import android.app.PendingIntent
import app.location.LocationSource
import backend.AppClient
import common.mapper.GeoPointMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.mapper.CityShortMapper
import remote.GeoApi
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.utils.permissions.LocationAvailabilityStatus
import ru.cynetro.petrovich.main.data.repository.EltatraRepositoryImpl

/** Job 4: where the city page's nearest city comes from, by the permission and the device's location setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetNearestCityUseCaseTest {
    /**
     * The two fixes resolve to different cities, so the returned code shows which fix was used.
     */
    private val moscow = GeoPoint(55.7, 37.6)
    private val petersburg = GeoPoint(59.9, 30.3)

    /** The device's last fix is Moscow; checking the location settings yields a fix in Petersburg. */
    private val device = object : LocationSource {
        // Members that call error would fail the test if the use case called them, so only
        // getLastLocation and checkLocationSettings are expected.
        override fun requestLocationUpdates(
            onResolvableException: (PendingIntent) -> Unit, onFailure: (Exception) -> Unit,
            onSuccess: () -> Unit, onApiException: () -> Unit
        ) = error("not asked")
        override suspend fun getLastLocation() = moscow
        override suspend fun getCurrentLocation() = error("not asked")
        override suspend fun getLocation() = error("not asked")
        override suspend fun checkLocationSettings() = petersburg
    }

    private val nearestCity = GetNearestCityUseCase(
        device,
        EltatraRepositoryImpl(AppClient(RuntimeEnvironment.getApplication()).retrofit.create(GeoApi::class.java), CityShortMapper(GeoPointMapper()))
    )

    /**
     * Gives only the resolved city's code.
     */
    private fun nearest(granted: Boolean, status: LocationAvailabilityStatus) =
        runBlocking { nearestCity.execute(GetNearestCityUseCase.Params(granted, status)).code }

    @Test
    fun `the last fix when location is on, the settings check's fix when it is off, and no city without the permission`() {
        assertEquals("msk", nearest(true, LocationAvailabilityStatus.AVAILABLE))
        assertEquals("spb", nearest(true, LocationAvailabilityStatus.DISABLED))
        // Without the permission execute throws; the test checks only that it fails, not with
        // what.
        assertTrue(runCatching { nearest(false, LocationAvailabilityStatus.AVAILABLE) }.isFailure)
    }
}
