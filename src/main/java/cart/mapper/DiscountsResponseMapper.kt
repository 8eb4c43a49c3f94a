/*
 * Holds two private slider mappers passed in by constructor and defines no behavior.
 */
package cart.mapper

class DiscountsResponseMapper(
    private val discountsMapper: DiscountsSliderMapper,
    private val sliderMapper: TotalsSliderMapper
)
