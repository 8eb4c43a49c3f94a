/*
 * Fetches any given URL with a Retrofit GET and returns the raw response body unparsed.
 */
package orders.api

import retrofit2.http.GET
import retrofit2.http.Url
import okhttp3.ResponseBody
import retrofit2.Response

internal interface FileUrlApi {

    @GET
    suspend fun fetchUrl(@Url url: String): Response<ResponseBody>
}
