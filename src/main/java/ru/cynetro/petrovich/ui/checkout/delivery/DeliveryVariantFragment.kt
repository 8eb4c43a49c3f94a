/*
 * Builds the delivery step's form in code: a pickup/delivery radio pair, the bases as radio
 * buttons, and an address line and a date line that open their own screens for a result. Every
 * choice is written into the params from the arguments and sent straight on through
 * submitIntermediateParams. The bases come from the CheckoutStepPresenter that the activity's
 * component gives, attached to the activity. showType redraws the three parts from params, so it
 * runs after every change of type, address or date.
 */
package ru.cynetro.petrovich.ui.checkout.delivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.Address
import ru.cynetro.petrovich.data.model.checkout.DeliveryVariantsInitData
import ru.cynetro.petrovich.data.model.checkout.DeliveryVariantsParams
import ru.cynetro.petrovich.data.model.checkout.SelectedDeliveryDate
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.checkout.CheckoutError
import ru.cynetro.petrovich.ui.checkout.CheckoutErrorFilter
import ru.cynetro.petrovich.ui.checkout.CheckoutNavigator
import ru.cynetro.petrovich.ui.checkout.CheckoutState
import ru.cynetro.petrovich.ui.checkout.CheckoutStepPresenter
import ru.cynetro.petrovich.ui.checkout.deliveryvariant.deliverydate.DeliveryDateActivity
import ru.cynetro.petrovich.ui.deliveryaddresssearch.DeliveryAddressSearchActivity

/**
 * The checkout's first step: pickup at a base (from the bases of the buyer's city) or a delivery
 * (its address from the address search, then its day and interval from the delivery dates).
 */
class DeliveryVariantFragment : Fragment(), CheckoutErrorFilter {

    /**
     * Taken from the activity's component and attached to the activity, so its progress calls show
     * on the checkout screen rather than in this fragment.
     */
    private lateinit var presenter: CheckoutStepPresenter
    /**
     * Changed in place by every choice and sent to the activity whole after each one.
     */
    private lateinit var params: DeliveryVariantsParams
    private lateinit var pickupGroup: RadioGroup
    private lateinit var addressView: TextView
    private lateinit var dateView: TextView

