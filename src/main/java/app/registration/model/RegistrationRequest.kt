/*
 * Registration request body: login and email are optional and default to null, while password must
 * always be given.
 */
package app.registration.model

import com.google.gson.annotations.SerializedName

class RegistrationRequest(
    @field:SerializedName("login")
    private val login: String? = null,
    @field:SerializedName("email")
    private val email: String? = null,
    @field:SerializedName("password")
    private val password: String
)
