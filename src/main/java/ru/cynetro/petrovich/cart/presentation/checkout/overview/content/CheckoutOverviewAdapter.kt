/*
 * Shows the checkout overview as one RecyclerView list. Rows can be order steps, a comment field,
 * a promocode block, a call-operator toggle, a window service with its own nested list of methods
 * of obtaining, and a price total. Each item's ItemType ordinal is its view type.
 * onCreateViewHolder turns that number back into an ItemType and builds the matching holder,
 * handing it the callback properties as they are at that moment. The full bind picks a branch by
 * holder type and casts getItem to the matching item class. The payload bind lets the promocode
 * and call-operator rows be redrawn alone, and refreshCallOperator uses that path. All callback
 * properties and both lateinit listeners must be set before the list first lays out.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import checkoutoverview.CallOperatorListener
import checkoutoverview.CheckoutOverviewCallOperatorViewHolder as CallOperatorViewHolder
import checkoutoverview.CheckoutOverviewCallbacks
import checkoutoverview.CheckoutOverviewStepViewHolder
import checkoutoverview.CheckoutOverviewCommentViewHolder as CommentViewHolder
import checkoutoverview.MethodsOfObtainingAdapterProvider
import checkoutoverview.CheckoutOverviewTotalViewHolder as TotalViewHolder
import checkoutoverview.CheckoutOverviewWindowServiceViewHolder as WindowServiceViewHolder
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.format.DateFormatters
import app.format.PhoneFormatter
import app.format.PriceFormatter
import app.numeric.epochToLocalDate
import app.ui.extensions.appendSpacedLine
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import app.ui.extensions.setTextColorRes
import app.viewholder.BaseViewHolder
import app.coupon.WeightFormatter
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import checkout.params.PickupSelection
import checkout.items.CheckoutMethodOfObtaining
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem.ItemType
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cart.data.models.checkout.OverviewStepStatus
import ru.cynetro.petrovich.commonui.extensions.setClickListener

/**
 * The diff callback comes from the injected factory, so ListAdapter works out list changes and
 * their payload strings by that callback's own rules.
 */
class CheckoutOverviewAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val phoneFormatter: PhoneFormatter,
    private val dateFormatter: DateFormatters,
    private val priceFormatter: PriceFormatter,
    private val weightFormatter: WeightFormatter,
) : ListAdapter<CheckoutOverviewItem, BaseViewHolder<*>>(
    diffUtilItemCallbackFactory.create()
) {

    /**
     * Read only when a PROMOCODE holder is created. If it has not been assigned by then, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var promocodeListeners: CheckoutOverviewCallbacks

    /**
     * get() is called once for each WINDOW_SERVICE holder created, so every such holder gets the
     * adapter that call returns.
     */
    private val methodsOfObtainingAdapterProvider: javax.inject.Provider<CheckoutMethodsOfObtainingAdapter> = MethodsOfObtainingAdapterProvider.Default

    /**
     * Cached once so onCreateViewHolder can index it by the ordinal that getItemViewType returns.
     * The round trip works because both use the same enum.
     */
    private val itemTypes = ItemType.values()

    /**
     * Both are given to the comment holder when it is created. Assigning new lambdas later does
     * not reach holders that already exist.
     */
    var onCommentChange: (String) -> Unit = {}
    var getComment: () -> String = { "" }

    /**
     * Given to the window-service holder, which calls it on every bind to find the current choice.
     * A null result means nothing has been chosen yet.
     */
    var getSelectedMethodOfObtaining: () -> CheckoutMethodOfObtaining? = { null }

    /**
     * Given to step holders at creation, and also read again at click time by the listener set in
     * bind, so the click always uses the value assigned at that moment.
     */
    var onStepClickListener: (CheckoutOverviewItem.OverviewStepItem) -> Unit = {}

    var onCallOperatorChange: (Boolean) -> Unit = {}
    /**
     * Read only when a CALL_OPERATOR holder is created, so it must be assigned before that row
     * first appears.
     */
    lateinit var operatorCallListener: CallOperatorListener
    var onCallOperatorViewClick: () -> Unit = {}
    /**
     * Copied onto each nested methods adapter at the moment it is created in onCreateViewHolder.
     */
    var onMethodOfObtainingSelected: (CheckoutMethodOfObtaining) -> Unit = {}

    /**
     * Full bind. It is reached directly, or from the payload overload when no known payload is
     * present. The cast in each branch assumes the item at this position matches the holder type,
     * which holds because the view type comes from the item's own type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is CheckoutOverviewStepViewHolder -> {
                // Each step row sets its title, icon, enabled look, click handling and status text
                // from the item.
                val stepItem = getItem(position) as CheckoutOverviewItem.OverviewStepItem
                with(holder) {
                    with(binding) {
                        title.setText(stepItem.titleRes)
                        icon.background = getDrawable(holder.itemView.context, stepItem.iconRes)

                        // The badge, title and icon share one enabled flag, so a step that is not
                        // available looks disabled as a whole.
                        val isEnabled = stepItem.isAvailable
                        numberBadge.isEnabled = isEnabled
                        title.isEnabled = isEnabled
                        icon.isEnabled = isEnabled

                        root.apply {
                            // Holders are reused. An unavailable step must therefore remove the
                            // listener and clickable state that an earlier available step may have
                            // left on the same view.
                            if (stepItem.isAvailable) {
                                setClickListener {
                                    onStepClickListener(stepItem)
                                }
                            } else {
                                setOnClickListener(null)
                                isClickable = false
                            }
                        }.apply {
                            statusText.run {
                                // The status decides both colour and text. CHOOSE and MUST_CHOOSE
                                // use fixed strings. COMPLETED uses the border colour and a
                                // summary built for each step subtype.
                                when (stepItem.status) {
                                    OverviewStepStatus.CHOOSE -> {
                                        setTextColor(getColor(holder.itemView.context, R.color.georgia))
                                        setText(R.string.settings_storage_cache_clear)
                                    }
                                    OverviewStepStatus.MUST_CHOOSE -> {
                                        setTextColor(getColor(holder.itemView.context, R.color.alizarinCrimson))
                                        setText(R.string.checkout_step_status_must_choose)
                                    }
                                    OverviewStepStatus.COMPLETED -> {
                                        setTextColor(getColor(holder.itemView.context, R.color.border))
                                        // Each subtype writes its own summary of what the user
                                        // chose.
                                        when (stepItem) {
                                            is CheckoutOverviewItem.OverviewStepItem.DeliveryMethodStep -> {
                                                setText(
                                                    when (stepItem.deliveryMethodType) {
                                                        DeliveryMethodType.DELIVERY -> R.string.checkout_methods_delivery
                                                        DeliveryMethodType.PICKUP -> R.string.checkout_methods_self_pickup
                                                    }
                                                )
                                            }
                                            is CheckoutOverviewItem.OverviewStepItem.ContactDetailsStep -> {
                                                // Joins whichever of name, phone and email are not
                                                // blank, putting an appendSpacedLine separator only
                                                // between parts that are present. Example: no name,
                                                // a phone and an email gives phone, separator,
                                                // email, with nothing before the phone.
                                                stepItem.contact?.let { contact ->
                                                    SpannableStringBuilder().apply {
                                                        val hasName = !contact.name.isNullOrBlank()
                                                        if (hasName) {
                                                            append(contact.name)
                                                        }

                                                        // The phone is formatted first, and the formatted
                                                        // result is what the blank check tests.
                                                        val phone = contact.phone?.let { phone ->
                                                            phoneFormatter.format(phone)
                                                        }
                                                        val hasPhone = !phone.isNullOrBlank()
                                                        if (hasPhone) {
                                                            if (hasName) {
                                                                appendSpacedLine(stepPadding)
                                                            }
                                                            append(phone)
                                                        }

                                                        if (!contact.email.isNullOrBlank()) {
                                                            if (hasName || hasPhone) {
                                                                appendSpacedLine(stepPadding)
                                                            }
                                                            append(contact.email)
                                                        }
                                                    }.let {
                                                        setText(SpannedString(it))
                                                    }
                                                }
                                            }
                                            is CheckoutOverviewItem.OverviewStepItem.DeliveryAddressStep -> {
                                                // The address is always written. A line for foreman
                                                // and a line for archway are added only when those
                                                // values are non-null. Their values are not shown,
                                                // only that they are present.
                                                stepItem.deliveryParams?.let { params ->
                                                    SpannableStringBuilder().apply {
                                                        val deliveryAddress = params.deliveryAddress
                                                        append(deliveryAddress.address)

                                                        params.foreman?.let {
                                                            appendSpacedLine(stepPadding)
                                                            append(itemView.resources.getString(R.string.checkout_text_foreman_included))
                                                        }

                                                        deliveryAddress.archwayHeight?.let {
                                                            appendSpacedLine(stepPadding)
                                                            append(itemView.resources.getString(R.string.checkout_text_archway_include))
                                                        }
                                                    }.let {
                                                        setText(SpannedString(it))
                                                    }
                                                }
                                            }
                                            is CheckoutOverviewItem.OverviewStepItem.DeliveryDateStep -> {
                                                // Shows the formatted day and month name, then a
                                                // space, then the title of the chosen time interval.
                                                stepItem.dateAndTime?.let { dateAndTime ->
                                                    val dayMonthName =
                                                        dateFormatter.formatDayMonthName(dateAndTime.day.date)
                                                    setText("$dayMonthName ${dateAndTime.interval.title}")
                                                }
                                            }
                                            is CheckoutOverviewItem.OverviewStepItem.DeliveryRfDateStep -> {
                                                // If the operator will calculate, a will-call-later
                                                // text is shown. Otherwise the delivery date goes
                                                // through toLong, epochToLocalDate and
                                                // formatDayMonthName. A null at any of these steps
                                                // leads to the not-specified text.
                                                stepItem.deliveryRfVariantParams?.let { params ->
                                                    val deliveryDateText = if (params.isOperatorCalculate) {
                                                        context.getString(R.string.checkout_text_delivery_date_will_call_later)
                                                    } else {
                                                        val date =
                                                            params.deliveryRfVariant?.deliveryDate?.toLong()
                                                                ?.let {
                                                                    epochToLocalDate(it)
                                                                }
                                                                ?.let {
                                                                    dateFormatter.formatDayMonthName(
                                                                        it
                                                                    )
                                                                }
                                                        date ?: context.getString(R.string.checkout_text_not_specified)
                                                    }

                                                    setText(deliveryDateText)
                                                }
                                            }
                                            is CheckoutOverviewItem.OverviewStepItem.PickupStep -> {
                                                // A pickup point shows its contractor name and
                                                // address. A shop shows its subdivision name and
                                                // address.
                                                stepItem.params?.let { params ->
                                                    when (params) {
                                                        is PickupSelection.PickupPoint -> {
                                                            val pickupPoint = params.point
                                                            setText(
                                                                "${pickupPoint.contractorName}, ${pickupPoint.address}"
                                                            )
                                                        }

                                                        is PickupSelection.Shop -> {
                                                            SpannableStringBuilder().apply {
                                                                val remains = params.point
                                                                append(remains.subdivision.name)
                                                                append(", ")
                                                                append(remains.subdivision.address)
                                                                // The not-available notice is added only when both
                                                                // flags are false. Example: isEnough false and
                                                                // canBeSupplied true adds no notice.
                                                                if (!remains.isEnough && !remains.canBeSupplied) {
                                                                    appendSpacedLine(stepPadding)
                                                                    append(
                                                                        context.getString(
                                                                            R.string.checkout_step_pickup_text_not_available
                                                                        )
                                                                    )
                                                                }
                                                            }.let {
                                                                setText(SpannedString(it))
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                            is CheckoutOverviewItem.OverviewStepItem.PickupRfStep -> {
                                                // If the operator will calculate, the
                                                // will_call_later text is used. Otherwise the text
                                                // is the contractor name and address of the chosen
                                                // variant.
                                                stepItem.params?.let { params ->
                                                    val deliveryRfText = if (params.isOperatorCalculate) {
                                                        context.getString(R.string.will_call_later)
                                                    } else {
                                                        params.deliveryRfVariant?.let {
                                                            "${it.contractorName}, ${it.address}"
                                                        }
                                                    }

                                                    // The text is set only when the result is neither
                                                    // null nor empty.
                                                    if (!deliveryRfText.isNullOrEmpty()) {
                                                        setText(deliveryRfText)
                                                    }
                                                }
                                            }
                                            is CheckoutOverviewItem.OverviewStepItem.ServicesStep -> {
                                                // Service titles are joined with a separator before
                                                // every title except the first. A missing
                                                // servicesParam counts as an empty list.
                                                val serviceItems =
                                                    stepItem.servicesParam?.services.orEmpty()
                                                if (serviceItems.isNotEmpty()) {
                                                    SpannableStringBuilder().apply {
                                                        serviceItems.forEachIndexed { serviceIndex, serviceItem ->
                                                            if (serviceIndex > 0) {
                                                                appendSpacedLine(stepPadding)
                                                            }
                                                            append(serviceItem.title)
                                                        }
                                                    }.let {
                                                        setText(SpannedString(it))
                                                    }
                                                } else {
                                                    // With no services, the row uses the same string and
                                                    // georgia colour as the CHOOSE status. The colour
                                                    // set here replaces the border colour set earlier
                                                    // for COMPLETED.
                                                    setText(context.getString(R.string.settings_storage_cache_clear))
                                                    setTextColor(
                                                        getColor(
                                                            context,
                                                            R.color.georgia
                                                        )
                                                    )
                                                }
                                            }

                                            is CheckoutOverviewItem.OverviewStepItem.PaymentTypeStep -> {
                                                setText(stepItem.paymentType?.title)
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            is CommentViewHolder -> {
                val commentItem = getItem(position) as CheckoutOverviewItem.CommentItem
                // The text comes from the holder's getComment, which is the adapter's lambda
                // captured when the holder was created, not from the item.
                holder.binding.editTextComment.setText(holder.getComment())
            }
            is CheckoutOverviewPromocodeViewHolder -> {
                val item = getItem(position) as CheckoutOverviewItem.PromocodeItem
                holder.render(item)
            }
            is CallOperatorViewHolder -> {
                val item = getItem(position) as CheckoutOverviewItem.CallOperatorItem
                holder.bind(item)
            }
            is WindowServiceViewHolder -> {
                val windowServiceItem = getItem(position) as CheckoutOverviewItem.WindowServiceItem
                // The selected position is found first and the list is set after it. If nothing is
                // selected, the default method is used. Otherwise the selected method's index is
                // looked up by equality.
                val selectedMethodProvider = holder.getSelectedMethodOfObtaining
                val selected = selectedMethodProvider()
                val methods = windowServiceItem.methodsOfObtaining
                // Without a selection, the default method is highlighted
                val index = if (selected == null) {
                    methods.indexOfFirst { it.isDefault }
                } else {
                    methods.indexOf(selectedMethodProvider())
                }
                holder.methodsOfObtainingAdapter.apply {
                    // Any index that is not found falls back to the first entry. Example: for
                    // methods A, B (default) and C, no selection gives 1, selection C gives 2, and
                    // a selection missing from the list gives 0. With no selection and no default,
                    // the result is also 0.
                    selectedPosition = if (index >= 0) {
                        index
                    } else {
                        0
                    }

                    setItems(methods)
                }
            }
            is TotalViewHolder -> {
                // Fills the total card. The delivery and services rows are shown only when their
                // flags are set. A null price changes the colour of those rows.
                val item = getItem(position) as CheckoutOverviewItem.TotalItem
                with(holder.binding) {
                    textViewNoticeNotCalculateTotalPrice.isVisible = item.isNeedShowNotCalculatePriceNotice
                    // The count, weight and resources all go to the holder's weight formatter,
                    // which builds the whole line of text.
                    textViewProductsCountAndWeight.text = holder.weightFormatter.formatQuantityWithPrice(
                        item.productsCount,
                        item.productsWeight,
                        holder.itemView.resources
                    )
                    // isKop = false is passed to formatCurrency for both the products price and
                    // the total price.
                    textViewProductsPrice.text = holder.priceFormatter.formatCurrency(item.productsPrice, isKop = false)

                    linerLayoutDelivery.isVisible = item.isNeedShowDeliveryPrice
                    if (item.isNeedShowDeliveryPrice) {
                        // A known delivery price is shown in georgia. A null price is shown in
                        // alizarinCrimson, and the holder's formatPrice still receives the null.
                        val deliveryRfTextIsEnabled = item.deliveryPrice != null
                        val deliveryRfTextStyle =
                            if (deliveryRfTextIsEnabled) R.color.georgia else R.color.alizarinCrimson
                        val deliveryRfPrice = holder.formatPrice(item.deliveryPrice)
                        textViewDeliveryTitle.setTextColorRes(deliveryRfTextStyle)
                        textViewDeliveryPrice.setTextColorRes(deliveryRfTextStyle)
                        textViewDeliveryPrice.text = deliveryRfPrice
                    }

                    linerLayoutServices.isVisible = item.isNeedShowServicesPrice
                    if (item.isNeedShowServicesPrice) {
                        // Handled the same way as the delivery row, using servicesTotalPrice.
                        val servicesRfTextIsEnabled = item.servicesTotalPrice != null
                        val servicesRfTextStyle =
                            if (servicesRfTextIsEnabled) R.color.georgia else R.color.alizarinCrimson
                        val servicesRfPrice = holder.formatPrice(item.servicesTotalPrice)
                        textViewServicesTitle.setTextColorRes(servicesRfTextStyle)
                        textViewServicesPrice.setTextColorRes(servicesRfTextStyle)
                        textViewServicesPrice.text = servicesRfPrice
                    }

                    // If the operator will calculate the total, a will-call-later string replaces
                    // the formatted totalPrice.
                    textViewTotalPrice.text = if (item.isOperatorCalculateTotalPrice) {
                        holder.itemView.resources.getString(R.string.text_total_price_will_call_later)
                    } else {
                        holder.priceFormatter.formatCurrency(item.totalPrice, isKop = false)
                    }
                }
            }
        }
    }

    /**
     * Partial bind. A promocode payload is checked before a call-operator payload, so if both
     * arrive together, only the promocode branch runs. When the payload and holder type do not
     * match, nothing is bound. An empty payload list, or any other payload, falls through to the
     * full bind.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            payloads.contains("promocode_payload") -> {
                when (holder) {
                    is CheckoutOverviewPromocodeViewHolder -> {
                        val item = getItem(position) as CheckoutOverviewItem.PromocodeItem
                        holder.render(item)
                    }
                }
            }
            payloads.contains("call_operator_payload") -> {
                when (holder) {
                    is CallOperatorViewHolder -> {
                        val item = getItem(
                            position
                        ) as CheckoutOverviewItem.CallOperatorItem
                        holder.bind(item)
                    }
                }
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    /**
     * viewType is used as an index into itemTypes, so it must be an ordinal that getItemViewType
     * produced.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val itemType = itemTypes[viewType]
        // The holders' constructors take a RecyclerView. The cast throws ClassCastException for
        // any other parent.
        val parent = parent as RecyclerView
        return when (itemType) {
            ItemType.OVERVIEW_STEP -> CheckoutOverviewStepViewHolder(parent, onStepClickListener, phoneFormatter, dateFormatter)
            ItemType.COMMENT -> CommentViewHolder(parent, getComment, onCommentChange = onCommentChange)
            ItemType.PROMOCODE -> CheckoutOverviewPromocodeViewHolder(parent, promocodeListeners)
            ItemType.CALL_OPERATOR -> CallOperatorViewHolder(
                parent,
                onCallOperatorChange = onCallOperatorChange,
                onCallOperatorViewClick = onCallOperatorViewClick,
                operatorCallListener = operatorCallListener
            )

            ItemType.WINDOW_SERVICE -> {
                // Each window-service holder gets an adapter from the provider, with the selection
                // callback attached before the holder is built.
                val methodsAdapter = methodsOfObtainingAdapterProvider.get().apply {
                    onMethodSelected = this@CheckoutOverviewAdapter.onMethodOfObtainingSelected
                }
                WindowServiceViewHolder(parent, methodsAdapter, getSelectedMethodOfObtaining)
            }

            ItemType.TOTAL -> TotalViewHolder(parent, priceFormatter, weightFormatter)
        }
    }

    /**
     * Returns false for any item that is not a step, and for steps that are not available. getItem
     * still expects a valid position.
     */
    fun isStepEnabled(position: Int): Boolean {
        return (getItem(position) as? CheckoutOverviewItem.OverviewStepItem)?.isAvailable
            ?: false
    }

    fun refreshCallOperator() {
        // indexOfFirst returns -1 when no call-operator item exists, and the check then skips the
        // notify. If one exists, only that row is rebound, through the call_operator_payload
        // branch of the partial bind.
        val index = currentList.indexOfFirst { it is CheckoutOverviewItem.CallOperatorItem }
        if (index >= 0 && index <= currentList.lastIndex) {
            notifyItemChanged(index, "call_operator_payload")
        }
    }

    /**
     * The ordinal is the value onCreateViewHolder looks up in itemTypes. Reordering ItemType
     * changes the numbers but keeps this mapping consistent.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal
}
