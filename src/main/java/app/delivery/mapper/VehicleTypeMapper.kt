/*
 * Carries a VehicleTypeIconMapper and defines no behaviour of its own.
 */
package app.delivery.mapper

class VehicleTypeMapper(
        val vehicleTypeIconMapper: VehicleTypeIconMapper
)
