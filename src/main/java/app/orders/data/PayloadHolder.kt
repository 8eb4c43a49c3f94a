/*
 * Wraps a single payload string in a holder with one read-only field.
 */
package app.orders.data

class PayloadHolder(
  val payload: String
)
