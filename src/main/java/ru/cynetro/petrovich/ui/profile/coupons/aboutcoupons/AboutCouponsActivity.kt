/*
 * Shows a static screen about coupons. onCreate inflates the layout, sets the toolbar title from a
 * string resource and hands the toolbar to ViewUtils.setupToolbar, while the companion Launcher
 * builds the explicit Intent that starts it, with no extras.
 */
package ru.cynetro.petrovich.ui.profile.coupons.aboutcoupons

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.util.ViewUtils

class AboutCouponsActivity : AppCompatActivity() {

    companion object Launcher {

        fun createIntent(context: Context): Intent {
            return Intent(context, AboutCouponsActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_coupons)
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.about_coupons_title)
        ViewUtils.setupToolbar(this, findViewById<Toolbar>(R.id.toolbar))
    }
}
