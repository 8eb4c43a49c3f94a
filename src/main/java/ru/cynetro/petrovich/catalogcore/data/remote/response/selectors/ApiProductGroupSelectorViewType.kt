/*
 * Lets Gson map the selector view strings text, color and image onto these enum constants.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response.selectors

import com.google.gson.annotations.SerializedName

enum class ApiProductGroupSelectorViewType {
    @SerializedName("text")
    TEXT,
    @SerializedName("color")
    COLOR,
    @SerializedName("image")
    IMAGE
}
