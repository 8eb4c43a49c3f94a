/*
 * Gson-mapped contact with a required name and phone and an optional email.
 */
package contact

import com.google.gson.annotations.SerializedName

class ContactInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String?
)
