package app.di.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData

import catalog.usecase.QuestionsPagingUseCase
import util.result.Result2

import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.widgets.data.model.Question

internal class QuestionsViewModel(
  private val inDestinations: ProfileScreen,
  private val getPagedQuestionsUseCase: QuestionsPagingUseCase
) : BaseViewModel() {

  /**
   * Only this class writes the mutable holders; callers see read-only LiveData views.
   */
  private val mutableProductId = MutableLiveData<Long>()
  val productId: LiveData<Long>
    get() = mutableProductId

  private val mutableQuestions = MutableLiveData<PagingData<Question>>()
  val questions: LiveData<PagingData<Question>>
    get() = mutableQuestions

  private val mutableEvents = MutableLiveData<Result2<Unit>>()
  val events: LiveData<Result2<Unit>>
    get() = mutableEvents

  /**
   * Copies items into an array for the navigation bundle. Position is passed on unchecked against
   * the list size, and the command carries no navigation options.
   */
  fun openMediaViewer(position: Int, items: ArrayList<MediaContentItem>) {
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
