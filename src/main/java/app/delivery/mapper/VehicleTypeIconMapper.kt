/*
 * Empty class; it holds no state or behaviour.
 */
package app.delivery.mapper

class VehicleTypeIconMapper
