/*
 * Holds private accruing and spending mappers passed in by constructor, with no behavior.
 */
package cart.mapper

class PointsMapper(
    private val pointsAccruingMapper: PointsAccruingMapper,
    private val pointsSpendingMapper: PointsSpendingMapper
)
