/*
 * Bundles an order's totals with its list of product lines.
 */
package app.orders.data

class OrderCart(val totals: CartTotals, val products: List<OrderDetailsProduct>)
