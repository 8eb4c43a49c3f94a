/*
 * Runs a multi-step checkout screen in which CheckoutPresenter chooses the step and this activity
 * carries out its CheckoutView and CheckoutNavigator callbacks. Those callbacks swap step
 * fragments in one container, switch view flippers between content, form, error and success
 * panels, and update the totals view. Cart params come from the intent extra "fullCartParams";
 * after recreation, a timestamp stored in the bundle lets the presenter restore cached params
 * instead of loading again. Scroll and layout listeners reposition the totals view, and reported
 * errors go first to the visible step fragment as a CheckoutErrorFilter. After an order, the
 * rating screen's result decides which success buttons are shown.
 */
package ru.cynetro.petrovich.ui.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.widget.NestedScrollView
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent
import ru.cynetro.petrovich.core.analytics.events.checkout.CheckoutErrorEvent
import ru.cynetro.petrovich.core.analytics.events.checkout.state.CheckoutExitType
import ru.cynetro.petrovich.core.analytics.events.checkout.state.CheckoutStateEvent
import ru.cynetro.petrovich.data.model.checkout.DeliveryVariantsInitData
import ru.cynetro.petrovich.data.model.checkout.DeliveryVariantsParams
import ru.cynetro.petrovich.data.model.checkout.ExtraServicesInitData
import ru.cynetro.petrovich.data.model.checkout.ExtraServicesParams
import ru.cynetro.petrovich.data.model.checkout.IntermediateParams
import ru.cynetro.petrovich.data.model.checkout.MakeOrderInitData
import ru.cynetro.petrovich.data.model.checkout.MakeOrderParams
import ru.cynetro.petrovich.data.model.checkout.PaymentMethodsInitData
import ru.cynetro.petrovich.data.model.checkout.PaymentMethodsParams
import ru.cynetro.petrovich.data.model.checkout.SelectedService
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.data.remote.datamodels.MakeOrderData
import ru.cynetro.petrovich.data.remote.requestsparams.cart.FullCartParams
import ru.cynetro.petrovich.util.ViewUtils.hideKeyboard
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.checkout.delivery.DeliveryVariantFragment
import ru.cynetro.petrovich.ui.checkout.extraservices.ExtraServicesFragment
import ru.cynetro.petrovich.ui.checkout.makeorder.MakeOrderFragment
import ru.cynetro.petrovich.ui.checkout.payment.PaymentMethodFragment
import ru.cynetro.petrovich.ui.home.MainActivity
import ru.cynetro.petrovich.ui.ordershistory.OrderInfoActivity
import ru.cynetro.petrovich.ui.ordershistory.OrdersHistoryActivity
import ru.cynetro.petrovich.ui.rating.RatingActivity
import ru.cynetro.petrovich.util.DialogUtils.createProgressDialog
import ru.cynetro.petrovich.util.ViewUtils.showSnackbar
import java.util.LinkedHashSet
import javax.inject.Inject

class CheckoutActivity : BaseActivity(), CheckoutView, CheckoutNavigator {

    //region Dependencies
    @Inject lateinit var checkoutPresenter: CheckoutPresenter
    //endregion

