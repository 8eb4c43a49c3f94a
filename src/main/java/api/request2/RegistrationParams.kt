/*
 * Registration request body serialized by Gson, with a fixed endpoint_id added to every instance;
 * first name, email and phone are non-null, while the other fields may be null.
 */
package api.request2

import com.google.gson.annotations.SerializedName

/**
 * Параметры для регистрации нового пользователя.
 */
class RegistrationParams(
    @SerializedName("first_name") private val firstName: String,
    @SerializedName("last_name") private val lastName: String?,
    @SerializedName("email") private val email: String,
    @SerializedName("login") private val login: String?,
    @SerializedName("phone") private  val phone: String,
    @SerializedName("pincode") private val pincode: String?,
    @SerializedName("password") private val password: String?,
    @SerializedName("password_confirm") private val passwordConfirm: String?,
    @SerializedName("device_uuid") private val deviceUuid: String?
) {
    @SerializedName("endpoint_id")
    private val endpointId: String = "petrovichMobAppAndroid"

    /**
     * Only five fields have getters here; pincode, both passwords and the device uuid have none in
     * this class.
     */
    fun getEmail() = email

    fun getFirstName() = firstName

    fun getLastName() = lastName

    fun getLogin() = login

    fun getPhone() = phone
}
