/*
 * Declares two suspending fetches whose results are typed only as Serializable.
 */
package api2

import java.io.Serializable

interface PickupPointRemoteSource {
    suspend fun fetchPickupPointDetails(
    ): Serializable
    
    suspend fun fetchPickupPoints(
        onlyPickup: Boolean?,
    ): Serializable
}
