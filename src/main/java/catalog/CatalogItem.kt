package catalog

/**
 * An item of the catalog's lists and screens (a product card's details among them).
 */
interface CatalogItem
