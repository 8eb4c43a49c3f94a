package app.estimate.model

/**
 * Short estimate model
 */
data class ShortEstimate(
    val estimateId: Long,
    val title: String,
    val description: String?
)
