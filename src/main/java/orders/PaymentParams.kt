/*
 * Declares PaymentParams, an empty class with no properties or behaviour.
 */
package orders

class PaymentParams
