/*
 * Displays a bottom sheet describing the delivery type passed in its navigation arguments. The
 * base class inflates the layout, the binding is read from the dialog's view, and initViews fills
 * both texts once; it reads no other arguments and observes no view model.
 */
package ru.cynetro.petrovich.calculator.presentation.delivery.info

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import delivery.info.DeliveryInfoBottomSheetDialogFragmentArgs
import ru.cynetro.petrovich.calculator.R
import ru.cynetro.petrovich.calculator.databinding.FragmentDialogDeliveryInfoBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class DeliveryInfoBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment(R.layout.fragment_dialog_delivery_info) {

    val binding: FragmentDialogDeliveryInfoBinding by dialogViewBinding(FragmentDialogDeliveryInfoBinding::bind)

    private val navArgs: DeliveryInfoBottomSheetDialogFragmentArgs by navArgs()

    override fun initArguments() = Unit

    override fun initViews(savedInstanceState: Bundle?) {
        binding.run {
            // The subtitle gets the type's title and the title view gets its description.
            subtitleText.text = navArgs.deliveryType.title
            titleText.text = navArgs.deliveryType.description
        }
    }

    override fun observeViewModel() = Unit

}
