/*
 * Shows a support screen with three tappable rows, each of which passes a link string from
 * resources to the presenter's openLink. openUrl, the SupportServicesView callback, opens a given
 * URL with an ACTION_VIEW intent. The presenter is attached in onCreate, right after the layout is
 * set, and detached in onDestroy. The view properties at the bottom of the file call findViewById
 * on every read, so they only find views once setContentView has run.
 */
package ru.cynetro.petrovich.ui.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.util.ViewUtils

class SupportServicesActivity : BaseActivity(), SupportServicesView {

    companion object {
        fun createIntent(context: Context) = Intent(context, SupportServicesActivity::class.java)
    }

    @Inject
    lateinit var presenter: SupportServicesPresenter

    override fun injectDependencies() {
        getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_services)
        // The presenter is attached before the click listeners are wired, so it already holds this
        // view when a row is tapped.
        presenter.attachView(this)

        ViewUtils.setupToolbar(this, toolbarSupportServices)
        toolbarSupportServices.title = getString(R.string.support_services_title)

        linearLayoutSupportServicesTelegram.setOnClickListener { openTelegram(it) }
        linearLayoutSupportServicesWhatsApp.setOnClickListener { openWhatsApp(it) }
        linearLayoutSupportServicesVk.setOnClickListener { openVk(it) }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy makes the presenter drop its reference to this view
        // while the activity is still whole.
        presenter.detachView()
        super.onDestroy()
    }

    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // With FLAG_ACTIVITY_NEW_TASK, the app that handles the link is started in its own task
        // rather than stacked on this one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * The three row handlers differ only in the string resource they read, and none of them uses
     * the tapped view.
     */
    private fun openTelegram(view: View?) {
        presenter.openLink(getString(R.string.support_services_telegram_link))
    }

    private fun openWhatsApp(view: View?) {
        presenter.openLink(getString(R.string.support_services_whatsapp_link))
    }

    private fun openVk(view: View?) {
        presenter.openLink(getString(R.string.support_services_vk_link))
    }
}

// The layout's views by their ids, as the synthetic properties of activity_support_services gave them.
private val SupportServicesActivity.toolbarSupportServices get() = findViewById<Toolbar>(R.id.toolbarSupportServices)
/**
 * Like the toolbar lookup above, each row property searches the view tree again on every read and
 * caches nothing.
 */
private val SupportServicesActivity.linearLayoutSupportServicesTelegram get() = findViewById<LinearLayout>(R.id.linearLayoutSupportServicesTelegram)
private val SupportServicesActivity.linearLayoutSupportServicesWhatsApp get() = findViewById<LinearLayout>(R.id.linearLayoutSupportServicesWhatsApp)
private val SupportServicesActivity.linearLayoutSupportServicesVk get() = findViewById<LinearLayout>(R.id.linearLayoutSupportServicesVk)
