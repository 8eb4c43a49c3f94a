package app.catalog.search

import app.intents.IntentFactory
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

class SearchDestinations(
  val intentHelper: IntentFactory
) {
  /** The search screen with the spoken text as its query. */
  fun catalog(estimateId: Long, text: String): NavigationCommand =
    NavigationCommand.DirectionsCommand(SearchAction(searchQuery = text, estimateId = estimateId), null)

  fun back(): NavigationCommand = NavigationCommand.BackCommand()
}
