/*
 * Shows the screen for a newly created order and wires it to a view model obtained through
 * appViewModels. injectDependencies copies the navigation arguments and the current login state
 * onto that view model, and onBindViewModel makes each value of its authorized LiveData show or
 * hide the content card. onSetupLayout routes the toolbar, buttons, card and system back press to
 * view model actions, may open the rate-app dialog, and may request the notification permission.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.ordercreated

import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import app.wiring.NotificationPermissionManager
import order.created.OrderCreatedFragmentArgs
import order.created.OrderCreatedViewModel
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.FragmentOrderCreatedBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import by.kirich1409.viewbindingdelegate.viewBinding

class OrderCreatedFragment : BaseFragment(R.layout.fragment_order_created) {

    private val binding by viewBinding(FragmentOrderCreatedBinding::bind)
    private val viewModel: OrderCreatedViewModel by appViewModels()
    private val args: OrderCreatedFragmentArgs by navArgs()

    @Inject
    lateinit var notificationPermissionManager: NotificationPermissionManager

    /**
     * Registered as a field so the launcher exists before the fragment starts; the empty callback
     * means the grant or denial is not acted on here.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun injectDependencies() {
        viewModel.orderId = args.orderId
        viewModel.orderHash = args.orderHash
        viewModel.order1cNumber = args.order1cNumber
        // A non-positive timestamp counts as no date, so 0L or -1L becomes null and any positive
        // value passes through unchanged.
        viewModel.dateCreated = if (args.dateCreated <= 0L) null else args.dateCreated
        viewModel.userContact = args.userContact
        // Seeds the authorized state from the login flag at injection time, so the card's
        // visibility can be set before any later change arrives.
        viewModel.setAuthorizedData(viewModel.authorizedManager.isLoggedIn)
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName {
        return FbAmAnalyticScreenName.ORDER_SUCCESS
    }

    override fun onBindViewModel() {
        observeNavigationCommands(viewModel)
        with(viewModel) {
            observeLiveData(authorized) { checkAuthorized(it) }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitTopInsetsWithPadding()
            // The system back press calls openDashboard, while the toolbar's navigation icon calls
            // onBackClicked, so the two back paths can differ.
            setBackPressCallback(viewModel::openDashboard)
            toolbar.setNavigationOnClickListener { viewModel.onBackClicked() }
            secondButton.setOnClickListener { viewModel.onPrimaryButtonClicked() }
            firstButton.setOnClickListener { viewModel.onSecondaryButtonClicked() }
            val cardBinding = contentBinding
            cardBinding.root.setOnClickListener {
                viewModel.onCardClicked()
            }
        }
        // A first order asks to rate the app, once, as the screen first shows.
        if (args.isFirstOrder && savedInstanceState == null) {
            findNavController().navigate(R.id.action_orderCreatedFragment_to_rateAppDialogFragment)
        }
        // The local activity shadows the fragment's activity property; the value handleFragment
        // returns is what onBackPressed checks. When that check is true, the manager is dismissed
        // first and then POST_NOTIFICATIONS is requested through the launcher.
        val activity = notificationPermissionManager.handleFragment(activity)
        if (notificationPermissionManager.onBackPressed(activity)) {
            notificationPermissionManager.dismiss()
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun checkAuthorized(authorized: Boolean) {
        val cardBinding = binding.contentBinding

        // The sign-up offer is a guest's: a signed-in buyer has an account.
        cardBinding.root.isVisible = !authorized
    }
}
