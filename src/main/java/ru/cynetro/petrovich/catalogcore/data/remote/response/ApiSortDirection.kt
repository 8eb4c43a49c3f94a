/*
 * Maps the sort direction strings asc and desc to constants via Gson.
 */
package ru.cynetro.petrovich.catalogcore.data.remote.response

import com.google.gson.annotations.SerializedName

enum class ApiSortDirection {
    @SerializedName("asc")
    ASC,
    @SerializedName("desc")
    DESC
}
