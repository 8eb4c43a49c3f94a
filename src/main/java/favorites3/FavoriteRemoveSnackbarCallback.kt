/*
 * Snackbar callback that removes a favorite only once the snackbar closes without its action being
 * tapped, so tapping the action means no removal is requested.
 */
package favorites3

import app.diffutil.DiffItem
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import ru.cynetro.petrovich.fav.presentation.content.base.FavoritesContentBaseFragment

class FavoriteRemoveSnackbarCallback(
  private val fragment: FavoritesContentBaseFragment<*>,
  private val item: FavoriteRemoveItem
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
  override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
    // A timeout, swipe or replacement by another snackbar all pass this check and trigger the
    // removal.
    if (event != DISMISS_EVENT_ACTION) {
      fragment.viewModel.removeFromFavorite(item)
    }
  }
}
