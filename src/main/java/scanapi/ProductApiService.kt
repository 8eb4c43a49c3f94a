package scanapi

import app.contacts.model.ProductResponse
import responses.ApiFullResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** The catalog's product search by a barcode printed on its package. */
interface ProductApiService {

    @GET("catalog/v4/products/barcode/{barcode}")
    suspend fun getProductByBarcode(@Path("barcode") barcode: String): ApiFullResponse<ProductResponse>
}
