package app.cart.mapping2

/**
 * Takes the word-forms mapper as its only dependency and exposes no members of its own.
 */
class SmallCartProductUnitMapper(
    private val unitWordFormsMapper: SmallCartProductUnitWordFormsMapper,
) {

}
