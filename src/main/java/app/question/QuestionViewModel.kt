/*
 * Holds the shown question and starts navigation to the media viewer. questionData and question
 * are the same LiveData object.
 */
package app.question

import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.widgets.data.model.Question

class QuestionViewModel(private val inDestinations: QuestionDestinations) : BaseViewModel() {

    val questionData = MutableLiveData<Question>()
    val question: MutableLiveData<Question> = questionData

    /**
     * Turns the list into an array for the direction's Parcelable array argument. The null second
     * argument is passed through to DirectionsCommand unchanged.
     */
    fun openMediaViewer(position: Int, items: List<MediaContentItem>) {
        navigate(
            NavigationCommand.DirectionsCommand(
            ActionQuestionToMediaViewer(
                
                items.toTypedArray(),
                position
                
            ),
            null
        )
        )
    }
}
