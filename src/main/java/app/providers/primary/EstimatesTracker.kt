package app.providers.primary

import api.estimate.ApiShortEstimate
import app.estimate.model.ShortEstimate
import app.numeric.longOrZero
import app.numeric.stringOrEmpty

/** Maps a renamed estimate's short answer. */
class EstimatesTracker {
    fun toShortEstimate(apiEstimate: ApiShortEstimate?) = ShortEstimate(
        estimateId = apiEstimate?.estimateId.longOrZero(),
        title = apiEstimate?.title.stringOrEmpty(),
        description = apiEstimate?.description
    )
}
