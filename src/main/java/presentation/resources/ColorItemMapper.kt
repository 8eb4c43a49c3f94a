/*
 * Converts a nullable dashboard category model into the dashboard's DashboardCategory display
 * model, filling in defaults for missing values.
 */
package presentation.resources

import ru.cynetro.petrovich.R

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.dashboard.DashboardCategory as DashboardCategoryViewModel
import dashboard.model.DashboardCategory
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import app.resources.ResourceProvider

class ColorItemMapper(
    private val resourcesRepository: ResourceProvider
) {

    /**
     * A null input still yields an object: id comes from longOrZero, title from stringOrEmpty,
     * image stays null, and the background uses the fallback color.
     */
    fun mapToViewModel(dashboardCategory: DashboardCategory?): DashboardCategoryViewModel {
        return DashboardCategoryViewModel(
            dashboardCategory?.id.longOrZero(),
            dashboardCategory?.title.stringOrEmpty(),
            dashboardCategory?.backgroundColor?.let {
                // For example, "#FF0000" becomes opaque red. Only a null backgroundColor falls
                // back to the button_300 resource.
                Color.parseColor(it)
            } ?: ContextCompat.getColor(resourcesRepository.context, R.color.button_300),
            dashboardCategory?.image
        )
    }
}
