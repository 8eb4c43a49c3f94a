/*
 * Builds the extra services step in code. For a delivery it first adds the lifting box, the floor
 * field and the elevator box, then appends one checkbox per service of the current way once the
 * step presenter loads them. Each tick or edit writes into params and hands them to the activity
 * acting as CheckoutNavigator: lifting edits pass true as the flag, and service ticks pass false
 * after sending the combined set of selected services. The presenter is attached to that activity
 * when the view is made and detached when the view is destroyed.
 */
package ru.cynetro.petrovich.ui.checkout.extraservices

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.checkout.ExtraServicesInitData
import ru.cynetro.petrovich.data.model.checkout.ExtraServicesParams
import ru.cynetro.petrovich.data.model.checkout.SelectedService
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.data.remote.requestsparams.cart.FullCartParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutLiftingParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.checkout.CheckoutError
import ru.cynetro.petrovich.ui.checkout.CheckoutErrorFilter
import ru.cynetro.petrovich.ui.checkout.CheckoutNavigator
import ru.cynetro.petrovich.ui.checkout.CheckoutState
import ru.cynetro.petrovich.ui.checkout.CheckoutStepPresenter

/**
 * The checkout's extra services step: the services of the chosen way (delivery or pickup), ticked
 * or not (a forced one stays ticked), and for a delivery the lifting to a floor.
 */
class ExtraServicesFragment : Fragment(), CheckoutErrorFilter {

    private lateinit var presenter: CheckoutStepPresenter
    private lateinit var params: ExtraServicesParams
    /**
     * Null for a pickup, where no floor field is built; handleError relies on that.
     */
    private var floorInput: EditText? = null

    companion object {
        /**
         * Both parcels travel in the arguments under "initData" and "params"; onViewCreated reads
         * them with !!, so a fragment made without them throws there.
         */
        fun newInstance(initData: ExtraServicesInitData, params: ExtraServicesParams) = ExtraServicesFragment().apply {
            arguments = Bundle().apply {
                putParcelable("initData", initData)
                putParcelable("params", params)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val initData = requireArguments().getParcelable<ExtraServicesInitData>("initData")!!
        params = requireArguments().getParcelable("params")!!
        val isDelivery = initData.checkoutType == CheckoutType.DELIVERY
        // The ticked services of the current way only; the other way's list is only read back, in
        // submit.
        val selected = if (isDelivery) params.selectedDeliveryServices else params.selectedPickupServices
        val layout = view as LinearLayout
        if (isDelivery) {
            // With no stored lifting the boxes show plain defaults; stored lifting params are
            // built only on the first edit, in updateLifting.
            val lifting = params.liftingParams ?: CheckoutLiftingParams()
            layout.addView(CheckBox(layout.context).apply {
                setText(R.string.checkout_lifting)
                // A null lifting flag shows unticked.
                isChecked = lifting.lifting == true
                setOnCheckedChangeListener { _, checked -> updateLifting(initData) { it.copy(lifting = checked) } }
            })
            floorInput = EditText(layout.context).apply {
                setHint(R.string.checkout_lifting_floor)
                inputType = InputType.TYPE_CLASS_NUMBER
                setText(lifting.stage?.toString().orEmpty())
                // Text that isn't a whole Int stores a null floor: "3" gives 3, while an empty
                // field or "99999999999", too large for Int, gives null.
                doAfterTextChanged { text -> updateLifting(initData) { it.copy(stage = text?.toString()?.toIntOrNull()) } }
            }
            layout.addView(floorInput)
            layout.addView(CheckBox(layout.context).apply {
                setText(R.string.checkout_lifting_elevator)
                isChecked = lifting.elevator
                setOnCheckedChangeListener { _, checked -> updateLifting(initData) { it.copy(elevator = checked) } }
            })
        }
        presenter = (requireActivity() as BaseActivity).component.get(CheckoutStepPresenter::class.java)
        presenter.attachView(requireActivity() as CheckoutNavigator)
        // The answer's services are filtered to the current way and appended below any lifting
        // views.
        presenter.loadServices(userType(), initData.isSelectedPickupPoint, initData.isCourierLifting) { services ->
            services.filter { it.isDelivery == isDelivery }.forEach { service ->
                if (service.isForced && selected.none { it.checkoutService.id == service.id }) selected.add(SelectedService(service))
                // A forced service missing from selected has just been added to it, so its box
                // starts ticked; being disabled, it can't be unticked.
                layout.addView(CheckBox(layout.context).apply {
                    text = service.title
                    isChecked = selected.any { it.checkoutService.id == service.id }
                    isEnabled = !service.isForced
                    setOnCheckedChangeListener { _, checked ->
                        if (checked) selected.add(SelectedService(service)) else selected.removeAll { it.checkoutService.id == service.id }
                        submit()
                    }
                })
            }
            // Submitted once after the boxes are built, so forced services added above reach the
            // navigator even if nothing is ticked.
            submit()
        }
    }

    private fun updateLifting(initData: ExtraServicesInitData, change: (CheckoutLiftingParams) -> CheckoutLiftingParams) {
        // The first edit builds the lifting params from initData's min price and lifting region,
        // then applies the change; for example, ticking the elevator first yields those values
        // with elevator set to true.
        params.liftingParams = change(params.liftingParams ?: CheckoutLiftingParams(minPrice = initData.minPrice, liftingRegion = initData.liftingRegion))
        (requireActivity() as CheckoutNavigator).submitIntermediateParams(params, true)
    }

    private fun submit() {
        val navigator = requireActivity() as CheckoutNavigator
        // Delivery services first, then pickup ones, joined in an insertion-ordered set.
        navigator.setSelectedServices2(params.selectedDeliveryServices.plus(params.selectedPickupServices).toCollection(LinkedHashSet()))
        navigator.submitIntermediateParams(params, false)
    }

    /** A missing floor is shown at its field. */
    override fun handleError(checkoutError: CheckoutError): Boolean {
        // Any other error returns false and is left unhandled here.
        if (checkoutError != CheckoutError.LIFTING_STAGE_EMPTY) return false
        floorInput?.error = getString(checkoutError.messageResId)
        // For a pickup there is no floor field, so even this error stays unhandled.
        return floorInput != null
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as CheckoutNavigator).onCheckoutStateChanged(CheckoutState.EXTRA_SERVICES)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * UR when the activity's cart params carry an inn, FIZ when they are absent or have none.
     */
    private fun userType() =
        if (requireActivity().intent.getParcelableExtra<FullCartParams>("fullCartParams")?.inn != null) UserType.UR else UserType.FIZ
}
