/*
 * Retrofit calls that download an order's print form by its order clue and document id, or fetch
 * any given URL, and return raw, unparsed response bodies.
 */
package orders.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url
import okhttp3.ResponseBody
import retrofit2.Response

internal interface PrintFormApi {

    @GET("order/v1/orders/{orderClue}/print-forms/{documentId}")
    suspend fun getPrintForm(
        @Path("orderClue") orderClue: String,
        @Path("documentId") documentId: String
    ): Response<ResponseBody>

    @GET
    suspend fun fetchUrl(@Url url: String): Response<ResponseBody>
}
