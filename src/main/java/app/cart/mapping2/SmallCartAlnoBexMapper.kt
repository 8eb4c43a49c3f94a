package app.cart.mapping2

/**
 * Has no dependencies and no members.
 */
class SmallCartAlnoBexMapper {
}
