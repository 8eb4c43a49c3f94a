/*
 * Gson model of one remote service entry; every field is nullable and stays null when its key is
 * missing.
 */
package services

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.service.data.remote.model.ApiRemoteServiceType
import ru.cynetro.petrovich.service.data.remote.model.ApiRemoteServiceViewType

class RemoteService2 {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("type")
    val type: ApiRemoteServiceType? = null

    @SerializedName("png")
    val png: String? = null

    @SerializedName("link")
    val link: RemoteServiceLink? = null

    /**
     * Accepts both the camelCase and snake_case keys; if both appear, Gson keeps the last one
     * read.
     */
    @SerializedName(alternate = ["view_type"], value = "viewType")
    val viewType: ApiRemoteServiceViewType? = null

    @SerializedName(alternate = ["sort_number"], value = "sortNumber")
    val sortNumber: Int? = null

}
