/*
 * Renders the promo-code row of the checkout overview from the promo state and code held by the
 * callbacks object; the bound item is not read. The init block attaches a text watcher and the
 * clear and apply click handlers, each given this holder. On each render, a switch over four
 * states decides whether the field is editable, which of the apply button, cancel icon and
 * progress bar are visible, and what helper or error text the input layout shows. The idle and
 * error states write the stored code into the field only when it differs from what is shown.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import checkoutoverview.CheckoutOverviewCallbacks
import checkoutoverview.PromoCodeTextWatcher
import ru.cynetro.petrovich.cart.databinding.ItemCheckoutOverviewPromocodeBinding
import app.delegates.ViewBindingProperty
import app.ui.extensions.appendAlignedImage
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import checkout.params.PromocodeState
import android.text.InputFilter
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.commonui.model.Align

class CheckoutOverviewPromocodeViewHolder(
    parent: RecyclerView,
    val promocodeListeners: CheckoutOverviewCallbacks
) : BaseViewHolder<CheckoutOverviewItem.PromocodeItem>(parent.inflate(R.layout.item_checkout_overview_promocode)) {

    val binding: ItemCheckoutOverviewPromocodeBinding by ViewBindingProperty(PromocodeBindingInitializer())
    /**
     * Limits typed input to 13 characters in the idle and error states. The applied-code state
     * clears it, because a full 13-character code plus two spaces is already 15 characters and the
     * cap would cut off the check icon.
     */
    private val lengthFilter = InputFilter.LengthFilter(13)

    init {
        // Keeps RecyclerView from reusing this holder for another row, so the listeners and the
        // field's state stay tied to this instance.
        setIsRecyclable(false)
        with(binding) {
            editTextPromocode.addTextChangedListener(PromoCodeTextWatcher(this@CheckoutOverviewPromocodeViewHolder))
            imageViewCancel.setClickListener(PromocodeClearListener(this@CheckoutOverviewPromocodeViewHolder))
            buttonApply.setClickListener(PromocodeApplyListener(this@CheckoutOverviewPromocodeViewHolder))
        }
    }

    fun render(item: CheckoutOverviewItem.PromocodeItem) {
        // The state comes from the callbacks object on every render, so re-rendering after that
        // state changes is what moves the row between modes.
        when (val state = promocodeListeners.promocodeStatus) {
            PromocodeState.IdleState -> with(binding) {
                inputLayout.error = null
                inputLayout.helperText = null

                val text = promocodeListeners.promocode
                imageViewCancel.hide()
                progressBarCancel.hide()
                with(buttonApply) {
                    setLoading(false)
                    // With an empty code there is nothing to apply, so the button is shown only
                    // once text exists.
                    isVisible = text.isNotEmpty()
                }

                editTextPromocode.filters = arrayOf(lengthFilter)
                val originalText = editTextPromocode.text?.toString() ?: ""
                // Skipping an unchanged setText avoids firing the text watcher again and moving
                // the cursor while the user types.
                if (originalText != text) editTextPromocode.setText(text)
                editTextPromocode.isEnabled = true
            }
            is PromocodeState.LoadingState -> with(binding) {
                val loading = state.isLoading
                inputLayout.error = null
                inputLayout.helperText = null

                // Focus is dropped and the keyboard hidden before the field is disabled, so input
                // stops while the request runs.
                editTextPromocode.clearFocus()
                editTextPromocode.hideKeyboard()
                editTextPromocode.isEnabled = false
                editTextPromocode.setText(promocodeListeners.promocode)
                imageViewCancel.hide()
                // For loading = true, the spinner shows and the button is hidden with
                // setLoading(false); for loading = false, the spinner hides and the button shows
                // with setLoading(true).
                progressBarCancel.isVisible = loading
                with(buttonApply) {
                    setLoading(!loading)
                    isVisible = !loading
                }
            }
            is PromocodeState.HelperMessage -> with(binding) {
                val helperText = state.message

                inputLayout.error = null
                // An empty message becomes null, which leaves no blank helper line under the
                // field.
                inputLayout.helperText = helperText.ifEmpty { null }

                editTextPromocode.filters = emptyArray()
                editTextPromocode.isEnabled = false
                // Applied code followed by a check icon
                editTextPromocode.setText(buildSpannedString {
                    append(promocodeListeners.promocode)
                    // Two non-breaking spaces separate the code from the icon and keep them from
                    // being split onto different lines.
                    append('\u00A0')
                    append('\u00A0')
                    appendAlignedImage(itemView.context, R.drawable.ic_check, Align.CENTER)
                })

                // The cancel icon is shown only in this state, giving the only way to remove an
                // applied code.
                imageViewCancel.show()
                progressBarCancel.hide()
                with(buttonApply) {
                    setLoading(false)
                    isVisible = false
                }
            }
            is PromocodeState.ErrorMessage -> with(binding) {
                // A single space replaces an empty message so the layout still gets non-empty
                // error text and stays in its error look.
                inputLayout.error = state.message.ifEmpty { " " }
                inputLayout.helperText = null

                editTextPromocode.filters = arrayOf(lengthFilter)
                val originalText = promocodeListeners.promocode
                val text = editTextPromocode.text?.toString() ?: ""
                // The field is reset to the stored code that failed, not left with whatever text
                // it showed before.
                if (text != originalText) editTextPromocode.setText(originalText)
                editTextPromocode.isEnabled = true

                imageViewCancel.hide()
                progressBarCancel.hide()
                with(buttonApply) {
                    setLoading(false)
                    // Unlike the idle state, the button stays visible here whatever the text, so
                    // the user can retry at once.
                    isVisible = true
                }
            }
        }
    }
}
