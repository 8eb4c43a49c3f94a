/*
 * Handles the add-to-estimate picker's result Bundle. It reads the chosen action and, for ADD, the
 * picked estimate, then forwards to the fragment's listeners. The request key argument is never
 * read. Every product field comes from the fragment's view model, so product details must already
 * be loaded when a result arrives.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import app.analytics.toEstimateAnalyticInfo
import app.numeric.longOrZero
import catalog.product.ProductTrackingRunnable

import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateAction
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo

class AddToEstimateResultListener(
    private val fragment: ProductFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        val action: AddToEstimateAction? = when {
            // API 33 and above use the typed getter, and older versions cast the untyped value. A
            // missing key or a value of another type gives null, and then nothing happens.
            p2.containsKey("ADD_TO_ESTIMATE_KEY_ACTION") -> if (Build.VERSION.SDK_INT >= 33) p2.getSerializable(
                "ADD_TO_ESTIMATE_KEY_ACTION", AddToEstimateAction::class.java
            ) else p2.getSerializable("ADD_TO_ESTIMATE_KEY_ACTION") as? AddToEstimateAction
            else -> null
        }

        action?.let {
            when (it) {
                AddToEstimateAction.ADD -> {
                    fragment.run {
                        val item: ListedEstimate? = when {
                            p2.containsKey("ADD_TO_ESTIMATE_KEY_ITEM") -> if (Build.VERSION.SDK_INT >= 33) p2.getParcelable(
                                "ADD_TO_ESTIMATE_KEY_ITEM", ListedEstimate::class.java
                            ) else p2.getParcelable("ADD_TO_ESTIMATE_KEY_ITEM") as? ListedEstimate
                            else -> null
                        }

                        item?.let {
                            // Adds the current product to the picked estimate by its id. The item
                            // is built with the fixed values -1L, 0.0, 0L and false beside the
                            // product's guid, price, increment step, code and analytic info.
                            onTordeTecOperationsClickListener.onAddToEstimateClick(
                                it.id,
                                ItemEstimateProductInfo(
                                    -1L,
                                    viewModel.requireProductDetails().guid,
                                    0.0,
                                    viewModel.requireProductDetails().price().longOrZero(),
                                    0L,
                                    false,
                                    viewModel.requireProductDetails().incrementStep,
                                    viewModel.requireProductDetails().code,
                                    viewModel.requireProductDetails().toEstimateAnalyticInfo()
                                )
                            )
                        }
                    }
                }

                AddToEstimateAction.CREATE -> {
                    // CREATE posts the fragment-bound runnable to the main looper, so it runs
                    // after this result callback returns.
                    fragment.run { Handler(android.os.Looper.getMainLooper()).post(ProductTrackingRunnable(this)) }
                }

                else -> {}
            }
        }
    }
}
