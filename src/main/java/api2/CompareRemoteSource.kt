package api2

import catalog.models.ProductDetailsFullInfo
import java.io.Serializable

interface CompareRemoteSource {
    suspend fun addToCompare(
        productId: Long,
    ): Serializable
    
    suspend fun getCompareProducts(
        productId: Long,
    ): Serializable
    
    /**
     * Update and remove take a nullable cursor. Only update returns full product details; the
     * others return Serializable.
     */
    suspend fun updateCompare(
        productId: Long,
        cursor: Long?,
    ): ProductDetailsFullInfo
    
    suspend fun removeFromCompare(
        productId: Long,
        cursor: Long?,
    ): Serializable
}
