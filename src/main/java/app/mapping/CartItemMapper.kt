package app.mapping

/**
 * Declares no members, so creating it needs no dependencies.
 */
class CartItemMapper {
}
