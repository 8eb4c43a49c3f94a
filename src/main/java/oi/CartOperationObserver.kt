package oi

import operations.EstimateOperationResult
import util.result.Result2

/** Receives the results of estimate operations (rename, copy, remove) run for the screen. */
interface CartOperationObserver {
    fun onOperationResult(result: Result2<EstimateOperationResult>)
}
