/*
 * Gson model for one component, whose appOption stays null when the JSON lacks it.
 */
package app.remote

import com.google.gson.annotations.SerializedName
import services.RemoteService2

/**
 * Структура одного компонента.
 */
class ComponentEntry {
    @SerializedName("appOption")
    val appOption: RemoteService2? = null
}
