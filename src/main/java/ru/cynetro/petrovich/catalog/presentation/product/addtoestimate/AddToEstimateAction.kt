/*
 * The two choices the estimate picker dialog reports back in its fragment result.
 */
package ru.cynetro.petrovich.catalog.presentation.product.addtoestimate

enum class AddToEstimateAction { ADD, CREATE }
