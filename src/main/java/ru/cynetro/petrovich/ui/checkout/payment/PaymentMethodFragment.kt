/*
 * Builds the payment step as a radio group. Once the step presenter loads the payment types for
 * the user type, pickup point and total price, one button per type is added, with the stored type
 * of the current way checked. A tap stores that type for the current way in params and hands them
 * to the activity acting as CheckoutNavigator. The presenter is attached to that activity when the
 * view is made and detached when the view is destroyed.
 */
package ru.cynetro.petrovich.ui.checkout.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import ru.cynetro.petrovich.data.model.checkout.PaymentMethodsInitData
import ru.cynetro.petrovich.data.model.checkout.PaymentMethodsParams
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.data.remote.requestsparams.cart.FullCartParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.checkout.CheckoutErrorFilter
import ru.cynetro.petrovich.ui.checkout.CheckoutNavigator
import ru.cynetro.petrovich.ui.checkout.CheckoutState
import ru.cynetro.petrovich.ui.checkout.CheckoutStepPresenter

/** The checkout's payment step: the payment types for the order, one of them chosen. */
class PaymentMethodFragment : Fragment(), CheckoutErrorFilter {

    private lateinit var presenter: CheckoutStepPresenter
    private lateinit var params: PaymentMethodsParams

    companion object {
        /**
         * Both parcels go in the arguments; onViewCreated reads them with !!.
         */
        fun newInstance(initData: PaymentMethodsInitData, params: PaymentMethodsParams) = PaymentMethodFragment().apply {
            arguments = Bundle().apply {
                putParcelable("initData", initData)
                putParcelable("params", params)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RadioGroup(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val initData = requireArguments().getParcelable<PaymentMethodsInitData>("initData")!!
        params = requireArguments().getParcelable("params")!!
        val isDelivery = initData.checkoutType == CheckoutType.DELIVERY
        // The stored type of the current way, or null when none was picked, which leaves every
        // button unchecked.
        val chosen = if (isDelivery) params.deliveryPaymentType else params.pickupPaymentType
        presenter = (requireActivity() as BaseActivity).component.get(CheckoutStepPresenter::class.java)
        presenter.attachView(requireActivity() as CheckoutNavigator)
        presenter.loadPaymentTypes(userType(), initData.isSelectedPickupPoint, initData.totalPrice) { types ->
            val group = view as RadioGroup
            // Emptied first so each answer shows only its own types.
            group.removeAllViews()
            types.forEach { type ->
                group.addView(RadioButton(group.context).apply {
                    text = type.title
                    // Matched by id, not by the whole type.
                    isChecked = type.id == chosen?.id
                    // A click listener, not a checked-change one, so setting isChecked above
                    // submits nothing; only a tap does.
                    setOnClickListener {
                        if (isDelivery) params.deliveryPaymentType = type else params.pickupPaymentType = type
                        (requireActivity() as CheckoutNavigator).submitIntermediateParams(params, false)
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as CheckoutNavigator).onCheckoutStateChanged(CheckoutState.PAYMENT_METHOD)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * UR when the activity's cart params carry an inn, FIZ otherwise.
     */
    private fun userType() =
        if (requireActivity().intent.getParcelableExtra<FullCartParams>("fullCartParams")?.inn != null) UserType.UR else UserType.FIZ
}