    companion object {
        /**
         * Tell the two activity results apart in onActivityResult.
         */
        private const val REQUEST_ADDRESS = 401
        private const val REQUEST_DATE = 402

        fun newInstance(initData: DeliveryVariantsInitData, params: DeliveryVariantsParams) = DeliveryVariantFragment().apply {
            arguments = Bundle().apply {
                putParcelable("initData", initData)
                putParcelable("params", params)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both arguments must have been put by newInstance; a missing one throws here.
        val initData = requireArguments().getParcelable<DeliveryVariantsInitData>("initData")!!
        params = requireArguments().getParcelable("params")!!
        val layout = view as LinearLayout
        val typeGroup = RadioGroup(layout.context)
        // When pickup is not available, its button stays disabled and the bases are never loaded.
        val pickup = RadioButton(layout.context).apply { setText(R.string.checkout_methods_self_pickup); isEnabled = initData.isAvailablePickup }
        val delivery = RadioButton(layout.context).apply { setText(R.string.checkout_methods_delivery) }
        typeGroup.addView(pickup)
        typeGroup.addView(delivery)
        layout.addView(typeGroup)
        pickupGroup = RadioGroup(layout.context)
        layout.addView(pickupGroup)
        addressView = TextView(layout.context).apply {
            setPadding(0, 24, 0, 24)
            // The search opens with the current address, which may be null.
            setOnClickListener { startActivityForResult(DeliveryAddressSearchActivity.createIntent(requireContext(), params.address), REQUEST_ADDRESS) }
        }
        dateView = TextView(layout.context).apply {
            setPadding(0, 24, 0, 24)
            setOnClickListener { openDates() }
        }
        layout.addView(addressView)
        layout.addView(dateView)
        pickup.setOnClickListener { selectType(CheckoutType.PICKUP) }
        delivery.setOnClickListener { selectType(CheckoutType.DELIVERY) }
        presenter = (requireActivity() as BaseActivity).component.get(CheckoutStepPresenter::class.java)
        presenter.attachView(requireActivity() as CheckoutNavigator)
        if (initData.isAvailablePickup) {
            // Each answer replaces all the base buttons, so a second load leaves no duplicates.
            presenter.loadBases(initData.userType) { bases ->
                pickupGroup.removeAllViews()
                bases.forEach { base ->
                    pickupGroup.addView(RadioButton(pickupGroup.context).apply {
                        text = base.base.address
                        // A base is matched to the earlier choice by id, so a base from a new list
                        // with the same id comes up checked.
                        isChecked = base.base.id == params.base?.base?.id
                        // Picking a base drops any pickup point chosen before it and submits at
                        // once.
                        setOnClickListener { params.base = base; params.pickupPoint = null; submit() }
                    })
                }
            }
        }
        // Setting isChecked does not run the click listeners, so restoring the type neither
        // submits nor calls selectType; a null type leaves both buttons unchecked.
        when (params.type) {
            CheckoutType.PICKUP -> pickup.isChecked = true
            CheckoutType.DELIVERY -> delivery.isChecked = true
            null -> Unit
        }
        showType()
    }

    private fun selectType(type: CheckoutType) {
        params.type = type
        showType()
        submit()
    }

    private fun showType() {
        val isDelivery = params.type == CheckoutType.DELIVERY
        // With no type chosen, the bases, the address and the date are all hidden.
        pickupGroup.visibility = if (params.type == CheckoutType.PICKUP) View.VISIBLE else View.GONE
        addressView.visibility = if (isDelivery) View.VISIBLE else View.GONE
        // A date line appears only once there is an address, since the dates are asked for that
        // address.
        dateView.visibility = if (isDelivery && params.address != null) View.VISIBLE else View.GONE
        // An empty field shows its error text in place of a value.
        addressView.text = params.address?.address ?: getString(R.string.checkout_error_address_empty)
        val date = params.selectedDeliveryDate
        // A date of day 5 and month "May" with an interval titled "9–12" reads "5 May, 9–12". With
        // no interval it reads "5 May, " with a trailing comma.
        dateView.text = date?.deliveryDate?.let { "${it.day} ${it.month}, ${date.interval?.title.orEmpty()}" } ?: getString(R.string.checkout_error_date_empty)
    }

    private fun openDates() {
        // Without an address nothing opens; the date line is hidden then anyway.
        val address = params.address ?: return
        startActivityForResult(DeliveryDateActivity.createIntent(requireContext(), address, params.selectedDeliveryDate, false, params.couponNumber), REQUEST_DATE)
    }

    @Deprecated("The address search and the delivery dates answer through the activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or one with no data changes nothing and submits nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_ADDRESS -> {
                params.address = data.getParcelableExtra<Address>("extraSelectedAddress")
                // A new address drops the chosen date, because that date was picked among the old
                // address's dates.
                params.selectedDeliveryDate = null
            }
            REQUEST_DATE -> params.selectedDeliveryDate = data.getParcelableExtra<SelectedDeliveryDate>(DeliveryDateActivity.EXTRA_SELECTED_DELIVERY_DATE)
        }
        showType()
        submit()
    }

    private fun submit() {
        (requireActivity() as CheckoutNavigator).submitIntermediateParams(params, false)
    }

    /** A missing address or day is shown at its line. */
    override fun handleError(checkoutError: CheckoutError): Boolean {
        // Only a missing address or day is shown here; false leaves any other error unhandled by
        // this step.
        val field = when (checkoutError) {
            CheckoutError.ADDRESS_EMPTY -> addressView
            CheckoutError.DATE_EMPTY -> dateView
            else -> return false
        }
        field.error = getString(checkoutError.messageResId)
        return true
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as CheckoutNavigator).onCheckoutStateChanged(CheckoutState.DELIVERY_VARIANTS)
    }

    override fun onDestroyView() {
        // The presenter is detached along with the views, so a late answer can no longer reach the
        // activity through it.
        presenter.detachView()
        super.onDestroyView()
    }
}
