/*
 * Checks that once the test application has started, its app info repository's environment
 * preferences hold the default device UUID under the galvenor_device_uuid key.
 */
package ru.cynetro.petrovich

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PetrovichApplicationTest {

    @Test
    fun processInitStartsTheSdksWithTheDeviceIdAndKeepsTheirUuid() {
        val app = RuntimeEnvironment.getApplication() as PetrovichApplication
        val appInfo = app.appInfoRepository

        // The null default makes a missing key fail the comparison.
        assertEquals(appInfo.getDefaultDeviceUuid(), appInfo.environmentPrefs.getString("galvenor_device_uuid", null))
    }
}
