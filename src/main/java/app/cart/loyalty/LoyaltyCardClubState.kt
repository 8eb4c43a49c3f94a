/*
 * Declares the state the club card listeners write to: points input, slider value and ratio, and
 * accrue and spend toggles that take an extra update flag.
 */
package app.cart.loyalty

import ui.pinstate.PinState

interface LoyaltyCardClubState {
    fun setPointsInput(value: String)
    fun resetPoints()
    fun getMaxPoints(): Int?
    fun getPointsState(): PinState
    fun getSliderValue(): Float
    fun setAccrueEnabled(value: Boolean, update: Boolean)
    fun isSpendEnabled(): Boolean
    fun setSliderValue(value: Float)
    fun resetSlider()
    fun isAccrueEnabled(): Boolean
    fun setSpendEnabled(value: Boolean, update: Boolean)
    fun setPointsRatio(value: Float)
}
