package catalog.mapper

import api.model2.ApiCreateReviewResponse
import app.model.CreateReviewResponse

/** The server's answer to a new review, as the app's model; a missing stub becomes empty. */
class CreateReviewResponseMapper {
    fun mapReviewResponse(response: ApiCreateReviewResponse): CreateReviewResponse =
        CreateReviewResponse(stub = response.stub.orEmpty())
}
