/*
 * Builds the load-state binding for a RecyclerView item by finding its retry button, progress
 * indicator, error message and error title by id. It throws NullPointerException when any of them
 * is absent. Because it is a function type, it can be passed wherever a ViewHolder-to-binding
 * function is expected.
 */
package ru.cynetro.petrovich.commonmvvm.domain.paging

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import databinding.PagingLoadStateBinding
import ru.cynetro.petrovich.commonmvvm.R

class PagingLoadStateBindingFactory : (RecyclerView.ViewHolder) -> PagingLoadStateBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): PagingLoadStateBinding {
        // Поиск останавливается на первом отсутствующем view, его id попадает в сообщение об ошибке
        var id = R.id.buttonRetry
        val retryButton: MaterialButton? = viewHolder.itemView.findViewById(id)
        if (retryButton != null) {
            id = R.id.loadStateProgressBar
            val loadStateProgressBar: CircularProgressIndicator? = viewHolder.itemView.findViewById(id)
            if (loadStateProgressBar != null) {
                id = R.id.textViewErrorMessage
                val errorMessage: TextView? = viewHolder.itemView.findViewById(id)
                if (errorMessage != null) {
                    id = R.id.textViewErrorTitle
                    val errorTitle: TextView? = viewHolder.itemView.findViewById(id)
                    if (errorTitle != null) {
                        return PagingLoadStateBinding(
                            viewHolder.itemView as FrameLayout,
                            retryButton,
                            loadStateProgressBar,
                            errorMessage,
                            errorTitle
                        )
                    }
                }
            }
        }
        // For example, if the button and progress indicator exist but the error message view does
        // not, id still holds R.id.textViewErrorMessage and its full resource name is appended.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                viewHolder.itemView.resources.getResourceName(
                    id
                )
            )
        )
    }
}