    //region Member variables
    private lateinit var progressDialog: Dialog
    /**
     * Read by updateButtonVisibility: true shows the close icon and the rate-order button and
     * hides back-to-main. Each success-panel click sets it to false before calling the presenter.
     */
    private var isRatingButtonShown = false
    /**
     * Fallback filter with no overrides of its own; resolveErrorFilter replaces it on every
     * reported error, so its value only matters during that call.
     */
    private var errorFilter: CheckoutErrorFilter = object : CheckoutErrorFilter {}
    /**
     * Fires on every global layout pass while it is registered (onStart to onStop). It gives
     * flBottomPadding a bottom padding equal to the totals view's height so the end of the
     * scrolling content can move clear of the totals panel.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        //adjust the padding to leave enough space for totals view bottom reach the scrolling content bottom
        updateTranslation()
        flBottomPadding.setPadding(0, 0, 0, totalsView.measuredHeight)
    }

    //endregion

    //region Companion object
    companion object {
        /**
         * The extra key must stay equal to the one read in onCreate and by the default retry
         * handler, because both throw IllegalStateException when the extra is missing.
         */
        fun createIntent(context: Context, fullCartParams: FullCartParams) =
                Intent(context, CheckoutActivity::class.java).apply {
                    putExtra("fullCartParams", fullCartParams)
                }
    }
    //endregion

    //region Callbacks
    override fun injectDependencies() {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)

        // Attached before any listener or load call so that presenter callbacks fired from
        // loadCheckout or restoreParams already have a view.
        checkoutPresenter.attachView(this)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        progressDialog = createProgressDialog(this, getString(R.string.dialog_progress_message))
        nsvContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> updateTranslation() })

        tvNext.setOnClickListener {
            hideKeyboard(this)
            checkoutPresenter.onContinueClicked()
        }

        buttonToMain.setOnClickListener {
            isRatingButtonShown = false
            checkoutPresenter.onBackToMainClicked()
        }
        btnOrderNew.setOnClickListener {
            isRatingButtonShown = false
            checkoutPresenter.onOrderNewClicked()
        }
        textViewRateOrder.setOnClickListener {
            isRatingButtonShown = false
            checkoutPresenter.onRateOrderClicked()
        }
        imageViewClose.setOnClickListener {
            isRatingButtonShown = false
            checkoutPresenter.onBackToMainClicked()
        }

        // Default retry reloads the whole checkout from the intent; setErrorRetry can later
        // replace this handler with one supplied by the presenter.
        errorView.setErrorButtonRetry {
            val fullOrderParams = intent.getParcelableExtra<FullCartParams>("fullCartParams") ?: throw IllegalStateException("FullCartParams may not be null")
            checkoutPresenter.loadCheckout(fullOrderParams)
        }

        // Bundle.getLong returns 0 when the key is absent, so any non-null bundle leads to
        // restoreParams; the fresh load from the intent runs only when savedInstanceState is null,
        // i.e. on a first launch.
        savedInstanceState?.getLong("saveCacheParamsKey")?.apply {
            checkoutPresenter.restoreParams(this)
        } ?: kotlin.run {
            val fullOrderParams = intent.getParcelableExtra<FullCartParams>("fullCartParams") ?: throw IllegalStateException("FullCartParams may not be null")
            checkoutPresenter.loadCheckout(fullOrderParams)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop so totals padding is not recalculated while the
        // activity is not visible.
        nsvContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        nsvContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        checkoutPresenter.trackEvent(ScreenEvent(AnalyticsScreen.ORDERING, sourceScreen))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current time in milliseconds serves as the shared key: it is stored in the bundle
        // and given to the presenter's cache, and onCreate later passes the same value to
        // restoreParams.
        val cacheId = System.currentTimeMillis()
        outState.putLong("saveCacheParamsKey", cacheId)
        checkoutPresenter.saveParams(cacheId)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // vfSuccess child 1 is the success panel, so the flag tells the presenter whether the
        // order is already placed. This override never calls super itself; only exitCheckout
        // reaches the default back handling.
        checkoutPresenter.onBackPressed(vfSuccess.displayedChild == 1)
    }

    override fun onDestroy() {
        // Dismissed here so the dialog window does not outlive the activity.
        progressDialog.dismiss()
        checkoutPresenter.detachView()
        super.onDestroy()
    }

    override fun onCheckoutStateChanged(state: CheckoutState) {
        checkoutPresenter.onCheckoutStateChanged(state)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code used by openRatingScreen. OK hides the rating option, CANCELED
        // keeps offering it, and any other code leaves the flag as it was but still refreshes the
        // buttons.
        if (requestCode == 101) {
            when (resultCode) {
                Activity.RESULT_OK -> isRatingButtonShown = false
                Activity.RESULT_CANCELED -> isRatingButtonShown = true
                else -> Unit
            }
            updateButtonVisibility()
        }
    }
    //endregion

    //region ViewFlipper callbacks
    override fun showInitialState() {
        // vfSuccess child 0 is the checkout flow and child 1 the success panel; vfCheckout uses 0
        // for content, 1 for form content and 2 for the error view.
        vfSuccess.displayedChild = 0
    }

    override fun showErrorState() {
        vfCheckout.displayedChild = 2
    }

    override fun showFormContent() {
        vfCheckout.displayedChild = 1
    }

    override fun showContent() {
        vfCheckout.displayedChild = 0
    }

    override fun setPersonalDataVisible(isVisible: Boolean) {
        totalsView.setPersonalDataVisibility(isVisible)
    }
    //endregion

    //region DeliveryFragment callbacks
    override fun showDeliveryVariants(deliveryVariantsInitData: DeliveryVariantsInitData, deliveryVariantsParams: DeliveryVariantsParams) {
        // Delivery replaces the container without a back-stack entry, while the later steps add
        // one. The tags given here and for extra services and make order are the ones
        // resolveErrorFilter looks up.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayoutContainer, DeliveryVariantFragment.newInstance(deliveryVariantsInitData, deliveryVariantsParams), "DeliveryVariantFragment")
                .commit()
    }
    //endregion

    //region ExtraServicesFragment callbacks
    override fun showExtraServices(extraServicesInitData: ExtraServicesInitData, extraServicesParams: ExtraServicesParams) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayoutContainer, ExtraServicesFragment.newInstance(extraServicesInitData, extraServicesParams), "ExtraServicesFragment")
                .addToBackStack("ExtraServicesFragment")
                .commit()
    }

    /**
     * Forwards the selected extra services to the totals view so its summary matches the current
     * selection.
     */
    override fun setSelectedServices2(selectedServices: LinkedHashSet<SelectedService>) {
        totalsView.setSelectedServices(selectedServices)
    }

    //endregion

    //region PaymentMethodsFragment callbacks
    override fun showPaymentMethods(paymentMethodsInitData: PaymentMethodsInitData, paymentMethodsParams: PaymentMethodsParams) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayoutContainer, PaymentMethodFragment.newInstance(paymentMethodsInitData, paymentMethodsParams), "PaymentMethodFragment")
                .addToBackStack("PaymentMethodFragment")
                .commit()
    }
    //endregion

    //region MakeOrderFragment callbacks
    override fun showMakeOrder(makeOrderInitData: MakeOrderInitData, makeOrderParams: MakeOrderParams) {
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayoutContainer, MakeOrderFragment.newInstance(makeOrderInitData, makeOrderParams), "MakeOrderFragment")
                .addToBackStack("MakeOrderFragment")
                .commit()
    }
    //endregion

    //region Totals callbacks
    override fun showDeliveryPrice(price: Float?) {
        // Adds a total row under the delivery title; the price may be null.
        totalsView.addTotal(getString(R.string.checkout_totals_delivery_title), price)
    }

    override fun showCartPrice(price: Float?) {
        totalsView.setCartPrice(price)
    }

    override fun resetTotals() {
        totalsView.clearTotals()
    }
    //endregion

    //region Error handling callbacks
    override fun setErrorRetry(errorRetry: () -> Unit) {
        // Replaces the retry handler installed in onCreate, so later retries run the presenter's
        // action instead of a full reload.
        errorView.setErrorButtonRetry { errorRetry.invoke() }
    }

    override fun showCardChangedError() {
        showSnackbar(toolbar, getString(R.string.ordering_card_changed_error))
    }

    override fun showError(errorMessage: String) {
        showSnackbar(toolbar, errorMessage)
    }

    override fun reportCheckoutError(userType: UserType?, checkoutState: CheckoutState, checkoutError: CheckoutError) {
        // Resolved first so the fragment currently on screen can claim the error; the message
        // appears in tvChoiceError only when handleError returns false.
        resolveErrorFilter()
        if (!errorFilter.handleError(checkoutError)) {
            tvChoiceError.visibility = View.VISIBLE
            tvChoiceError.text = getString(checkoutError.messageResId)
        }
        // No error event is sent for the extra services step or for LIFTING_STAGE_EMPTY. For
        // example, DELIVERY_VARIANTS with DATE_EMPTY is tracked as screen "order_delivery_address"
        // and action "delivery_date"; a state or error not listed below is sent as null.
        if (checkoutState != CheckoutState.EXTRA_SERVICES && checkoutError != CheckoutError.LIFTING_STAGE_EMPTY) {
            val screen = when(checkoutState) {
                CheckoutState.DELIVERY_VARIANTS -> "order_delivery_address"
                CheckoutState.PAYMENT_METHOD -> "order_payment"
                CheckoutState.MAKE_ORDER -> "choice_phone_number"
                else -> null
            }
            val action = when(checkoutError) {
                CheckoutError.TYPE -> "delivery_type"
                CheckoutError.ADDRESS_EMPTY -> "delivery_address"
                CheckoutError.DATE_EMPTY -> "delivery_date"
                CheckoutError.BASE_EMPTY -> "pickup_store"
                CheckoutError.PAYMENT_TYPE_EMPTY -> "payment"
                CheckoutError.CONTACT_EMPTY -> "contact"
                else -> null
            }
            checkoutPresenter.trackEvent(CheckoutErrorEvent(userType?.value, screen, action))
        }
    }
    //endregion

    //region Success handling callbacks
    override fun openRatingScreen() {
        // The result returns to onActivityResult under request code 101.
        startActivityForResult(RatingActivity.createIntent(this), 101)
    }

    override fun showRatingButton(isNeedShowRatingButton: Boolean) {
        isRatingButtonShown = isNeedShowRatingButton
        // The animation is set before the child changes so the switch to the success panel is
        // animated.
        vfSuccess.setAnimation(AnimationUtils.loadAnimation(this, R.anim.transition_right_to_left))
        vfSuccess.displayedChild = 1
        updateButtonVisibility()
    }

    override fun openMainScreen(userType: UserType?) {
        checkoutPresenter.trackEvent(CheckoutStateEvent(userType?.value, CheckoutExitType.CLOSE))
        val intent = MainActivity.createIntentFromSource(this, AnalyticsScreen.ORDERING)
        // CLEAR_TASK with NEW_TASK starts MainActivity as the only activity in a fresh task, which
        // removes this checkout from the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun showOrderSuccess(userType: UserType?, makeOrderData: MakeOrderData) {
        checkoutPresenter.trackEvent(CheckoutStateEvent(userType?.value, CheckoutExitType.ORDER))
        val orderInfoIntent = OrderInfoActivity.createIntentWithIds(this, makeOrderData.orderId, null, makeOrderData.correctHash, AnalyticsScreen.ORDERING)
        val orderHistoryIntent = OrdersHistoryActivity.createIntent(this)
        // Builds a synthetic back stack: the parents of OrdersHistoryActivity, the history screen,
        // the parents of OrderInfoActivity, and then the order info on top, so going back from the
        // new order leads to the orders history.
        TaskStackBuilder.create(this)
                .addParentStack(OrdersHistoryActivity::class.java)
                .addNextIntent(orderHistoryIntent)
                .addParentStack(OrderInfoActivity::class.java)
                .addNextIntent(orderInfoIntent)
                .startActivities()
    }

    override fun finishCheckout() {
        finish()
    }

    override fun exitCheckout() {
        // Calls the base back handling and bypasses this class's override, which pops a step
        // fragment from the back stack if there is one and otherwise finishes the activity.
        super.onBackPressed()
    }

    override fun setContinueButtonText(continueButtonTextId: Int) {
        tvNext.text = getString(continueButtonTextId)
    }

    override fun refreshCart() {
        // Reloads the cart by running the same presenter path as the continue button.
        checkoutPresenter.onContinueClicked()
    }
    //endregion

    //region Submit callbacks
    override fun submitIntermediateParams(intermediateParams: IntermediateParams, isNeedSaveParamsDelay: Boolean) {
        // Any inline error is hidden before new step params go to the presenter.
        tvChoiceError.visibility = View.GONE
        checkoutPresenter.submitIntermediateParams(intermediateParams, isNeedSaveParamsDelay)
    }

    override fun showStepHeader(stepTitle: Int, stepNumber: Int) {
        tvStepTitle.text = getString(stepTitle)
        // The step number is inserted into the checkout_subtitle format string.
        tvStepSubtitle.text = getString(R.string.checkout_subtitle, stepNumber)
    }
    //endregion

    //region Progress handling callbacks
    override fun showProgress() {
        progressDialog.show()
    }

    override fun hideProgress() {
        progressDialog.dismiss()
    }

    override fun hideErrorMessage() {
        tvChoiceError.visibility = View.GONE
    }
    //endregion

    //region Other methods
    private fun updateButtonVisibility() {
        // btnOrderNew is not touched here; only the close icon, the rate button and back-to-main
        // depend on the flag.
        imageViewClose.visibility = if (isRatingButtonShown) View.VISIBLE else View.GONE
        textViewRateOrder.visibility = if (isRatingButtonShown) View.VISIBLE else View.GONE
        buttonToMain.visibility = if (isRatingButtonShown) View.GONE else View.VISIBLE
    }

    /**
     * Keeps the totals view on top of the bottom padding frame while that frame sits below the
     * visible bottom of the scroll view, and lets it rest in place once the frame scrolls into
     * view.
     */
    private fun updateTranslation() {
        val locationSv = IntArray(2)
        nsvContainer.getLocationOnScreen(locationSv)
        val locationFl = IntArray(2)
        flBottomPadding.getLocationOnScreen(locationFl)
        // Both values are screen Y coordinates. For example, a scroll view at top 100 with height
        // 1000 ends at 1100; a padding frame at 1300 with height 200 and a totals height of 200
        // gives flHeight 1300. Since 1100 < 1500, translationY = 1300 − 1100 + 200 = 400.
        val nsvHeight = locationSv[1] + nsvContainer.measuredHeight
        val flHeight = locationFl[1] + flBottomPadding.measuredHeight - totalsView.measuredHeight
        if (nsvHeight < flHeight + totalsView.measuredHeight) {
            totalsView.translationY = (flHeight - nsvHeight + totalsView.measuredHeight).toFloat()
        } else {
            totalsView.translationY = 0f
        }
    }

    /**
     * Precedence is delivery, then extra services, then make order. The first tagged fragment that
     * exists and whose isVisible is true becomes the filter; otherwise a default
     * CheckoutErrorFilter is used.
     */
    private fun resolveErrorFilter() {
        val deliveryFragment: DeliveryVariantFragment? = supportFragmentManager.findFragmentByTag("DeliveryVariantFragment") as? DeliveryVariantFragment
        val extraServicesFragment: ExtraServicesFragment? = supportFragmentManager.findFragmentByTag("ExtraServicesFragment") as? ExtraServicesFragment
        val makeOrderFragment: MakeOrderFragment? = supportFragmentManager.findFragmentByTag("MakeOrderFragment") as? MakeOrderFragment
        // Each candidate fragment is assigned as a CheckoutErrorFilter, so each one implements it.
        // Fragments that were replaced but kept on the back stack are not visible, so only the
        // fragment now in the container qualifies.
        errorFilter = when {
            deliveryFragment != null && deliveryFragment.isVisible -> deliveryFragment
            extraServicesFragment != null && extraServicesFragment.isVisible -> extraServicesFragment
            makeOrderFragment != null && makeOrderFragment.isVisible -> makeOrderFragment
            else -> object : CheckoutErrorFilter {}
        }
    }
    //endregion
}

