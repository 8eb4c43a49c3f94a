package instructions

import checkout.CheckoutDeliveryDateTimeViewModel

/** The product's certificates and instructions, as the instructions screen builds them from its arguments. */
class ProductInstructionsViewModel : CheckoutDeliveryDateTimeViewModel() {
    val documents get() = mutableDocuments
}
