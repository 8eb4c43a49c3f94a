package app.catalog.search

import app.intents.IntentFactory

/**
 * Only carries the IntentFactory, exposed publicly for SearchViewModel.
 */
class SearchDestinations(
  val intentHelper: IntentFactory
)
