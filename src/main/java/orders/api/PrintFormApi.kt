package orders.api

import httpapi.GetRequest
import httpapi.PathParam
import httpapi.Url
import httpbody.ResponseBody
import httpclient.HttpResponse

internal interface PrintFormApi {

    @GetRequest("order/v1/orders/{orderClue}/print-forms/{documentId}")
    suspend fun getPrintForm(
        @PathParam("orderClue") orderClue: String,
        @PathParam("documentId") documentId: String
    ): HttpResponse<ResponseBody>

    /**
     * Bare GET with no path; the whole address is passed in url per call.
     */
    @GetRequest
    suspend fun fetchUrl(@Url url: String): HttpResponse<ResponseBody>
}
