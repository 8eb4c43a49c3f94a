package catalog.mapper

/**
 * Holds no rules of its own: BrandDataMapper builds the brand from its three fields.
 */
class BrandMapper
