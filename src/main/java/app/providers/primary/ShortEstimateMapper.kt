package app.providers.primary

import api.estimate.ApiShortEstimate
import app.estimate.model.ShortEstimate
import app.numeric.longOrZero
import app.numeric.stringOrEmpty

/** Maps the short estimate that the server answers after a rename. */
class ShortEstimateMapper {
    fun toShortEstimate(apiEstimate: ApiShortEstimate?) = ShortEstimate(
        estimateId = apiEstimate?.estimateId.longOrZero(),
        title = apiEstimate?.title.stringOrEmpty(),
        description = apiEstimate?.description
    )
}
