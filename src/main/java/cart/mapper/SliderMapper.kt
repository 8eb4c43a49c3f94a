/*
 * Declares an empty class with no members, state or behaviour.
 */
package cart.mapper

class SliderMapper
