/*
 * Shows a blocking screen whose two actions send the user either to an app store page for this
 * package or to a web page, closing this screen afterwards. The presenter is attached in onCreate
 * and detached in onDestroy. Both clicks go only to the presenter, which is expected to call back
 * openAppMarket or openSite. The store URI depends on the mobile services type. When no installed
 * app can open that URI, the screen stays open and shows a snackbar instead.
 */
package ru.cynetro.petrovich.ui.forceupdate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import javax.inject.Inject
import ru.cynetro.petrovich.PetrovichApplication
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.common.services.mobile.MobileServicesType
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity
import ru.cynetro.petrovich.util.ViewUtils

class ForceUpdateActivity : BaseActivity(), ForceUpdateView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ForceUpdateActivity::class.java)
        }
    }

    @Inject
    lateinit var forceUpdatePresenter: ForceUpdatePresenter

    override fun inject() {
        getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_force_update)

        // The presenter is attached before the click listeners are set, so a forwarded click
        // always has a view to call back.
        forceUpdatePresenter.attachView(this)

        findViewById<AppCompatButton>(R.id.buttonUpdate).setOnClickListener {
            forceUpdatePresenter.onUpdateClick()
        }

        findViewById<AppCompatTextView>(R.id.textViewOpenSite).setOnClickListener {
            forceUpdatePresenter.onOpenSiteClick()
        }
    }

    override fun onDestroy() {
        forceUpdatePresenter.detachView()
        super.onDestroy()
    }

    override fun openAppMarket() {
        // GMS and HMS each get their own store URI. Any other services type falls back to the
        // generic market scheme.
        val intent = when (PetrovichApplication.mobileServices) {
            MobileServicesType.GMS -> {
                //Google Play
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            }
            MobileServicesType.HMS -> {
                //AppGallery
                Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=$packageName"))
            }
            else -> {
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            }
        }
        // finish runs only if startActivity returns without throwing. ActivityNotFoundException
        // keeps this screen open and shows the error snackbar anchored to the update button.
        try {
            startActivity(intent)
            finish()
        } catch (exception: ActivityNotFoundException) {
            ViewUtils.showSnackbar(findViewById<AppCompatButton>(R.id.buttonUpdate),
                getString(R.string.force_update_open_app_market_error))
        }
    }

    override fun openSite() {
        startActivity(ChromeTabResolverActivity.createIntent(this, "https://store.example"))
        // Finishing right after the launch removes this screen from the back stack.
        finish()
    }
}
