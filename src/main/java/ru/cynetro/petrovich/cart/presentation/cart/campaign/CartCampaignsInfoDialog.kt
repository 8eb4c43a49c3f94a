/*
 * Bottom sheet dialog that shows one campaign received through navigation arguments, with its name
 * as the title and its description as the subtitle. It observes no view model and reads nothing
 * else, so the other base-class hooks stay empty.
 */
package ru.cynetro.petrovich.cart.presentation.cart.campaign

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.cart.campaigns.CartCampaignsInfoDialogArgs
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.DialogItemCartCampaignsInfoBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

class CartCampaignsInfoDialog : BaseBottomSheetDialogFragment(R.layout.dialog_item_cart_campaigns_info) {

    /**
     * Resolved lazily from the fragment's arguments, so it is first read in initViews.
     */
    private val navArgs by navArgs<CartCampaignsInfoDialogArgs>()

    private val binding by dialogViewBinding(DialogItemCartCampaignsInfoBinding::bind)

    override fun initArguments() {
    }

    override fun observeViewModel() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.subtitle.text = navArgs.compaign.description
        binding.title.text = navArgs.compaign.name
    }
}
