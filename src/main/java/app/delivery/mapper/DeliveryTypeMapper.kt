/*
 * Empty class with no members or state.
 */
package app.delivery.mapper

class DeliveryTypeMapper
