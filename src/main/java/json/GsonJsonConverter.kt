/*
 * Implements JsonConverter by forwarding both calls to the injected Gson. JsonSyntaxException from
 * fromJson is not caught.
 */
package json

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class GsonJsonConverter(
    private val gson: Gson
) : JsonConverter {

    @Throws(JsonSyntaxException::class)
    override fun <T> fromJson(json: String, classOfT: Class<T>): T = gson.fromJson(json, classOfT)

    override fun toJson(src: Any): String = gson.toJson(src)

}
