/*
 * Binds RatingBarItem models into DetailedRatingViewHolder rows through a ListAdapter whose diff
 * callback comes from the injected factory. Each bind writes the bucket key as the label, shows
 * the bucket's document count, and widens both the bar's right padding and the value text by
 * endValue pixels. It then posts a ProgressUpdateTask, so the progress is set later from the
 * view's message queue rather than during the bind.
 */
package app.rating.ui

import ru.cynetro.petrovich.R

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory

class RatingBarAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory) :
    ListAdapter<RatingBarItem, DetailedRatingViewHolder>(diffUtilItemCallbackFactory.create()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedRatingViewHolder {
        return DetailedRatingViewHolder(parent)
    }

    override fun onBindViewHolder(holder: DetailedRatingViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            val count = item.bucket.docCount
            textFirst.text = item.bucket.key.toString()
            // Only the right padding changes: it becomes the corner_radius_4 size in pixels plus
            // endValue, the same amount used below as the value text's width.
            progressIndicator.setPadding(
                progressIndicator.paddingLeft,
                progressIndicator.paddingTop,
                container.resources.getDimensionPixelSize(R.dimen.corner_radius_4) + item.endValue,
                progressIndicator.paddingBottom
            )
            progressIndicator.post(
                ProgressUpdateTask(
                    this,
                    item.startValue,
                    count
                )
            )
            textViewValue.updateLayoutParams {
                width = item.endValue
            }
            textViewValue.text = count.toString()
        }
    }
}
