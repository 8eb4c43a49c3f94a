package questions

import api.model2.ApiCreateQuestionResponse
import app.model.CreateQuestionResponse

/** The server's answer to a new question, as the app's model; a missing stub becomes empty. */
class CreateQuestionResponseMapper {
    fun map(response: ApiCreateQuestionResponse): CreateQuestionResponse =
        CreateQuestionResponse(stub = response.stub.orEmpty())
}
