/*
 * Displays the lifting service row and turns the user's input into calls on
 * ServiceCheckoutCallbacks. The constructor inflates the layout, and init wires every control
 * once. Switches and checkboxes forward their checked state to the callbacks, the floor and carry
 * fields get watchers built around this holder, and info labels open explanatory dialogs. The view
 * state itself is written by CheckoutServiceAdapter.onBindViewHolder through the public binding,
 * commentsMap, liftingLimitsAdapter, priceFormatter and resources. The map is the one shared with
 * the adapter and its other rows.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import android.content.res.Resources
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import checkout.liftinglimit.CheckoutLiftingLimitAdapter
import ru.cynetro.petrovich.cart.R
import app.binding.CheckoutServiceLiftingBinding
import app.checkout3.ServiceParam
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.cynetro.petrovich.commonui.extensions.onCheckedChanged
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import checkout.services.ui.FloorNumberWatcher
import checkout.services.ui.LiftingCarryWatcher
import checkout.services.ui.ServiceCheckoutCallbacks
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder

class CheckoutServiceLiftingViewHolder(
    parent: ViewGroup,
    val liftingOptionListener: ServiceCheckoutCallbacks,
    val commentsMap: MutableMap<String, String>,
    val liftingLimitsAdapter: CheckoutLiftingLimitAdapter,
    val priceFormatter: PriceFormatter
) : BaseViewHolder<ServiceParam.LiftingServiceParam>(
    parent.inflate(R.layout.item_checkout_lifting)
) {

    /**
     * The binding is created by the viewbinding delegate using the given factory.
     */
    val binding: CheckoutServiceLiftingBinding by viewBinding(CheckoutServiceLiftingViewHolderBindingFactory())

    /**
     * The value is computed on first access by the provider built with this holder, then cached.
     */
    val resources: Resources by lazy(CheckoutServiceLiftingViewHolderResourcesProvider(this))

    init {
        // The row is kept out of the recycled pool, so the listeners, watchers and typed text set
        // up here stay tied to one row.
        setIsRecyclable(false)
        // The basement label opens an info dialog built from string resources.
        binding.textViewIsBasementFloor.setOnClickListener {
            initChangeLiftingInfoDialog(
                binding.textViewIsBasementFloor.resources.getString(R.string.service_lifting_info_short),
                binding.textViewIsBasementFloor.resources.getString(R.string.service_lifting_info_only_lift_title),
                binding.textViewIsBasementFloor.resources.getString(R.string.service_lifting_dialog_ok),
                binding.textViewIsBasementFloor.resources.getString(R.string.service_lifting_info_only_lift_body),
                binding.textViewIsBasementFloor.resources.getString(R.string.service_lifting_dialog_info_title)
            )
        }
        // Method references pass the new checked state straight to the shared callbacks.
        binding.checkboxIsBasementFloor.onCheckedChanged(liftingOptionListener::changeIsLiftingBasement)
        binding.editTextFloorNumber.imeOptions = EditorInfo.IME_ACTION_DONE
        // The watcher gets this holder so it can reach commentsMap and the callbacks.
        binding.editTextFloorNumber.addTextChangedListener(FloorNumberWatcher(this@CheckoutServiceLiftingViewHolder))
        binding.textInputLayoutFloorNumber.addErrorCleaner()
        binding.switchLift.onCheckedChanged(liftingOptionListener::changeHasLiftChangeListener)
        binding.viewCargoLiftInfo.setOnClickListener {
            initChangeLiftingInfoDialog(
                binding.viewCargoLiftInfo.resources.getString(R.string.service_lifting_dialog_cargo_title),
                binding.viewCargoLiftInfo.resources.getString(R.string.service_lifting_info_only_cargo_title),
                binding.viewCargoLiftInfo.resources.getString(R.string.service_lifting_dialog_ok),
                binding.viewCargoLiftInfo.resources.getString(R.string.service_lifting_info_only_cargo_body),
                binding.viewCargoLiftInfo.resources.getString(R.string.service_lifting_dialog_info_title)
            )
        }
        // This dialog uses the same topic string as the cargo one; only its title and body differ.
        binding.viewPassengerLiftInfo.setOnClickListener {
            initChangeLiftingInfoDialog(
                binding.viewPassengerLiftInfo.resources.getString(R.string.service_lifting_dialog_cargo_title),
                binding.viewPassengerLiftInfo.resources.getString(R.string.service_lifting_dialog_passenger_title),
                binding.viewPassengerLiftInfo.resources.getString(R.string.service_lifting_dialog_ok),
                binding.viewPassengerLiftInfo.resources.getString(R.string.service_lifting_info_only_passenger_body),
                binding.viewPassengerLiftInfo.resources.getString(R.string.service_lifting_dialog_info_title)
            )
        }
        binding.checkboxHasCargoLift.onCheckedChanged(liftingOptionListener::changeHasCargoLift)
        binding.checkboxHasPassengersLift.onCheckedChanged(liftingOptionListener::changeHasPassengerLift)
        // The listener receives the binding as well as the holder, so it can reach the carry
        // views.
        binding.switchLiftingCarry.onCheckedChanged(CheckoutServiceLiftingViewHolderLiftingCarryListener(this, binding))
        // Tapping the label asks for the switch's other state; the rebuilt row then flips the
        // switch.
        binding.textViewLiftingCarry.setClickListener(CheckoutServiceLiftingViewHolderLiftingSwitchListener(this))
        // The keyboard shows Done for the carry field, as it does for the floor field.
        binding.editTextLiftingCarry.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.editTextLiftingCarry.addTextChangedListener(LiftingCarryWatcher(this@CheckoutServiceLiftingViewHolder))
        // Without an item animator, updates to the limits list are not animated.
        binding.recyclerViewLimits.itemAnimator = null
        // The same adapter instance is fed new limits on each bind.
        binding.recyclerViewLimits.adapter = liftingLimitsAdapter
    }

    /** An info dialog about the lifting's choices: its title and text, and the button that closes it. */
    private fun initChangeLiftingInfoDialog(topic: String, title: String, ok: String, message: String, infoTitle: String) {
        // The dialog title reads "infoTitle: topic" and the message is the title and body
        // separated by a blank line. The button has no listener, so pressing it just dismisses the
        // dialog.
        MaterialAlertDialogBuilder(itemView.context)
            .setTitle("$infoTitle: $topic")
            .setMessage("$title\n\n$message")
            .setPositiveButton(ok, null)
            .show()
    }
}
