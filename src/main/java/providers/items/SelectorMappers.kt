package providers.items

/**
 * Groups three mappers into one constructor dependency and exposes no members.
 */
class SelectorMappers(
    private val viewTypeMapper: ViewTypeMapper,
    private val unitMapper: CartTotalsMapper,
    private val valuesMapper: ColorSelectorMapper
)
