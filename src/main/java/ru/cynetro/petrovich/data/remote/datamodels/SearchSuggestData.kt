/*
 * Gson model for search suggestions holding plain strings, taps, categories and products, each
 * nullable and null by default. The localSuggestions and isItWithPopularSuggestions vars sit
 * outside the constructor, so equals, hashCode and copy ignore them.
 */
package ru.cynetro.petrovich.data.remote.datamodels

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.data.model.AutocompleteSuggest
import ru.cynetro.petrovich.data.model.Category
import ru.cynetro.petrovich.data.model.LocalSuggestion
import ru.cynetro.petrovich.data.model.Product

data class SearchSuggestData(

    @SerializedName("list")
    var list: List<String>? = null,

    @SerializedName("taps")
    val taps: List<AutocompleteSuggest>? = null,

    @SerializedName("categories")
    val categories: List<Category>? = null,

    @SerializedName("products")
    val products: List<Product>? = null
) {
    companion object {
        /**
         * Every constructor argument has a default, so this returns an instance whose lists are
         * all null.
         */
        fun getEmptySearchSuggestData() = SearchSuggestData()
    }

    var localSuggestions: List<LocalSuggestion> = listOf()
    var isItWithPopularSuggestions = false
}
