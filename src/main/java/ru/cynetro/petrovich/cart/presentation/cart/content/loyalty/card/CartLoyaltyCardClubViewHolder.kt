/*
 * Renders one club loyalty card row of the cart list. It shows the card number and the available
 * and total points. Then, depending on the item's club card state, it shows an unavailable notice,
 * a PIN entry block with a countdown, or switches and sliders for spending and accruing points.
 * bind picks the state branch and calls setupSpendPoints, setupAccruePoints or updatePinTimer.
 * Those methods read switch, slider, PIN and countdown values from the shared LoyaltyCardClubState
 * handler, not from the item. When readOnly is set, the sliders are disabled instead of getting
 * change listeners, and the points info control is hidden.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.loyalty.card

import android.text.InputFilter

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.loyalty2.CodeFormatter

import com.google.android.material.slider.Slider

import app.binding.CartLoyaltyCardClubBinding

import by.kirich1409.viewbindingdelegate.viewBinding

import app.format.NumberFormatter
import app.format.PriceFormatter

import app.cart.loyalty.AccrueSwitchListener
import app.cart.loyalty.LoyaltyCardClubState
import app.cart.loyalty.PointsInputWatcher
import app.cart.loyalty.RangeSliderListener
import app.cart.loyalty.SliderChangeListener
import app.cart.loyalty.SpendPointsSwitchListener

import app.numeric.doubleOrZero
import numeric.formatDecimal
import app.numeric.precisionOf

import ui.pinstate.PinState
import ui.pinstate.PinState.GetPin as PinGetPin
import ui.pinstate.PinState.InputPinError as PinInputPinError

import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartClubCardLoyaltyState
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.commonui.extensions.show

import app.cart.screen.CartScreenItem

import app.viewholder.BaseViewHolder

import app.ui.extensions.addErrorCleaner
import app.ui.extensions.inflate

/**
 * The item layout is inflated into parent once, when the holder is created. The binding below is
 * derived from that inflated view.
 */
