/*
 * Offers the ways to contact support about an order in a bottom sheet. Each tap first logs an
 * analytics event with the order id and method, then hands the action to SupportServicesViewModel.
 * Link options open a URL taken from string resources, while call-back and chat pass the order id
 * on. Link options are hidden when no installed app can handle their link. Navigation that the
 * view model requests is carried out through observeNavigationCommands.
 */
package ru.cynetro.petrovich.chat.presentation.supportservices

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.di.provider.SupportServicesDialogArgs as SupportServicesDialogFragmentArgs
import app.di.provider.SupportServicesViewModel
import ru.cynetro.petrovich.chat.R
import ru.cynetro.petrovich.chat.databinding.FragmentSupportServicesBinding
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders.FbAmOrderSupportRequestEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders.FbAmOrderSupportRequestMethod

/**
 * Диалоговое окно выбора способа связи
 */
class SupportServicesDialogFragment :
    BaseBottomSheetDialogFragment(R.layout.fragment_support_services) {

    private val binding by dialogViewBinding(FragmentSupportServicesBinding::bind)
    /**
     * Built with the activity's creation extras and the inherited viewModelFactory.
     */
    val viewModel by viewModels<SupportServicesViewModel>(
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }
    ) { viewModelFactory }
    private val args by navArgs<SupportServicesDialogFragmentArgs>()

    override fun initArguments() = Unit

    override fun observeViewModel() {
        observeNavigationCommands(viewModel)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        with(binding.thirdLabel) {
            val number = getString(R.string.contacts_bot_description)
            // Checked once when the views are set up, so an app installed later shows the option
            // only after the sheet is recreated.
            isVisible = canOpenUrl(number)
            setOnClickListener {
                trackSupportRequest(FbAmOrderSupportRequestMethod.WHATSAPP)
                viewModel.openUrl(number)
            }
        }

        binding.fifthLabel.apply {
            val number = getString(R.string.contacts_send_email)
            isVisible = canOpenUrl(number)
            setOnClickListener {
                trackSupportRequest(FbAmOrderSupportRequestMethod.EMAIL)
                viewModel.openUrl(number)
            }
        }

        with(binding.fourthLabel) {
            val number = getString(R.string.contacts_vk)
            isVisible = canOpenUrl(number)
            setOnClickListener {
                trackSupportRequest(FbAmOrderSupportRequestMethod.VKONTAKTE)
                viewModel.openUrl(number)
            }
        }

        binding.firstLabel.setOnClickListener {
            trackSupportRequest(FbAmOrderSupportRequestMethod.CALLBACK)
            // Call-back and chat need no resource link; they carry the order id from the arguments
            // instead.
            viewModel.onRequestCallBackChosen(args.orderId)
        }

        binding.secondLabel.setOnClickListener {
            trackSupportRequest(FbAmOrderSupportRequestMethod.ONLINE_CHAT)
            viewModel.onOpenSupportChatChosen(args.orderId, SupportMessagesSource.ORDERS)
        }
    }

    /**
     * Returns true only when some activity resolves an ACTION_VIEW intent for the string parsed as
     * a URI; a detached fragment without a context gives false.
     */
    fun canOpenUrl(s: String): Boolean {
        val packageManager = context?.packageManager ?: return false
        return Intent(Intent.ACTION_VIEW, s.toUri()).resolveActivity(packageManager) != null
    }

    /**
     * Sends one order support event pairing args.orderId with the chosen method; it is called
     * before each action, so the tap is logged even if the action then fails.
     */
    fun trackSupportRequest(methodValue: FbAmOrderSupportRequestMethod) {
        analyticsManager.trackEvent(
            FbAmOrderSupportRequestEvent(args.orderId, methodValue),
        )
    }
}
