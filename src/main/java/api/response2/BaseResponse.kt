package api.response2

/** Base of the responses that Gson fills field by field; it adds no members of its own. */
open class BaseResponse
