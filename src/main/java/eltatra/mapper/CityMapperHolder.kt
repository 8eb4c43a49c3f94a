/*
 * Holds one CityMapper instance and exposes it as a public property.
 */
package eltatra.mapper

class CityMapperHolder(val cityMapper: CityMapper)
