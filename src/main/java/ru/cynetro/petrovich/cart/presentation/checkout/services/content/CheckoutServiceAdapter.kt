/*
 * Shows the checkout's services as a list with two row kinds: an expandable lifting row and an
 * ordinary service row with a toggle and an optional comment field. getItemViewType maps each
 * ServiceParam subtype to a view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder copies the item's state into that holder's views. Both lateinit fields must be
 * assigned before the first holder is created, because onCreateViewHolder hands them to every
 * holder. commentsMap is one mutable map shared by all holders, and binding reads it back so that
 * text typed into a row is restored when the row is bound again.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content

import android.text.InputFilter
import android.text.InputType
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.format.PriceFormatter
import checkout.items.CheckoutService
import javax.inject.Provider
import checkout.liftinglimit.CheckoutLiftingLimitAdapter
import app.cart.mapping.getServiceIconRes
import app.numeric.approxEquals
import ru.cynetro.petrovich.cart.R
import app.checkout3.ServiceParam
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.onCheckedChanged
import ru.cynetro.petrovich.commonui.extensions.show
import checkout.services.ui.ServiceCheckoutCallbacks
import checkout.services.ui.ServiceViewHolder
import app.ui.extensions.getColorStateList
import app.viewholder.BaseViewHolder

class CheckoutServiceAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val liftingLimitsAdapterProvider: Provider<CheckoutLiftingLimitAdapter>,
    private val priceFormatter: PriceFormatter
) : ListAdapter<
        ServiceParam,
        BaseViewHolder<*>>(diffUtilItemCallbackFactory.create()) {

    /**
     * Read in onCreateViewHolder, so a lifting row created before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liftingOptionListener: ServiceCheckoutCallbacks
    /**
     * Keys are a service's enum constant name for comments, plus "FLOOR_NUMBER_KEY" and
     * "LIFTING_CARRY_KEY" for the lifting inputs.
     */
    lateinit var commentsMap: MutableMap<String, String>

    /**
     * Each holder receives the lambda held here when it is created, so assigning a new one later
     * does not reach rows that already exist.
     */
    var changeSelectServiceListener: (CheckoutService, isSelected: Boolean) -> Unit = { _, _ -> }

    // 1 - lifting item, 0 - regular service item
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ServiceParam.LiftingServiceParam -> 1
            is ServiceParam.ServiceSelectionParam -> 0
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The branch is chosen by holder type, and the casts below rely on onCreateViewHolder
        // pairing each holder type with the matching view type.
        if (holder is ServiceViewHolder) {
            val serviceParam = getItem(position) as ServiceParam.ServiceSelectionParam
            val binding = holder.binding
            val service = serviceParam.service
            val key = service.key
            // Set on every bind so that the holder reflects the service it now shows.
            holder.serviceType = key
            // A remote icon is loaded when present, with the key's local resource passed along;
            // otherwise the local resource is used directly.
            if (!service.iconUrl.isNullOrBlank()) {
                binding.icon.load(service.iconUrl, key.getServiceIconRes())
            } else {
                binding.icon.setImageResource(key.getServiceIconRes())
            }
            val isForcedService = service.isForced
            val limits = serviceParam.limits
            // True only for a service the user may toggle. A forced service, or one with limits
            // text, gets a disabled switch and a grey icon.
            val scrolling = !isForcedService && limits == null
            val iconColor = when {
                scrolling -> R.color.black
                // Free lifting keeps a black icon even when it cannot be toggled.
                key == CheckoutServiceType.SERVICE_FREE_LIFTING -> R.color.black
                else -> R.color.grey50
            }
            binding.icon.imageTintList = holder.itemView.context.getColorStateList(iconColor)
            binding.switchToggle.text = service.title
            binding.switchToggle.isEnabled = scrolling
            binding.switchToggle.isChecked = serviceParam.isSelected
            binding.switchToggle.isVisible = key != CheckoutServiceType.SERVICE_FREE_LIFTING
            // The listener is attached with the serviceParam of this bind, so its callbacks refer
            // to the item now shown.
            binding.switchToggle.onCheckedChanged(CheckoutServiceViewHolderSelectListener(holder, serviceParam))
            binding.subtitle.text = service.title
            binding.subtitle.isVisible = key == CheckoutServiceType.SERVICE_FREE_LIFTING
            // Limits text, when present, takes the description's place.
            val description = limits ?: service.description
            binding.title.text = description
            binding.title.isVisible = !description.isNullOrBlank()
            // The comment field appears only when the service accepts comments and is selected.
            binding.inputLayout.isVisible = service.isShowComment && serviceParam.isSelected
            if (service.isShowComment) {
                // For example, CheckoutServiceType.SAWING reads the entry "SAWING".
                val comment = holder.commentsMap[key.name]
                // Text is rewritten only when it differs, because setText would reset the cursor
                // while the user is typing the same value.
                if (binding.input.text?.toString() != comment) {
                    binding.input.setText(comment)
                }
                // Free lifting accepts digits only, at most two of them (0–99). The other branch
                // sets a MAX_VALUE length filter, which replaces the two-character limit a reused
                // field may still carry.
                if (key == CheckoutServiceType.SERVICE_FREE_LIFTING) {
                    binding.input.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
                } else {
                    binding.input.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.MAX_VALUE))
                }
                // The when has no else, so every CheckoutServiceType constant is listed. Five of
                // them share the return hint.
                val textResId = when (key) {
                    CheckoutServiceType.RENT,
                    CheckoutServiceType.SAWING,
                    CheckoutServiceType.COLORING,
                    CheckoutServiceType.MOUNTING,
                    CheckoutServiceType.RETURN
                    -> R.string.service_hint_return

                    CheckoutServiceType.GARBAGE_REMOVAL
                    -> R.string.service_hint_garbage_removal

                    // These services get no hint, so the hint below becomes "".
                    CheckoutServiceType.LIFTING,
                    CheckoutServiceType.UNLOADING,
                    CheckoutServiceType.MANIPULATOR
                    -> null

                    CheckoutServiceType.SERVICE_FREE_LIFTING
                    -> R.string.service_hint_free_carry
                }
                binding.inputLayout.hint =
                    textResId?.let {
                        holder.itemView.resources.getString(it)
                    } ?: ""
            }
        } else if (holder is CheckoutServiceLiftingViewHolder) {
            // This is the lifting row. A forced lifting service shows a disabled switch and a grey
            // icon.
            val serviceParam = getItem(position) as ServiceParam.LiftingServiceParam
            val binding = holder.binding
            binding.switchService.isChecked = serviceParam.isSelected
            binding.switchService.isEnabled = !serviceParam.service.isForced
            val stringBuilder = StringBuilder()
            stringBuilder.append(serviceParam.service.title)
            // The minimum price is appended only when it is not approximately 0.0. A non-breaking
            // space joins it to the title, giving "title price text".
            if (!serviceParam.liftingMinPrice.approxEquals(0.0)) {
                stringBuilder.append('\u00A0')
                stringBuilder.append(
                    binding.switchService.resources.getString(
                        R.string.service_lifting_min_price,
                        holder.priceFormatter.formatCurrency(serviceParam.liftingMinPrice, false)
                    )
                )
            }
            binding.switchService.text = stringBuilder.toString()
            binding.switchService.onCheckedChanged(CheckoutServiceLiftingViewHolderBindSwitchServiceListener(holder, serviceParam))
            binding.imageViewServiceIcon.let { icon ->
                val key = serviceParam.service.key
                val isEnabled = !serviceParam.service.isForced
                if (serviceParam.service.iconUrl.isNullOrBlank().not()) {
                    icon.load(serviceParam.service.iconUrl, key.getServiceIconRes())
                } else {
                    icon.setImageResource(key.getServiceIconRes())
                }
                icon.imageTintList = holder.itemView.context.getColorStateList(
                    if (isEnabled) R.color.black else R.color.grey50
                )
            }
            binding.textViewDescription.text = serviceParam.service.description
            binding.textViewDescription.isVisible = serviceParam.service.description.isNullOrBlank().not()
            // When not selected, every floor, lift, carry and limits control is hidden, leaving
            // only the switch, icon and description.
            if (!serviceParam.isSelected) {
                listOf(
                    binding.textInputLayoutFloorNumber,
                    binding.textViewIsBasementFloor,
                    binding.checkboxIsBasementFloor,
                    binding.viewDividerLift,
                    binding.switchLift,
                    binding.viewDividerLiftEnd,
                    binding.textViewLiftingCarry,
                    binding.switchLiftingCarry,
                    binding.textInputLayoutLiftingCarry,
                    binding.viewDividerLiftingCarryEnd,
                    binding.recyclerViewLimits,
                    binding.viewLiftingTimeBackground,
                    binding.groupLiftingTimeInfo,
                    binding.groupHasLift,
                ).forEach { it.hide() }
            } else {
                listOf(
                    binding.textInputLayoutFloorNumber,
                    binding.textViewIsBasementFloor
                ).forEach { it.show() }
                // A blank or missing stored floor leaves the field's current text untouched.
                val floorNumber = holder.commentsMap["FLOOR_NUMBER_KEY"]
                if (floorNumber.isNullOrBlank().not()) {
                    if (binding.editTextFloorNumber.text?.toString() != floorNumber) {
                        binding.editTextFloorNumber.setText(floorNumber)
                    }
                }
                binding.checkboxIsBasementFloor.isChecked = serviceParam.isLiftingBasement
                binding.checkboxIsBasementFloor.show()
                // isValidation puts the validation error on the floor field. Otherwise the error
                // is cleared so it does not survive a rebind.
                if (serviceParam.isValidation) {
                    binding.textInputLayoutFloorNumber.error =
                        holder.resources.getString(R.string.service_validation_error)
                } else {
                    binding.textInputLayoutFloorNumber.error = null
                }
                binding.viewDividerLift.show()
                binding.switchLift.isChecked = serviceParam.hasLiftEnabled
                binding.switchLift.show()
                // The passenger and cargo checkboxes show only while the lift switch is on.
                binding.groupHasLift.isVisible = serviceParam.hasLiftEnabled
                binding.checkboxHasPassengersLift.isChecked = serviceParam.hasPassengerLift
                binding.checkboxHasCargoLift.isChecked = serviceParam.hasCargoLift
                binding.viewDividerLiftEnd.show()
                binding.viewDividerLiftingCarryEnd.show()
                // The carry distance field shows only while the carry switch is on.
                binding.textInputLayoutLiftingCarry.isVisible = serviceParam.isLiftingCarry
                binding.textViewLiftingCarry.show()
                binding.switchLiftingCarry.show()
                binding.switchLiftingCarry.isChecked = serviceParam.isLiftingCarry
                val liftingCarry = holder.commentsMap["LIFTING_CARRY_KEY"]
                if (liftingCarry.isNullOrBlank().not()) {
                    if (binding.editTextLiftingCarry.text?.toString() != liftingCarry) {
                        binding.editTextLiftingCarry.setText(liftingCarry)
                    }
                }
                val liftingInfo = serviceParam.liftingInfo
                // Null liftingInfo yields an empty list, which hides the limits list and submits
                // nothing to it.
                val liftingLimits = liftingInfo?.liftingLimits ?: emptyList()
                binding.viewDividerLiftingCarryEnd.isVisible = liftingLimits.isNotEmpty()
                binding.recyclerViewLimits.isVisible = liftingLimits.isNotEmpty()
                // Each lifting holder has its own limits adapter, fed here.
                holder.liftingLimitsAdapter.submitList(liftingLimits)
                // The lifting time label is filled only when liftingInfo exists.
                binding.groupLiftingTimeInfo.isVisible = liftingInfo != null
                binding.viewDividerLiftingCarryEnd.isVisible = liftingInfo != null
                liftingInfo?.let { info ->
                    binding.textViewLiftingTime.text = holder.resources.getString(
                        R.string.service_lifting_info_no_lift_label,
                        info.liftingTimeFormat
                    )
                }
            }
        }
    }

    /**
     * View type 1 produces a lifting row, which gets an adapter from the provider for each new
     * holder. Every other type produces an ordinary service row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == 1) {
            CheckoutServiceLiftingViewHolder(
                parent,
                liftingOptionListener,
                commentsMap,
                liftingLimitsAdapterProvider.get(),
                priceFormatter
            )
        } else {
            ServiceViewHolder(parent, changeSelectServiceListener, commentsMap)
        }
    }
}
