package api.request2

import com.google.gson.annotations.SerializedName

/**
 * Параметры запроса с ИНН
 */
class InnParams(@SerializedName("inn") private val inn: String)
