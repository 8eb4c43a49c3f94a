package orders.api

import httpapi.GetRequest
import httpapi.Url
import httpbody.ResponseBody
import httpclient.HttpResponse

internal interface FileUrlApi {

    /**
     * Fetches from a full address given per call, with no fixed path.
     */
    @GetRequest
    suspend fun fetchUrl(@Url url: String): HttpResponse<ResponseBody>
}
