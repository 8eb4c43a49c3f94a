/*
 * Request body that sends only the phone; login and email always stay null, and Gson omits null
 * fields by default.
 */
package api.request2

import com.google.gson.annotations.SerializedName

/**
 * Контактные данные пользователя.
 */
class ContactParams(phone: String?) {

    @SerializedName("login")
    private val login: String? = null

    @SerializedName("email")
    private val email: String? = null

    @SerializedName("phone")
    private val phone: String? = phone
}
