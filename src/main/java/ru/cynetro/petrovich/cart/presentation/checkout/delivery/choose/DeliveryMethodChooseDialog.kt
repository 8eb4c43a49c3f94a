/*
 * Shows a bottom sheet where the user picks pickup or delivery. Two boolean arguments are read
 * lazily and decide which rows can be tapped, which look enabled and which show their note. A tap
 * sends the chosen method as a fragment result holding the enum name, then dismisses the sheet.
 * The opener receives it through setResultListener, which listens on its childFragmentManager, so
 * the sheet has to be shown through that same manager.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.choose

import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.DialogDeliveryMethodBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

class DeliveryMethodChooseDialog : BaseBottomSheetDialogFragment(R.layout.dialog_delivery_method) {

    private val binding by dialogViewBinding(DialogDeliveryMethodBinding::bind)

    // Delivery is unavailable when only self-delivery (pickup) is allowed
    private val deliveryAvailable by lazy {
        // No arguments or no flag gives false here, so delivery counts as available by default.
        !(arguments?.getBoolean("DELIVERY_METHOD_CHOOSE_DIALOG_ONLY_SELF_DELIVERY", false) ?: false)
    }
    /**
     * Unlike delivery, pickup defaults to unavailable when the flag or the arguments are missing.
     */
    private val pickupAvailable by lazy { arguments?.getBoolean("DELIVERY_METHOD_CHOOSE_DIALOG_AVAILABLE_PICK_UP", false) ?: false }

    override fun initArguments() = Unit

    override fun observeViewModel() = Unit

    override fun initViews(savedInstanceState: Bundle?) {
        // An unavailable row gets no click listener, so tapping it does nothing.
        if (isPickupAvailable()) {
            binding.pickupLayout.setOnClickListener { choose(DeliveryMethodType.PICKUP) }
        }
        if (isDeliveryAvailable()) {
            binding.deliveryLayout.setOnClickListener { choose(DeliveryMethodType.DELIVERY) }
        }

        binding.deliveryIcon.isEnabled = isDeliveryAvailable()
        binding.deliveryTitle.isEnabled = isDeliveryAvailable()
        // The note appears only for the unavailable option; for example, with delivery unavailable
        // it is VISIBLE and the title and icon are disabled.
        binding.deliveryNote.visibility = if (!isDeliveryAvailable()) VISIBLE else GONE
        binding.deliveryNote.isEnabled = isDeliveryAvailable()

        binding.pickupIcon.isEnabled = isPickupAvailable()
        binding.pickupTitle.isEnabled = isPickupAvailable()
        binding.pickupNote.visibility = if (isPickupAvailable()) GONE else VISIBLE
        binding.pickupNote.isEnabled = isPickupAvailable()
    }

    fun isPickupAvailable(): Boolean = pickupAvailable

    fun isDeliveryAvailable(): Boolean = deliveryAvailable

    /** Hands the method chosen to the screen that opened the sheet, then closes it. */
    private fun choose(type: DeliveryMethodType) {
        // The name string set here is turned back into the enum with valueOf in setResultListener.
        setFragmentResult(REQUEST_KEY, bundleOf(KEY_RESULT to type.name))
        dismiss()
    }

    companion object {
        private const val REQUEST_KEY = "delivery_method_choose_dialog_request_key"
        private const val KEY_RESULT = "delivery_method_choose_dialog_request_value"

        /** The action runs with the method chosen in the sheet that the fragment shows as its child. */
        fun setResultListener(fragment: Fragment, action: (DeliveryMethodType) -> Unit) {
            // Passing the fragment as lifecycle owner ties the listener to that fragment's
            // lifecycle.
            fragment.childFragmentManager.setFragmentResultListener(REQUEST_KEY, fragment) { _, bundle ->
                bundle.getString(KEY_RESULT)?.let { action(DeliveryMethodType.valueOf(it)) }
            }
        }
    }
}
