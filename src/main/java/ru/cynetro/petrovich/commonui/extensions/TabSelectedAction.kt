/*
 * Holds a lambda that takes a TabLayout.Tab, ignores it, and does nothing.
 */
package ru.cynetro.petrovich.commonui.extensions

import com.google.android.material.tabs.TabLayout

val TabSelectedAction = { _: TabLayout.Tab -> }
