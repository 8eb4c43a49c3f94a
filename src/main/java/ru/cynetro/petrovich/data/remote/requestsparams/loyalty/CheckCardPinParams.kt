/*
 * Gson request body sending one code string under the key "code".
 */
package ru.cynetro.petrovich.data.remote.requestsparams.loyalty

import com.google.gson.annotations.SerializedName

data class CheckCardPinParams(@SerializedName("code") val code: String)
