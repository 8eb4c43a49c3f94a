/*
 * Request body with one field, which Gson writes as "email".
 */
package app.registration.model

import com.google.gson.annotations.SerializedName

class EmailRequest(@field:SerializedName("email") private val email: String)
