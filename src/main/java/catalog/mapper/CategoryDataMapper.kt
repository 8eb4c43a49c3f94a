package catalog.mapper

/**
 * Holds no rules of its own: a category with its products is mapped by CatalogMappers.
 */
class CategoryDataMapper
