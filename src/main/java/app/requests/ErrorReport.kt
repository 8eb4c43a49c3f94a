/*
 * Gson request body that carries an error's nullable cause and description.
 */
package app.requests

import com.google.gson.annotations.SerializedName

class ErrorReport(

    @SerializedName("cause")
    private val cause: String?,

    @SerializedName("description")
    private val description: String?

)
