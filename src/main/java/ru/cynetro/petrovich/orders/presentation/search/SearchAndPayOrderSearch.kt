/*
 * Wraps the query in SearchOrderParams and returns whatever the view model's searchOrderUseCase
 * produces for it.
 */
package ru.cynetro.petrovich.orders.presentation.search

import orders.search.SearchAndPayOrderViewModel
import ru.cynetro.petrovich.orders.domain.SearchOrderUseCase

suspend fun SearchAndPayOrderViewModel.searchAndPayOrderSearch(query: String) =
  searchOrderUseCase.execute(
    SearchOrderUseCase.SearchOrderParams(query)
  )
