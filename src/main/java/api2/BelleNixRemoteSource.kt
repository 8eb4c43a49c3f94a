package api2

import java.io.Serializable

interface BelleNixRemoteSource {
    /**
     * Returns only Serializable; this interface does not fix the response shape.
     */
    suspend fun requestSupplyNotification(
        productId: Long,
        contactEmail: String,
        version: Long,
    ): Serializable
}
