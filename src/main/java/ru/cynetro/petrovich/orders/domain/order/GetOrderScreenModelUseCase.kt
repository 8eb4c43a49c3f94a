/*
 * Builds the order details screen model. Order details, payment actions and the profile card
 * binding are loaded concurrently in one coroutine scope, and the result is turned into an ordered
 * list of screen items. The order lookup uses one of four repository calls, chosen by which Params
 * fields are filled. Payment actions wait for the order only when orderClue is empty. The payment
 * section is a single list that is appended both directly and through OrderPaymentItemsBuilder's
 * add methods, so the order of those calls is the order shown on screen.
 */
package ru.cynetro.petrovich.orders.domain.order

import orders.OrderPaymentItemsBuilder
import app.orders.data.OrderItemProduct
import app.intents.GmsCheckManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import catalog.instructions.toDocumentItem
import app.numeric.approxEquals
import order.repository.OrderRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orders.data.model.OrderItem
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialogModel
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository
import ru.cynetro.petrovich.profile.domain.GetCardBindingUseCase
import orders.filter.SberPayHelper
import app.order.navigation.OrderScreenModel

class GetOrderScreenModelUseCase(
    private val ordersRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
    private val gmsCheckManager: GmsCheckManager,
    private val sberPayHelper: SberPayHelper,
    private val getCardBindingUseCase: GetCardBindingUseCase
) : UseCaseUnary<GetOrderScreenModelUseCase.Params, OrderScreenModel>() {

    /**
     * coroutineScope makes the three async blocks its children, so if one throws, the others are
     * cancelled and execute rethrows that failure.
     */
    override suspend fun execute(parameter: Params) = coroutineScope {
        // Lookup precedence: orderClue alone uses getOrderDetails. orderClue with a hash uses
        // getOrderDetailsByNumber. Otherwise, orderId plus hash uses getOrderDetailsByClue.
        // Anything else uses getOrderDetailsByHash(orderNumber), even when orderNumber is empty.
        // Example: orderClue "", orderId "7", hash "" falls through to getOrderDetailsByHash.
        val orderDetailsAsync = async {
            with(parameter) {
                if (orderClue.isNotEmpty()) {
                    if (hash.isEmpty()) {
                        ordersRepository.getOrderDetails(orderClue)
                    } else {
                        ordersRepository.getOrderDetailsByNumber(orderClue, hash)
                    }
                } else if (orderId.isNotEmpty() && hash.isNotEmpty()) {
                    ordersRepository.getOrderDetailsByClue(orderId, hash)
                } else {
                    ordersRepository.getOrderDetailsByHash(orderNumber)
                }
            }
        }

        val paymentActionsAsync = async {
            // Payment actions are keyed by orderClue; an order found by id or number without it
            // gives its own.
            paymentRepository.getPaymentActionsOrEmpty(parameter.orderClue.ifEmpty { orderDetailsAsync.await().orderClue })
        }

        val getCardBindingAsync = async {
            getCardBindingUseCase.loadCarBindingFromProfile()
        }

        val order = orderDetailsAsync.await()
        val paymentActions = paymentActionsAsync.await()
        // The value is unused here; awaiting only makes loading finish, and any failure surface,
        // before the model is built.
        getCardBindingAsync.await()
        // Both availability flags are read once per call, after all loads complete.
        val isGmsServiceAvailable = gmsCheckManager.isAvailable
        val isSberPayAvailable = sberPayHelper.isEnabled()

        // Items are added in display order: status, optional QR code, payment block, delivery or
        // pickup, documents, contact, services, comment, then the current and returned carts.
        val orderItems = mutableListOf<OrderItem>().apply {
            val statusItem = OrderItem.StatusItem(
                orderStatus = order.status,
                deliveryTitle = order.contactName
            )
            add(statusItem)

            val statusNote = order.statusNote
            if (!statusNote.isNullOrBlank()) {
                add(OrderItem.QrCodeItem(statusNote))
            }

            // paymentItemsBuilder.items is the same mutable list that the direct add calls below
            // write into, so builder methods and direct adds interleave in one sequence.
            val paymentItemsBuilder = OrderPaymentItemsBuilder(order, paymentActions, isSberPayAvailable)

            val paymentItems = paymentItemsBuilder.items
            // Both branches emit status, comment, cashback, bonus, discount and total in the same
            // order. Express orders show pickupPointName as a LegalField and may get a legal
            // invoice button. Other orders show paymentMethod as a LoyaltyCard and may get the pay
            // button.
            if (order.isExpress) {
                paymentItems.add(OrderPaymentItem.Status(order.isPaid))
                paymentItemsBuilder.addCommentItem()
                order.pickupPointName?.takeIf { it.isNotBlank() }?.let { pickupPointName ->
                    paymentItems.add(OrderPaymentItem.FieldItem.LegalField(pickupPointName))
                }
                paymentItemsBuilder.addCashbackItem()
                paymentItemsBuilder.addBonusItems()
                paymentItemsBuilder.addDiscountItems()
                paymentItems.add(OrderPaymentItem.TotalItem.Own(order.cart.totals.sum))
                // The invoice button appears only for orders that can no longer be cancelled and
                // that have documents; the mapped list is copied into an ArrayList.
                if (!order.isCancelable && order.documents.isNotEmpty()) {
                    val legalInvoiceItem =
                        OrderPaymentItem.ButtonItem.LegalInvoice(ArrayList(order.documents.map { it.toDocumentItem() }))
                    paymentItems.add(legalInvoiceItem)
                }
            } else {
                paymentItems.add(OrderPaymentItem.Status(order.isPaid))
                paymentItemsBuilder.addCommentItem()
                order.paymentMethod?.takeIf { it.isNotBlank() }?.let { paymentMethod ->
                    paymentItems.add(OrderPaymentItem.FieldItem.LoyaltyCard(paymentMethod))
                }
                paymentItemsBuilder.addCashbackItem()
                paymentItemsBuilder.addBonusItems()
                paymentItemsBuilder.addDiscountItems()
                paymentItems.add(OrderPaymentItem.TotalItem.Own(order.cart.totals.sum))
                if (paymentActions.isReadyToBePaid) {
                    // The pay button is added only when at least one way to pay is available.
                    if (paymentActions.isAbleToBePaidLater ||
                        paymentActions.isAcquiringServiceAvailable ||
                        paymentActions.isQrcServiceAvailable ||
                        (paymentActions.isSberPayServiceAvailable && isSberPayAvailable) ||
                        paymentActions.isAbleToBeLoaned
                    ) {
                        val dialogModel = OrderPaymentBottomSheetDialogModel(
                            isAbleToBePaidLater = paymentActions.isAbleToBePaidLater,
                            isAcquiringServiceAvailable = paymentActions.isAcquiringServiceAvailable,
                            isQrcServiceAvailable = paymentActions.isQrcServiceAvailable,
                            isSberPayServiceAvailable = paymentActions.isSberPayServiceAvailable && isSberPayAvailable,
                            isAbleToBeLoaned = paymentActions.isAbleToBeLoaned,
                            payLaterTerms = paymentActions.payLaterTerms,
                        )
                        paymentItems.add(
                            OrderPaymentItem.ButtonItem.IndividualPay(dialogModel)
                        )
                    }
                }
            }
            // Receipts follow the branch-specific items for both express and regular orders.
            val receiptItems = paymentActions.receipts.map { receipt ->
                OrderPaymentItem.Document(receipt.toDocumentItem())
            }
            paymentItems.addAll(receiptItems)

            val refundNotice = paymentActions.refundNotice
            // With isRefundAvailable true and a non-blank notice, no button is added. The notice
            // is shown as a Refund info item further down instead, provided payTill is not an
            // empty string.
            if (paymentActions.isRefundAvailable && refundNotice.isNullOrBlank()) {
                paymentItems.add(OrderPaymentItem.ButtonItem.Refund)
            }

            // The processing notice is shown only when the order cannot be paid yet, so it never
            // sits alongside a ready-to-pay state.
            if (paymentActions.isProcessingOrder && !paymentActions.isReadyToBePaid) {
                paymentItems.add(OrderPaymentItem.InfoItem.ProcessingOrder)
            }

            // Three cases: payTill null adds no PayTill item but still allows the refund notice. A
            // non-empty payTill adds both items. An empty payTill adds neither.
            val payTill = order.paymentFeatures?.payTill
            // An empty pay-till value suppresses both info items
            if (payTill == null || payTill.isNotEmpty()) {
                if (payTill != null) {
                    val infoPayTill = OrderPaymentItem.InfoItem.PayTill(payTill)
                    paymentItems.add(infoPayTill)
                }

                if (!refundNotice.isNullOrBlank()) {
                    val infoRefundMessage = OrderPaymentItem.InfoItem.Refund(refundNotice)
                    paymentItems.add(infoRefundMessage)
                }
            }

            // toList snapshots the shared payment list into the single PaymentItem.
            add(OrderItem.PaymentItem(paymentItems.toList()))

            val trackingNumber = order.trackingNumber
            // For courier orders, trackingNumber is shown as the delivery address and comment as
            // the delivery time. For other orders, trackingNumber is the pickup address and date
            // is the reservation time.
            if (order.isCourier) {
                if (!trackingNumber.isNullOrBlank()) {
                    add(OrderItem.DeliveryAddressItem(trackingNumber))
                }
                order.comment?.takeIf { it.isNotBlank() }?.let { deliveryTime ->
                    add(OrderItem.DeliveryTimeItem.Delivery(deliveryTime))
                }
            } else {
                if (!trackingNumber.isNullOrBlank()) {
                    add(
                        OrderItem.PickupItem(
                            address = trackingNumber,
                            coordinates = order.location,
                            workTimeShop = order.workTimeShop,
                            workTimeNotice = order.workTimeNotice,
                            isNavigationAvailable = order.isPaid && isGmsServiceAvailable,
                            isWindowService = order.isCancelled,
                            orderGuid = order.orderClue,
                            orderNumber = order.order1cNumber
                        )
                    )
                }
                order.date?.let { deliveryDate ->
                    add(OrderItem.DeliveryTimeItem.Reservation(deliveryDate))
                }
            }
            // The documents section is added only for orders paid online; express orders may show
            // the same documents through the invoice button instead.
            if (order.documents.isNotEmpty() && order.isPaidOnline) {
                add(OrderItem.DocumentsItem(order.documents.map { it.toDocumentItem() }))
            }
            order.contactPhone?.let {
                add(OrderItem.ContactDetailsItem(it))
            }
            if (order.services.isNotEmpty()) {
                add(OrderItem.ServicesItem(order.services))
            }
            val pickupAddress = order.pickupAddress
            val courierName = order.courierName

            // Both present are joined by a newline, for example "A" and "B" give "A\nB". Otherwise
            // whichever one is non-blank is used, or null when neither is.
            val comment = when {
                !pickupAddress.isNullOrBlank() && !courierName.isNullOrBlank() ->
                    "$pickupAddress\n$courierName"

                !pickupAddress.isNullOrBlank() -> pickupAddress
                !courierName.isNullOrBlank() -> courierName
                else -> null
            }

            if (!comment.isNullOrBlank()) {
                add(OrderItem.CommentItem(comment))
            }
            // Any product with returned > 0 goes into the returned cart with its returned quantity
            // and sumReturned. The same product can also appear in the current cart if its qty is
            // non-zero.
            val returnedItemProducts = order.cart.products
                .filter { it.returned > 0 }
                .map {
                    OrderItemProduct(it, it.returned, it.sumReturned)
                }
            val orderItemProducts = order.cart.products
                .filterNot { it.qty approxEquals 0.0 }
                .map {
                    OrderItemProduct(it, it.qty, it.sum)
                }
            if (orderItemProducts.isNotEmpty()) {
                // The current cart is added before the returned one; the boolean argument is false
                // for current products and true for returned ones.
                add(OrderItem.CartItem(orderItemProducts, false))
            }
            if (returnedItemProducts.isNotEmpty()) {
                add(OrderItem.CartItem(returnedItemProducts, true))
            }
        }.toList()
        OrderScreenModel(
            order = order,
            orderItems = orderItems,
            paymentActions = paymentActions
        )
    }

    /**
     * Which fields are non-empty decides the lookup call in execute; an empty string counts as
     * absent.
     */
    data class Params(
        val orderClue: String,
        val hash: String,
        val orderId: String,
        val orderNumber: String
    )
}
