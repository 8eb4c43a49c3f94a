/*
 * Vehicle icon constants, with UNKNOWN as the last, non-capacity entry.
 */
package ru.cynetro.petrovich.commoncore.data.model.delivery

enum class VehicleTypeIcon {
	CAPACITY_0_7,
	CAPACITY_1_5,
	CAPACITY_1_8,
	CAPACITY_3_6,
	CAPACITY_5,
	CAPACITY_6,
	CAPACITY_10,
	CAPACITY_15,
	UNKNOWN
}
