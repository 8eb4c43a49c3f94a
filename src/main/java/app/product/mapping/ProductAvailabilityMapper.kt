package app.product.mapping

/**
 * Declares no members or constructor parameters and keeps no state.
 */
class ProductAvailabilityMapper
