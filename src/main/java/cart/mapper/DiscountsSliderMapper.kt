/*
 * Keeps a single private SliderMapper from its constructor and defines no behavior.
 */
package cart.mapper

class DiscountsSliderMapper(
    private val sliderMapper: SliderMapper
)
