package api2

import catalog.models.ProductDetailsFullInfo
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ru.cynetro.petrovich.catalogcore.data.model.Product

interface CompareRemoteSource {
    suspend fun getProductKits(
        productId: Long,
    ): List<AlnoBex>
    
    suspend fun getProductsAnalogue(
        productId: Long,
    ): List<Product>
    
    /**
     * Details and assoc take a nullable second code. Only details return the full product info;
     * the others return product lists.
     */
    suspend fun getProductDetailsFullInfo(
        productId: Long,
        cursor: Long?,
    ): ProductDetailsFullInfo
    
    suspend fun getProductsAssoc(
        productId: Long,
        cursor: Long?,
    ): List<Product>
}
