/*
 * Request body that holds a login and its type, which Gson writes under "type" and "login".
 */
package app.registration.model

import com.google.gson.annotations.SerializedName

class CredentialsRequest(
    @field:SerializedName("type")
    private val type: String,
    @field:SerializedName("login")
    private val login: String
)
