/*
 * Gson-mapped order setting; isCompleteOrderList stays null if the JSON omits it.
 */
package profile.model

import com.google.gson.annotations.SerializedName

data class ProfileSettingsOrder(@SerializedName("isCompleteOrderList") val isCompleteOrderList: Boolean?)
