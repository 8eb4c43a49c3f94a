package app.product.mapping

/**
 * Holds no rules of its own: the search repository builds the taps from the answer directly.
 */
class SearchTapMapper
