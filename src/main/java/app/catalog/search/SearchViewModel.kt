package app.catalog.search

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class SearchViewModel(
  val destinations: SearchDestinations
) : BaseViewModel() {

  private val _messages: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Returns the same backing instance on every read, so all observers share one stream.
     */
    val messages: SingleLiveEvent<String> get() = _messages
}
