/*
 * Three delivery tab kinds, declared as plain constants without data.
 */
package ru.cynetro.petrovich.commoncore.data.model.delivery

enum class DeliveryTabType {
	CAR,
	COURIER,
	MANIPULATOR
}
