/*
 * Holds an order's optional payment title and pay-till text.
 */
package app.orders.data

data class OrderPaymentFeatures(val paymentTitle: String?, val payTill: String?)
