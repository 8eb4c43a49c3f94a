/*
 * Holds a CheckoutServiceMapper as a public property and declares no methods.
 */
package app.cart.mapping2

class DeliveryServicesMapper(
    val serviceMapper: CheckoutServiceMapper
) {

}
