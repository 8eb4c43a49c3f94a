/*
 * Holds the questions screen's state as LiveData: paged questions, load-state events and a product
 * id. getData starts paging through GetDataLambda into mutableQuestions, onLoadStateChanged maps
 * paging load states into events, and openMediaViewer issues a navigation command toward the media
 * viewer.
 */
package app.di.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData

import catalog.usecase.QuestionsPagingUseCase
import util.result.Result2

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalog.presentation.questions.GetDataLambda
import ru.cynetro.petrovich.widgets.data.model.Question

class QuestionsViewModel(
  private val inDestinations: ProfileScreen,
  val pagedQuestionsUseCase: QuestionsPagingUseCase
) : BaseViewModel() {

  /**
   * Left public, so callers can set the id directly; productId returns this same object typed as
   * read-only LiveData.
   */
  val mutableProductId = MutableLiveData<Long>()
  val productId: LiveData<Long>
    get() = mutableProductId

  private val mutableQuestions = MutableLiveData<PagingData<Question>>()
  val questions: LiveData<PagingData<Question>>
    get() = mutableQuestions

  private val mutableEvents = MutableLiveData<Result2<*>>()
  val events: LiveData<Result2<*>>
    get() = mutableEvents

  /** Pages the product's questions; the first page also names the product. */
  fun getData(productCode: Long) {
    launchPagingData(GetDataLambda(this, productCode), mutableQuestions)
  }

  /** The list's first page loading, shown or failed, as the screen's state. */
  fun onLoadStateChanged(loadState: CombinedLoadStates) = mutableEvents.applyLoadState(loadState, false)

  /**
   * Copies the list into an array because the directions store items as an array for
   * Bundle.putParcelableArray; position is passed through unchanged.
   */
  fun openMediaViewer(position: Int, items: List<MediaContentItem>) {
    navigate(
      NavigationCommand.DirectionsCommand(
        ActionQuestionsFragmentToMediaViewerGraph(
          items.toTypedArray(),
          position
        ),
        null
      )
    )
  }
}
