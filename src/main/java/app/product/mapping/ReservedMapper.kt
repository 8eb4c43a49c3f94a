/*
 * Declares a memberless class with no state or behaviour.
 */
package app.product.mapping

class ReservedMapper
