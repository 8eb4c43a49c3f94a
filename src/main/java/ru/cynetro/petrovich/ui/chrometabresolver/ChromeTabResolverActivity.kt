/*
 * Opens a URL in a Custom Tab when a suitable browser package is found, and otherwise in the
 * in-app web view, finishing itself afterwards. onCreate reads the URL from the launch intent and
 * passes it to the presenter's start, and opening happens when the openUrl callback runs. Pause
 * and resume are reported to ChatbotActionRouter while this activity is in front.
 */
package ru.cynetro.petrovich.ui.chrometabresolver

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.ui.base.BaseActivity
import ru.cynetro.petrovich.ui.webview.PetrovichWebViewActivity
import ru.cynetro.petrovich.util.chatbot.ChatbotActionRouter
import ru.cynetro.petrovich.util.customtabs.ChromeTabPackageResolver

class ChromeTabResolverActivity : BaseActivity(), ChromeTabResolverView {
    companion object {
        private const val EXTRA_URL = "ru.cynetro.petrovich.EXTRA.url"

        fun createIntent(context: Context, url: String) = Intent(context, ChromeTabResolverActivity::class.java).apply {
            putExtra(EXTRA_URL, url)
        }
    }

    @Inject
    lateinit var chromeTabResolverPresenter: ChromeTabResolverPresenter

    /**
     * If ChromeTabPackageResolver returns null, the web view is used at once; otherwise a failed
     * Custom Tab launch also falls back to it.
     */
    override fun openUrl(url: String) {
        val packageName = ChromeTabPackageResolver.resolvePackageName(this)

        val customTabsIntent = CustomTabsIntent.Builder().apply {
            setToolbarColor(ContextCompat.getColor(this@ChromeTabResolverActivity, R.color.colorPrimary))
        }.build()

        if (packageName != null) {
            try {
                // Pinning the package makes the intent open only the resolved browser, so an
                // ActivityNotFoundException triggers the web-view fallback.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(this, Uri.parse(url))
            } catch (e: ActivityNotFoundException) {
                startActivity(PetrovichWebViewActivity.createIntent(this, url))
            } finally {
                // finally ensures the activity finishes on the Custom Tab path whether the launch
                // succeeded or fell back.
                finish()
            }
        } else {
            startActivity(PetrovichWebViewActivity.createIntent(this, url))
            finish()
        }
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sef_resolver)
        chromeTabResolverPresenter.attachView(this)

        // A missing URL extra throws here, so callers must use createIntent.
        val url = intent.getStringExtra(EXTRA_URL) ?: throw IllegalStateException("URL may not be null")

        chromeTabResolverPresenter.start(url)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onActivityResumed below so the router is told whenever this activity leaves
        // and returns to the foreground.
        ChatbotActionRouter.onActivityPaused(this)
    }

    override fun onResume() {
        super.onResume()
        ChatbotActionRouter.onActivityResumed(this)
    }
}
