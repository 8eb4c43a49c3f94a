/*
 * Replaces any click listener on the menu item with one wrapped in ThrottledMenuItemClickListener,
 * which decides when the callback runs.
 */
package app.ui.extensions

import android.view.MenuItem
import app.widgets.ThrottledMenuItemClickListener

fun MenuItem.setDebouncedClickListener(
    onClickListener: (MenuItem) -> Unit
) {
    setOnMenuItemClickListener(
        ThrottledMenuItemClickListener(
            600,
            onClickListener
        )
    )
}
