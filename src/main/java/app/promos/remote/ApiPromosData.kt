/*
 * Gson model of a list of promos read from the key promos.
 */
package app.promos.remote

import api.promo.ApiPromo
import com.google.gson.annotations.SerializedName

data class ApiPromosData(@SerializedName("promos") val promos: List<ApiPromo>?)
