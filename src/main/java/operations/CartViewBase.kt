package operations

import util.result.Result2

/** A screen's view model that takes the results of the estimate operations (create, add to). */
interface CartViewBase {
    fun handleResult(result: Result2<EstimateOperationResult>)
}
