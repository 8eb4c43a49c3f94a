package json

import com.google.gson.JsonSyntaxException

/**
 * Interface for (de)serialization could be implemented by third-party library like Gson or others
 */
interface JsonConverter {

    /**
     * Throws JsonSyntaxException when the input is not valid JSON for T.
     */
    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: String, classOfT: Class<T>): T

    fun toJson(src: Any): String

}
