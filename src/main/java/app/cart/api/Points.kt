/*
 * Groups the points to accrue and the points-spending range, each nullable.
 */
package app.cart.api

import com.google.gson.annotations.SerializedName

class Points {
    @SerializedName("accruing")
    val accruing: PointsAccruing? = null

    @SerializedName("spending")
    val spending: PointsSpending? = null
}
