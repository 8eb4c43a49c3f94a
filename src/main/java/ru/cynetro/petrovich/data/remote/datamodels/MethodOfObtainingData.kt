/*
 * Gson wrapper that maps the "list" key straight to the property, with no empty-list fallback.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.MethodOfObtaining

data class MethodOfObtainingData(
    @SerializedName("list")
    val methodOfObtainingList: List<MethodOfObtaining>
)
