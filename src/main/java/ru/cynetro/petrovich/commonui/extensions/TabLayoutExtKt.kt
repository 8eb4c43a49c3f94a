/*
 * Lets a TabLayout react to tab selection with one lambda; unselect and reselect do nothing.
 */
package ru.cynetro.petrovich.commonui.extensions

import com.google.android.material.tabs.TabLayout

fun TabLayout.addTabSelectListener(actionSelected: (TabLayout.Tab?) -> Unit) {
    addOnTabSelectedListener(
        app.ui.extensions.TabSelectedListener(
            actionSelected,
            {},
            {}
        )
    )
}
