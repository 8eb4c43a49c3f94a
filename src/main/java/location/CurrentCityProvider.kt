/*
 * Suspending source of the current city, returned as a DashboardModel.
 */
package location

import app.dashboard.DashboardModel

interface CurrentCityProvider {

    suspend fun getCurrentCity(): DashboardModel

}
