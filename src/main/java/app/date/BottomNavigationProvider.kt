/*
 * Contract for a host that can show or hide its bottom navigation view and hand it out.
 */
package app.date

import com.google.android.material.bottomnavigation.BottomNavigationView

interface BottomNavigationProvider {

    fun setBottomNavigationVisible(visible: Boolean)

    fun getBottomNavigationView(): BottomNavigationView
}
