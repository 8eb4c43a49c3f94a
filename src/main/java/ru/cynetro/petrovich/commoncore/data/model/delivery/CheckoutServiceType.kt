/*
 * Constants naming the kinds of checkout service, with no data attached.
 */
package ru.cynetro.petrovich.commoncore.data.model.delivery

enum class CheckoutServiceType {
	LIFTING,
	SERVICE_FREE_LIFTING,
	UNLOADING,
	MANIPULATOR,
	SAWING,
	COLORING,
	MOUNTING,
	GARBAGE_REMOVAL,
	RENT,
	RETURN
}
