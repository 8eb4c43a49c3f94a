/*
 * Gson-mapped wrapper holding the nullable profile object under the key profile.
 */
package api.response3

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.profile.data.remote.model.ApiProfile

data class ApiProfileResponse(@SerializedName("profile") val profile: ApiProfile?)
