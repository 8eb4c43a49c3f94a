/*
 * Shows an order's details as one list of blocks (status, payment, contacts, comment, documents,
 * delivery, pickup, cart, services, QR code). It uses one view type for each OrderItem.Type.
 * getItemViewType returns the item's Type ordinal, and onCreateViewHolder maps that ordinal back
 * through itemTypes to build the matching holder. Blocks that hold their own lists get a nested
 * adapter from a Lazy provider. The adapter's click listener properties are copied into holders
 * and nested adapters at creation time, so they must be assigned before the list first creates
 * holders, because later assignments don't reach holders that already exist. onBindViewHolder
 * picks the bind branch by holder class and casts the item at that position to the matching
 * OrderItem subtype.
 */
package ru.cynetro.petrovich.orders.presentation.order.content

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.ViewGroup
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.DateFormatters
import app.format.PhoneFormatter
import dagger.Lazy
import app.numeric.capitalize
import app.numeric.stringOrEmpty
import app.order.navigation.OrderQrCodeViewHolder
import app.orders.data.OrderDetailsProduct
import app.orders.items.OrderCommentViewHolder
import app.orders.items.OrderContactDetailsViewHolder
import app.orders.items.OrderDeliveryAddressViewHolder
import app.orders.items.OrderDeliveryTimeViewHolder
import app.orders.items.OrderDocumentsViewHolder
import app.orders.items.OrderPaymentViewHolder
import app.orders.items.OrderPickupViewHolder
import app.orders.items.OrderServicesViewHolder
import app.orders.items.OrderStatusViewHolder
import app.orders.services.OrderServicesAdapter
import app.viewholder.BaseViewHolder
import java.util.Locale
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.catalog.presentation.instructions.list.ProductInstructionsAdapter
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.data.model.OrderItem
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import ru.cynetro.petrovich.orders.presentation.order.content.payment.OrderPaymentAdapter
import ru.cynetro.petrovich.orders.presentation.order.content.products.OrderProductAdapter
import ru.cynetro.petrovich.orderscore.data.model.OrderStatusCode

class OrderDetailsAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val documentsAdapterProvider: Lazy<ProductInstructionsAdapter>,
    private val orderCartAdapterProvider: Lazy<OrderProductAdapter>,
    private val paymentAdapterProvider: Lazy<OrderPaymentAdapter>,
    private val serviceAdapterProvider: Lazy<OrderServicesAdapter>,
    private val dateFormatter: DateFormatters,
    private val phoneFormatter: PhoneFormatter,
) : ListAdapter<OrderItem, BaseViewHolder<*>>(diffUtilItemCallbackFactory.create()) {

    /**
     * Indexed by the view type from getItemViewType, which is the Type ordinal, so position in
     * this array and ordinal always agree.
     */
    private val itemTypes = OrderItem.Type.values()

    /**
     * Each listener below is read only when a holder or nested adapter is created, so replace the
     * defaults before the adapter gets its first list.
     */
    var onLegalNameClickListener: (OrderPaymentItem.FieldItem.LegalField) -> Unit = OrderDetailsAdapterOnLegalNameClick
    var onPaymentButtonClickListener: (OrderPaymentItem.ButtonItem) -> Unit = OrderDetailsAdapterOnPaymentButtonClick

    var onDocumentClick: (DocumentItem) -> Unit = OrderDetailsAdapterOnDocumentClick
    var onShowAllDocumentsClickListener: (List<DocumentItem>) -> Unit = OrderDetailsAdapterOnShowAllDocumentsClick

    var onRouteClickListener: (GeoPoint) -> Unit = OrderDetailsAdapterOnRouteClick
    var onFenvaLinClickListener: (String, String) -> Unit = OrderDetailsAdapterOnFenvaLinClick

    var onProductClick: (OrderDetailsProduct) -> Unit = OrderDetailsAdapterOnProductClick
    var onShowQrCodeClick: (String) -> Unit = OrderDetailsAdapterOnShowQrCodeClick
    var onOrderDocumentClick: (DocumentItem) -> Unit = OrderDetailsAdapterOnOrderDocumentClick

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is OrderStatusViewHolder -> {
                // The cast holds because onCreateViewHolder built this holder for the item's own
                // Type. A type mismatch between item and holder would throw ClassCastException.
                val item = getItem(position) as OrderItem.StatusItem
                val orderStatus = item.orderStatus
                // This writes into the status object held by the list item, so that object keeps
                // the delivery title after binding.
                orderStatus.deliveryTitle = item.deliveryTitle

                val binding = holder.binding

                // One status color drives both the tint of the title's first compound drawable and
                // the status icon background.
                val color = orderStatus.resolveColor(holder.itemView.context)
                binding.statusText.apply {
                    text = orderStatus.title.capitalize(Locale.getDefault())
                    // compoundDrawables[0] is the left drawable. When none is set it is null and
                    // the tint is skipped.
                    compoundDrawables[0]?.setTint(color)
                }
                binding.imageViewInfo.hide()

                // The info group appears only when the delivery title has non-blank text. The
                // title text is still assigned when the group is hidden.
                val hasDeliveryTitle = item.deliveryTitle.stringOrEmpty().isNotBlank()
                binding.groupStatusInfo.isVisible = hasDeliveryTitle
                binding.deliveryTitleText.text = orderStatus.deliveryTitle
                if (hasDeliveryTitle) {
                    val context = holder.itemView.context
                    // The status codes listed here get a dark icon tint, and every other code gets
                    // white. The background tint is always the status color.
                    val tintColorRes = when (orderStatus.code) {
                        OrderStatusCode.N,
                        OrderStatusCode.K,
                        OrderStatusCode.W,
                        OrderStatusCode.H,
                        OrderStatusCode.T,
                        OrderStatusCode.R,
                        OrderStatusCode.E,
                        OrderStatusCode.G,
                        -> {
                            R.color.text_dark
                        }
                        else -> {
                            R.color.white
                        }
                    }
                    binding.statusIcon.apply {
                        imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, tintColorRes)
                        )

                        backgroundTintList = ColorStateList.valueOf(color)
                    }
                }
            }
            is OrderPaymentViewHolder -> {
                val item = getItem(position) as OrderItem.PaymentItem
                // The nested payment adapter diffs the new rows against its current ones.
                holder.paymentAdapter.submitList(item.items)
            }
            is OrderContactDetailsViewHolder -> {
                val item = getItem(position) as OrderItem.ContactDetailsItem
                holder.binding.textView.apply {
                    // A missing phone hides the row and sets its text to null. Otherwise the
                    // holder's formatter formats the number.
                    isVisible = item.phone != null
                    text = item.phone?.let { holder.phoneFormatter.format(it) }
                }
            }
            is OrderCommentViewHolder -> {
                val item = getItem(position) as OrderItem.CommentItem
                holder.binding.textView.text = item.text
            }
            is OrderDocumentsViewHolder -> {
                val item = getItem(position) as OrderItem.DocumentsItem
                val documents = item.documents

                holder.binding.showAllButton.apply {
                    // The button appears only for more than three documents. For example, five
                    // documents show the button with "5" in its title, and only the first three
                    // rows are shown.
                    isVisible = documents.size > 3

                    if (isVisible) {
                        val buttonTitle = holder.itemView.resources.getString(
                            R.string.orders_documents_show_all,
                            documents.size.toString()
                        )
                        text = buttonTitle

                        // Each bind replaces the click listener, so a recycled holder opens the
                        // full list of the item it now shows.
                        setOnClickListener {
                            holder.onShowAllDocumentsClickListener(documents)
                        }
                    }
                }

                // At most three documents are listed inline. With two documents both are shown and
                // the button stays hidden.
                holder.documentsAdapter.setItems(documents.take(3))
            }
            is OrderDeliveryAddressViewHolder -> {
                val item = getItem(position) as OrderItem.DeliveryAddressItem
                holder.binding.secondText.text = item.address
            }
            is OrderDeliveryTimeViewHolder -> {
                val item = getItem(position) as OrderItem.DeliveryTimeItem

                // Both branches set both texts, so a recycled holder never keeps a label from the
                // other kind of time.
                when (item) {
                    is OrderItem.DeliveryTimeItem.Reservation -> {
                        holder.binding.firstText.setText(R.string.orders_reservation_time)

                        // A reservation shows its reserve time, formatted by the holder's date
                        // formatter, inside a string template. A delivery shows its period text as
                        // is.
                        val formattedTime = holder.itemView.resources.getString(
                            R.string.orders_reservation_time_format,
                            holder.dateFormatter.formatFullDate(item.reserveTime)
                        )
                        holder.binding.secondText.text = formattedTime
                    }
                    is OrderItem.DeliveryTimeItem.Delivery -> {
                        holder.binding.firstText.setText(R.string.orders_delivery_time)
                        holder.binding.secondText.text = item.period
                    }
                }
            }
            is OrderPickupViewHolder -> {
                val item = getItem(position) as OrderItem.PickupItem
                holder.binding.apply {
                    titleText.text = item.address

                    // Each schedule entry goes on its own line. For example, two entries give two
                    // lines. With no entries the footer is hidden.
                    val scheduleText = item.workTimeShop.joinToString(separator = "\n")
                    footerText.apply {
                        text = scheduleText
                        isVisible = item.workTimeShop.isNotEmpty()
                    }

                    textViewComment.apply {
                        isVisible = item.isWindowService
                    }

                    primaryButton.apply {
                        // The route button is hidden when coordinates are null; the listener
                        // ignores a tap without them.
                        isVisible = item.coordinates != null
                        // A new listener built from the current item is set on each bind, so the
                        // route always refers to the pickup now shown.
                        setThrottledClickListener(600L, OrderPickupViewHolderBindListener(item, holder))
                    }

                    secondaryButton.apply {
                        isVisible = item.isNavigationAvailable

                        // The order GUID and number go to the listener the holder received at
                        // creation, which is the adapter's onFenvaLinClickListener at that time.
                        setOnClickListener {
                            holder.onFenvaLinClickListener(item.orderGuid, item.orderNumber)
                        }
                    }
                }
            }
            is OrderCartViewHolder -> {
                val item = getItem(position) as OrderItem.CartItem

                holder.binding.apply {
                    textViewBlockTitle.apply {
                        // Both branches set the top padding because holders are recycled between
                        // return and regular carts. Otherwise a regular cart could keep the return
                        // padding of padding8.
                        if (item.isReturn) {
                            setPadding(paddingLeft, holder.padding8, paddingRight, paddingBottom)
                            setText(R.string.orders_return_title)
                        } else {
                            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                            setText(R.string.orders_cart_title)
                        }
                    }
                }

                // The cart's products go to the nested adapter the holder got at creation.
                holder.orderCartAdapter.submitList(item.products)
            }
            is OrderServicesViewHolder -> {
                val item = getItem(position) as OrderItem.ServicesItem
                // The services adapter was created without any listeners, so it only shows the
                // list.
                holder.serviceAdapter.submitList(item.services)
            }
            is OrderQrCodeViewHolder -> {
                val item = getItem(position) as OrderItem.QrCodeItem
                holder.binding.apply {
                    // A tap passes the raw Base64 string, not the decoded bitmap.
                    root.setOnClickListener { holder.onShowQrCodeClickListener(item.qrCode) }

                    // Base64.decode throws IllegalArgumentException on malformed input. If the
                    // bytes are not an image, decodeByteArray returns null and the icon is
                    // cleared. Decoding runs on every bind.
                    val decodedString: ByteArray = Base64.decode(item.qrCode, Base64.DEFAULT)
                    val decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    iconView.setImageBitmap(decodedBitmap)
                }
            }
        }
    }

    override fun onCreateViewHolder(parentGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The parent is the RecyclerView itself.
        val parent = parentGroup as RecyclerView
        // The when covers every Type, so adding a Type value does not compile until it has a
        // branch here.
        return when (itemTypes[viewType]) {
            OrderItem.Type.STATUS -> OrderStatusViewHolder(parent)
            OrderItem.Type.COMMENT -> OrderCommentViewHolder(parent)
            OrderItem.Type.CONTACT_DETAILS -> OrderContactDetailsViewHolder(parent, phoneFormatter)
            OrderItem.Type.DOCUMENTS -> {
                // The documents block uses onOrderDocumentClick, while onDocumentClick goes only
                // to the payment adapter.
                OrderDocumentsViewHolder(parent, documentsAdapterProvider.get().apply {
                    onDocumentClick = onOrderDocumentClick
                }, onShowAllDocumentsClickListener)
            }
            OrderItem.Type.DELIVERY_ADDRESS -> OrderDeliveryAddressViewHolder(parent)
            OrderItem.Type.DELIVERY_TIME -> OrderDeliveryTimeViewHolder(parent, dateFormatter)
            OrderItem.Type.PICKUP -> OrderPickupViewHolder(parent, onRouteClickListener, onFenvaLinClickListener)
            // The this@ qualifier is needed because the nested adapter has its own onProductClick.
            // Inside apply, the bare name would refer to the nested adapter's property.
            OrderItem.Type.CART -> OrderCartViewHolder(parent, orderCartAdapterProvider.get().apply {
                onProductClick = this@OrderDetailsAdapter.onProductClick
            })
            OrderItem.Type.PAYMENT -> {
                OrderPaymentViewHolder(
                    parent,
                    paymentAdapterProvider.get().apply {
                        // All three listeners are qualified for the same reason: the payment
                        // adapter declares properties with the same names.
                        onLegalNameClickListener = this@OrderDetailsAdapter.onLegalNameClickListener
                        onPaymentButtonClickListener = this@OrderDetailsAdapter.onPaymentButtonClickListener
                        onDocumentClick = this@OrderDetailsAdapter.onDocumentClick
                    }
                )
            }
            OrderItem.Type.SERVICES -> OrderServicesViewHolder(parent, serviceAdapterProvider.get())
            OrderItem.Type.QR_CODE -> OrderQrCodeViewHolder(parent, onShowQrCodeClick)
        }
    }

    /**
     * The ordinal is the view type, and onCreateViewHolder turns it back into a Type through
     * itemTypes.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal
}
