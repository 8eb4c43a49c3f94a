package operations

import ru.cynetro.petrovich.estimatescore.data.model.SimpleEstimate
import ru.cynetro.petrovich.estimatescore.presentation.estimateoperations.EstimateOperation

/** What an estimate operation did, and the estimate it did it to. */
data class EstimateOperationResult(val operation: EstimateOperation, val estimate: SimpleEstimate)
