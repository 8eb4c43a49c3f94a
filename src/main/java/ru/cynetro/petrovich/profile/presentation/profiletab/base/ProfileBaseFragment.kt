/*
 * Builds the shared profile tab. It shows the city and support phone from the view model, fills an
 * orders pager, and turns button clicks into navigation commands sent through the view model.
 * Subclasses supply the layout id, the view model and every abstract view. They must also assign
 * ordersAdapter before onSetupLayout runs and profileSwipeListHelper before the first pager swipe.
 * The city is reloaded on every resume, and orders load once during layout setup if their
 * condition holds. Subclasses extend the screen through onSetupContent, setupBottomSheetChild,
 * showOrders and onErrorRetry.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import util.result.Result2 as Result
import app.numeric.normalizeSiteUrl
import app.numeric.stringOrEmpty
import validation3.NoParams
import app.ui.extensions.onScrollStart
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbarDefaults
import ru.cynetro.petrovich.orderscore.data.model.Order
import ru.cynetro.petrovich.orderscore.extensions.setupOrdersSlider as setupOrdersSliderDefaults
import ru.cynetro.petrovich.orderscore.presentation.orders.OrdersAdapter
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseDialogFragment
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseResult
import ru.cynetro.petrovich.profile.presentation.feedback.errorreport.ErrorReportFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.swipes.ProfileSwipeListHelper

abstract class ProfileBaseFragment(layout: Int) : BaseFragment(layout) {

    abstract val viewModel: ProfileBaseViewModel

    /**
     * Injects nothing here, so the view model and both lateinit fields must come from the
     * subclass.
     */
    override fun injectDependencies() {
    }

    final override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.PROFILE

    final override fun hasVisibleParent(): Boolean = true

    abstract val cityNameView: TextView
    abstract val cityContainer: View
    abstract val phoneButton: TextView
    abstract val bottomSheet: TextView
    abstract val feedbackButton: TextView
    abstract val callButton: TextView
    abstract val chatButton: TextView
    abstract val ordersHeaderButton: TextView

    abstract val ordersPager: ViewPager2
    /**
     * This is read in onSetupLayout and showOrders, so using it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ordersAdapter: OrdersAdapter

    abstract val supportBlock: MaterialCardView
    abstract val supportPhoneView: TextView
    abstract val rootLayout: CoordinatorLayout

    /**
     * This is only read inside the pager's scroll-start callback, so it may be assigned as late as
     * just before the first swipe.
     */
    lateinit var profileSwipeListHelper: ProfileSwipeListHelper

    override fun onBindViewModel() {
        observeNavigationCommands(viewModel)

        with(viewModel) {
            // Only Success touches the views, so after a Partial or Failure result the last city
            // text and click listeners stay in place.
            observeLiveData(city) { result ->
                when (result) {
                    is Result.Partial -> {
                    }
                    is Result.Success -> {
                        // This is a plain let, not ?.let, so the block runs even when city is
                        // null: the title is cleared, both listeners are still attached, and the
                        // support block is hidden.
                        result.data?.city.let { city ->
                            cityNameView.text = city?.title ?: ""
                            cityContainer.setClickListener {
                                viewModel.navigate(viewModel.outDestinations.citySelectionScreen())
                            }
                            phoneButton.setClickListener {
                                // The phone is read at click time from the city captured by this
                                // Success result.
                                city?.phone.stringOrEmpty().let { phone ->
                                    viewModel.navigate(
                                        NavigationCommand.DeepLinkCommand(
                                            viewModel.inDestinations.phoneCallRequest(phone),
                                            null
                                        )
                                    )
                                }
                            }
                            val supportPhone = city?.phone
                            // A null or empty phone hides the whole support card, so the views
                            // inside it keep whatever they showed before.
                            if (supportPhone.isNullOrEmpty()) {
                                supportBlock.isVisible = false
                            } else {
                                supportBlock.isVisible = true
                                supportPhoneView.text = supportPhone
                                supportPhoneView.setClickListener {
                                    // The number and the whole card dial the same captured number.
                                    viewModel.dialPhone(supportPhone)
                                }
                                supportBlock.setClickListener {
                                    viewModel.dialPhone(supportPhone)
                                }
                            }
                        }
                    }
                    is Result.Failure -> {
                    }
                }
            }
            // Every emission goes through the open showOrders, so subclasses can change how orders
            // are rendered.
            observeLiveData(orders) {
                showOrders(it)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached before super so the
        // destroyed pager is no longer attached to it.
        ordersPager.adapter = null
        super.onDestroyView()
    }

    final override fun onResume() {
        super.onResume()
        // Loads the local city into mutableCity on each resume, including returns from screens
        // opened from this tab.
        viewModel.launchLoadDataInScope(viewModel.mutableCity, viewModel.getLocalCityUseCase.loadData(NoParams, null))
    }

    override fun onSetupLayout(bundle: Bundle?) {
        // Moves the system bar top inset into the top padding and consumes it
        rootLayout.applyInsetsPadding { view, insets, paddings ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Adds the system bar top inset to the saved top padding; for example, a 24 px status
            // bar and 16 px padding give 40 px.
            view.setPadding(
                view.paddingLeft,
                systemBars.top + paddings.top,
                view.paddingRight,
                view.paddingBottom
            )
            // Returns the insets with the top set to zero, so views below do not add the status
            // bar height a second time, while left, right and bottom pass through.
            WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(systemBars.left, 0, systemBars.right, systemBars.bottom)
                )
                .build()
        }
        bottomSheet.setClickListener {
            viewModel.navigate(viewModel.outDestinations.bottomSheetScreen())
        }
        // ordersAdapter must already be assigned here, and its click handler is set before the
        // pager starts binding items.
        ordersAdapter.onItemClick = viewModel::openOrder
        ordersPager.adapter = ordersAdapter
        ordersPager.setupOrdersSliderDefaults()

        // Every swipe that starts reports an analytics event for the Orders block.
        ordersPager.onScrollStart { profileSwipeListHelper.trackSliderSwipes(AnalyticsBlockName.Orders) }
        feedbackButton.setClickListener {
            viewModel.navigate(viewModel.outDestinations.feedbackScreen())
        }
        callButton.setClickListener {
            viewModel.navigate(viewModel.outDestinations.callScreen())
        }
        chatButton.setClickListener {
            viewModel.navigate(viewModel.outDestinations.chatScreen())
        }
        ordersHeaderButton.setClickListener {
            viewModel.navigate(viewModel.outDestinations.ordersScreen())
        }

        // The subclass hook runs after the shared wiring and before orders are requested.
        onSetupContent()

        // If the condition is not met, the pager keeps its current list until orders is emitted.
        if (viewModel.ordersLoadCondition.isMet()) {
            viewModel.loadOrders()
        }

        // Both result listeners are registered with this fragment as owner during each layout
        // setup.
        FeedbackChooseDialogFragment.setResultListener(this, ::handleFeedbackChooseAction)

        ErrorReportFragment.setResultListener(this) {
            showInfoSnackbarDefaults(getString(R.string.thanks_for_report))
        }
    }

    private fun handleFeedbackChooseAction(result: FeedbackChooseResult) {
        when (result) {
            is FeedbackChooseResult.ErrorReport -> {
                // The error-report choice goes through the open onErrorRetry, so a subclass
                // decides what it opens.
                onErrorRetry()
            }

            is FeedbackChooseResult.LeaveFeedback -> {
                // The feedback URL comes from a string resource and passes through
                // normalizeSiteUrl before opening in the web page screen.
                val urlFeedback = getString(R.string.url_feedback).normalizeSiteUrl()
                viewModel.navigate(viewModel.outDestinations.webPageScreen(urlFeedback))
            }

            is FeedbackChooseResult.Call -> {
                // This dials the phone carried by the dialog result, not the city phone shown on
                // this tab.
                viewModel.dialPhone(result.supportPhone)
            }
        }
    }

    open fun onErrorRetry() {
        // By default it calls openFormattedUri with all three arguments null.
        viewModel.openFormattedUri(null, null, null)
    }

    /**
     * By default this only builds the bottom sheet rows.
     */
    open fun onSetupContent() = setupBottomSheetChild()

    /** The rows of the bottom sheet that differ for a guest and a user. */
    open fun setupBottomSheetChild() {}

    open fun showOrders(orders: List<Order>) {
        // An empty list hides the pager, but it is still submitted so the adapter drops any old
        // orders.
        ordersPager.isVisible = orders.isNotEmpty()
        ordersAdapter.submitList(orders)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
