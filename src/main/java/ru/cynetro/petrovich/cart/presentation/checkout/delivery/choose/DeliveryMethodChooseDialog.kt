package ru.cynetro.petrovich.cart.presentation.checkout.delivery.choose

import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.DialogDeliveryMethodBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

/**
 * Bottom sheet that shows delivery and pickup as enabled or disabled, based on two boolean flags
 * read once from the fragment arguments.
 */
class DeliveryMethodChooseDialog : BaseBottomSheetDialogFragment(R.layout.dialog_delivery_method) {

    private val binding by dialogViewBinding(DialogDeliveryMethodBinding::bind)

    // Delivery is unavailable when only self-delivery (pickup) is allowed
    private val deliveryAvailable by lazy {
        // A missing arguments bundle or flag counts as false, so delivery defaults to available.
        !(arguments?.getBoolean("DELIVERY_METHOD_CHOOSE_DIALOG_ONLY_SELF_DELIVERY", false) ?: false)
    }
    /**
     * Unlike delivery, pickup defaults to unavailable when the arguments or the flag are absent.
     */
    private val pickupAvailable by lazy { arguments?.getBoolean("DELIVERY_METHOD_CHOOSE_DIALOG_AVAILABLE_PICK_UP", false) ?: false }

    override fun initArguments() = Unit

    override fun observeViewModel() = Unit

    override fun initViews(savedInstanceState: Bundle?) {
        if (isPickupAvailable()) {
            binding.pickupLayout.setOnClickListener {
            }
        }
        if (isDeliveryAvailable()) {
            binding.deliveryLayout.setOnClickListener {
            }
        }

        binding.deliveryIcon.isEnabled = isDeliveryAvailable()
        binding.deliveryTitle.isEnabled = isDeliveryAvailable()
        // The note shows only while delivery is unavailable, so it is always drawn disabled.
        binding.deliveryNote.visibility = if (!isDeliveryAvailable()) VISIBLE else GONE
        binding.deliveryNote.isEnabled = isDeliveryAvailable()

        binding.pickupIcon.isEnabled = isPickupAvailable()
        binding.pickupTitle.isEnabled = isPickupAvailable()
        binding.pickupNote.visibility = if (isPickupAvailable()) GONE else VISIBLE
        binding.pickupNote.isEnabled = isPickupAvailable()
    }

    fun isPickupAvailable(): Boolean = pickupAvailable

    fun isDeliveryAvailable(): Boolean = deliveryAvailable

    companion object
}
