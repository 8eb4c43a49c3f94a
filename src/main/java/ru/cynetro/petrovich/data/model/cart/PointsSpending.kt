/*
 * Holds the minimum, current and maximum points values from JSON; each getter returns the
 * orDefault value when its field is null.
 */
package ru.cynetro.petrovich.data.model.cart

import com.google.gson.annotations.SerializedName

import app.numeric.orDefault

data class PointsSpending (

        @SerializedName("min")
        private val _min: Float?,

        @SerializedName("current")
        private val _current: Float?,

        @SerializedName("max")
        private val _max: Float?
) {
    val min get() = _min.orDefault()
    val current get() = _current.orDefault()
    val max get() = _max.orDefault()
}