class CartLoyaltyCardClubViewHolder(
    parent: RecyclerView,
    val loyaltyCardNumberFormatter: CodeFormatter,
    val decimalFormatter: NumberFormatter,
    val cartLoyaltyCardClubHandler: LoyaltyCardClubState,
    val readOnly: Boolean,
    val onPointsSummaryInfoClick: (List<CartDiscountFieldItem>, CartDiscountDialogType) -> Unit,
    val onAccruePointsInfoClick: () -> Unit,
) : BaseViewHolder<CartScreenItem.LoyaltyCardClub>(parent.inflate(R.layout.cart_loyalty_card_club)) {

    private val binding by viewBinding(CartLoyaltyCardClubBinding::bind)

    init {
        // With recycling off, the RecyclerView does not hand these views to other positions. The
        // listeners attached here are added once per holder and are not reattached in bind.
        setIsRecyclable(false)
        // The get-PIN link asks the handler to reset points; updatePinTimer decides whether the
        // link or the countdown is visible.
        binding.textViewGetPin.setClickListener { cartLoyaltyCardClubHandler.resetPoints() }
        // The watcher receives both the binding and this holder, so PIN typing can reach the
        // holder's views and methods.
        binding.textInputEditTextPin.addTextChangedListener(PointsInputWatcher(binding, this@CartLoyaltyCardClubViewHolder))
    }

    /**
     * Syncs the accrue switch and its group with the handler's accrue flag and maps the item's
     * slider bounds onto the accrue slider. It returns that slider to the caller; bind ignores the
     * result.
     */
    fun setupAccruePoints(item: CartScreenItem.LoyaltyCardClub): Slider {
        binding.imageViewAccruePointsInfo.setClickListener {
            onAccruePointsInfoClick()
        }
        val isAccrueEnabled = cartLoyaltyCardClubHandler.isAccrueEnabled()
        binding.accrueSwitch.isChecked = isAccrueEnabled
        binding.groupAccruePoints.isVisible = isAccrueEnabled
        binding.accrueSwitch.setOnCheckedChangeListener(AccrueSwitchListener(binding, this))

        val slider = item.slider
        // Bounds are scaled by 100 and truncated toward zero, so the slider works in whole
        // hundredths. For example, 12.345 becomes 1234.5, then 1234, then 1234.0f.
        val min = slider.min.toBigDecimal().movePointRight(2).toInt().toFloat()
        val max = slider.max.toBigDecimal().movePointRight(2).toInt().toFloat()
        val current = slider.current.toBigDecimal().movePointRight(2).toInt().toFloat()

        // The caption is formatted from the already scaled current value, not from slider.current
        // itself.
        binding.textViewAccrueAmount.text = itemView.context.getString(R.string.accrue_amount, PriceFormatter().formatCurrency(current.toDouble(), true))
        binding.accrueSlider.apply {
            valueFrom = min
            valueTo = max
            // значение ограничиваем границами слайдера
            value = when {
                // With bounds 100 and 5000, a current value of 6000 is placed at 5000. Slider
                // rejects a value outside its range.
                current in min..max -> current
                current < min -> min
                current > max -> max
                else -> min
            }
            if (readOnly) {
                isEnabled = false
            } else {
                // Clearing first keeps repeated binds from stacking several change listeners on
                // the same slider.
                clearOnChangeListeners()
                addOnChangeListener(SliderChangeListener(binding, this@CartLoyaltyCardClubViewHolder, slider))
            }
        }

        return binding.accrueSlider
    }

    fun setupSpendPoints(item: CartScreenItem.LoyaltyCardClub, isSpendEnabled: Boolean) {
        val spending = item.spending
        // A missing spending block counts as 0 for both ends, which gives false. For example, min
        // 1 and max 1 also give false, so the spend slider is not configured.
        val isMoreThanOneRubleAvailableSpend = (spending?.max ?: 0F) > (spending?.min ?: 0F)
        // The switch listener is attached before the null check, so it is present even when
        // spending is null.
        binding.spendSwitch.setOnCheckedChangeListener(
            SpendPointsSwitchListener(this@CartLoyaltyCardClubViewHolder, isSpendEnabled, isMoreThanOneRubleAvailableSpend, binding)
        )

        // With no spending data, the switch state, texts and slider are left as they were.
        val spendingInti = spending ?: return

        val isSwitchChecked = cartLoyaltyCardClubHandler.isSpendEnabled()
        binding.spendSwitch.isChecked = isSwitchChecked

        updateSpendPointsVisibility(isSwitchChecked && isSpendEnabled, isMoreThanOneRubleAvailableSpend)
        // The error shows only when the user has turned spending on but the current state does not
        // allow it, as in ACCRUE_POINTS_STATE.
        binding.textViewSpendPointsUnavailableError.isVisible = isSwitchChecked && !isSpendEnabled

        binding.textViewAvailableSpendPoints.text = itemView.resources.getString(
            R.string.available_s,
            decimalFormatter.formatGrouped(spendingInti.current.toDouble())
        )

        val maxSpendPoints: Float = spendingInti.max
        val minSpendPoints: Float = spendingInti.min

        with(binding.spendSlider) {
            // The slider is configured only when max exceeds min, since Slider requires valueFrom
            // to be below valueTo. Otherwise the group is hidden by updateSpendPointsVisibility.
            if (isMoreThanOneRubleAvailableSpend) {
                valueFrom = minSpendPoints
                valueTo = maxSpendPoints
                // The position comes from the handler, not from spending.current, so the user's
                // chosen amount survives a rebind.
                value = cartLoyaltyCardClubHandler.getSliderValue()

                if (readOnly) {
                    isEnabled = false
                } else {
                    clearOnChangeListeners()
                    addOnChangeListener(RangeSliderListener(0, binding, this@CartLoyaltyCardClubViewHolder))
                }
            }
        }

        binding.textViewSpendingMin.text = itemView.resources.getString(R.string.available_s, decimalFormatter.formatGrouped(minSpendPoints.toDouble()))
        binding.textViewSpendingMax.text = itemView.resources.getString(R.string.available_s, decimalFormatter.formatGrouped(maxSpendPoints.toDouble()))
        binding.textViewSpendingNotice.text = spendingInti.notice
        // This runs after updateSpendPointsVisibility, so the notice's final visibility depends
        // only on whether its text is blank.
        binding.textViewSpendingNotice.isVisible = spendingInti.notice.isNotBlank()
    }

    /**
     * Fills the shared header fields first. It then shows exactly one layout combination per known
     * club card state; any other state leaves the sections as they were.
     */
    override fun bind(item: CartScreenItem.LoyaltyCardClub) {
        binding

        binding.pointsInfoView.apply {
            isVisible = item.card.isAllowChange && !readOnly
            // Taps are throttled to one per 600 ms, so quick double taps reset the slider once.
            setThrottledClickListener(600L) { cartLoyaltyCardClubHandler.resetSlider() }
        }

        binding.textViewCardNumber.text =
            itemView.resources.getString(R.string.cart_loyalty_gift_card, loyaltyCardNumberFormatter.format(item.card.number))

        val amount = item.clubBonuses
        val amountValue = amount.doubleOrZero()

        binding.textViewPointsAvailable.apply {
            // Shown only to the real owner and only when bonuses exist. A null amount is still
            // formatted as 0 through doubleOrZero, but the view stays hidden.
            isVisible = item.card.isRealOwner && amount != null
            text = "${itemView.context.getString(R.string.points_available)} ${
                resources.getQuantityString(
                    R.plurals.points,
                    amountValue.precisionOf(),
                    amountValue.formatDecimal(decimalSeparator = ',')
                )
            }"
        }

        binding.textViewTotalPoints.apply {
            // Total points and the summary info control share the same rule: both appear only for
            // a positive total.
            isVisible = item.totalPoints > 0
            text =
                "${itemView.context.getString(R.string.points_total)} ${resources.getQuantityString(R.plurals.points, item.totalPoints.precisionOf(), item.totalPoints.formatDecimal(decimalSeparator = ','))}"
        }

        binding.pointsSummaryInfoView.apply {
            isVisible = item.totalPoints > 0
            setOnClickListener {
                // The dialog receives the item's point entries as they were at this bind.
                onPointsSummaryInfoClick(item.points, CartDiscountDialogType.POINTS)
            }
        }

        when (item.clubCardState) {
            CartClubCardLoyaltyState.POINTS_USE_UNAVAILABLE -> {
                binding.apply {
                    constraintLayoutPinCode.hide()
                    constraintLayoutSpendPoints.hide()
                    constraintLayoutAccruePoints.hide()
                    textViewUnavailableUsePointsInfo.show()
                }
            }
            CartClubCardLoyaltyState.NEED_PIN_CODE_STATE -> {
                binding.apply {
                    textViewUnavailableUsePointsInfo.hide()
                    constraintLayoutSpendPoints.hide()
                    constraintLayoutAccruePoints.hide()

                    constraintLayoutPinCode.show()
                    textViewPinCodeDescription.show()
                    textViewGetPin.show()
                    // The handler's PIN state decides whether the input is shown. In the GetPin
                    // state only the description and the get-PIN link remain.
                    textInputLayoutPin.addErrorCleaner()

                    val state = cartLoyaltyCardClubHandler.getPointsState()
                    val isGetPinState = (state == PinGetPin)

                    if (isGetPinState) {
                        textInputLayoutPin.hide()
                        textViewPincodeError.hide()
                    } else {
                        textInputLayoutPin.show()
                        textViewPincodeError.show()

                        val length = item.pinLength
                        // изменяем hint и количество символов в нем в зависимости от pinLength
                        binding.textInputEditTextPin.apply {
                            val currentHint = hint
                            // The hint and length filter are rebuilt only when the hint's length
                            // differs from pinLength. For example, pinLength 4 gives the dot
                            // string repeated 4 times and caps input at 4 characters.
                            if (currentHint == null || (currentHint.length != length)) {
                                val dots = StringBuilder()
                                val dot = itemView.resources.getString(R.string.pin_code_hint)
                                for (i in 0 until length) {
                                    dots.append(dot)
                                }
                                hint = dots.toString()
                                // Assigning a new array replaces any filters set earlier, leaving
                                // only the length limit.
                                filters = arrayOf()
                                filters = arrayOf(InputFilter.LengthFilter(length))
                            }
                        }
                    }

                    val text: String? = if (state is PinInputPinError) {
                        // пустая ошибка только подсвечивает поле, текст выводится в textViewPincodeError
                        textInputLayoutPin.error = " "
                        state.message
                    } else {
                        textInputLayoutPin.error = null
                        null
                    }
                    textViewPincodeError.text = text
                    // The countdown is refreshed on every bind in this state, whatever the PIN
                    // input state is.
                    updatePinTimer(state)
                }
            }
            CartClubCardLoyaltyState.ACCRUE_AND_SPEND_POINTS_STATE -> {
                binding.apply {
                    textViewUnavailableUsePointsInfo.hide()
                    constraintLayoutPinCode.hide()
                    constraintLayoutSpendPoints.show()
                    constraintLayoutAccruePoints.show()
                }
                setupSpendPoints(item, true)
                setupAccruePoints(item)
            }
            CartClubCardLoyaltyState.ACCRUE_POINTS_STATE -> {
                binding.apply {
                    textViewUnavailableUsePointsInfo.hide()
                    constraintLayoutPinCode.hide()
                    constraintLayoutSpendPoints.show()
                    constraintLayoutAccruePoints.show()
                }
                setupSpendPoints(item, false)
                setupAccruePoints(item)
            }
            CartClubCardLoyaltyState.SPEND_POINTS_STATE -> {
                binding.apply {
                    textViewUnavailableUsePointsInfo.hide()
                    constraintLayoutPinCode.hide()
                    constraintLayoutSpendPoints.show()
                    constraintLayoutAccruePoints.hide()
                }
                setupSpendPoints(item, true)
            }
            else -> Unit
        }
    }

    /**
     * Switches between the get-PIN link and a mm:ss countdown. The result is either the timer view
     * or the result of show(), which is why the return type is Any.
     */
    fun updatePinTimer(state: PinState): Any {
        binding
        // In the GetPin state the timer is made invisible first. If a countdown value follows, the
        // branch below shows the timer again.
        if (state == PinGetPin) {
            binding.textViewTimer.isInvisible = true
        }
        // The handler's value is treated as a count of seconds. A null or negative value means no
        // countdown is running.
        val seconds = cartLoyaltyCardClubHandler.getMaxPoints()
        return if ((seconds != null) && (seconds >= 0)) {
            binding.textViewGetPin.hide()
            binding.textViewTimer.apply {
                show()
                // For example, 75 seconds gives 75 / 60 = 1 and 75 % 60 = 15, shown as "01:15".
                text = resources.getString(R.string.timer, String.format("%02d:%02d", seconds / 60, seconds % 60))
            }
        } else {
            // isInvisible keeps the timer's space in the layout, so the get-PIN link does not
            // shift.
            binding.textViewTimer.isInvisible = true
            binding.textViewGetPin.show()
        }
    }

    /**
     * The available-points line follows isShow alone. The slider group also needs a real range, so
     * a range with equal ends never shows the slider, even when spending is on.
     */
    fun updateSpendPointsVisibility(isShow: Boolean, isMoreThanOneRubleAvailableSpend: Boolean) {
        binding.textViewAvailableSpendPoints.isVisible = isShow
        binding.groupSpendPointsSlider.isVisible = isMoreThanOneRubleAvailableSpend && isShow
        if (!isShow) { // прячем сообщение, если скрыли слайдер
            binding.textViewSpendingNotice.hide()
        }
    }
}