/**
 * These private view accessors call requireViewById on every access with no caching, and they
 * throw if an id is missing from the current content view, so they can only be used after
 * setContentView in onCreate.
 */
private val CheckoutActivity.toolbar get() = requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
private val CheckoutActivity.nsvContainer get() = requireViewById<NestedScrollView>(R.id.nsvContainer)
private val CheckoutActivity.flBottomPadding get() = requireViewById<android.widget.FrameLayout>(R.id.flBottomPadding)
private val CheckoutActivity.totalsView get() = requireViewById<ru.cynetro.petrovich.ui.views.checkouttotals.CheckoutTotalsView>(R.id.totalsView)
private val CheckoutActivity.tvNext get() = requireViewById<android.widget.TextView>(R.id.tvNext)
private val CheckoutActivity.buttonToMain get() = requireViewById<View>(R.id.buttonToMain)
private val CheckoutActivity.btnOrderNew get() = requireViewById<View>(R.id.btnOrderNew)
private val CheckoutActivity.textViewRateOrder get() = requireViewById<View>(R.id.textViewRateOrder)
private val CheckoutActivity.imageViewClose get() = requireViewById<View>(R.id.imageViewClose)
private val CheckoutActivity.errorView get() = requireViewById<ru.cynetro.petrovich.ui.views.ErrorView>(R.id.errorView)
private val CheckoutActivity.vfSuccess get() = requireViewById<android.widget.ViewFlipper>(R.id.vfSuccess)
private val CheckoutActivity.vfCheckout get() = requireViewById<android.widget.ViewFlipper>(R.id.vfCheckout)
private val CheckoutActivity.tvChoiceError get() = requireViewById<android.widget.TextView>(R.id.tvChoiceError)
private val CheckoutActivity.tvStepTitle get() = requireViewById<android.widget.TextView>(R.id.tvStepTitle)
private val CheckoutActivity.tvStepSubtitle get() = requireViewById<android.widget.TextView>(R.id.tvStepSubtitle)
