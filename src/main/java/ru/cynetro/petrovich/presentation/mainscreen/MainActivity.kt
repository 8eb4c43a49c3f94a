/*
 * Hosts the navigation graph and bottom navigation bar, and turns launch intents into open sources
 * for DeeplinkViewModel. onCreate wires the bar to the NavController, sets up the estimate footer
 * and saves any open source from the launching intent; onNewIntent saves and also handles one at
 * once. onBindViewModel observes the view model's cart quantity, estimate and open source, driving
 * the cart badge, the footer and push-click tracking. Badges are views inflated into the tab item
 * view picked by a BottomNavigationStack index. The activity also forwards activity results to
 * nav-host fragments, drops oversized saved state and shows or cancels notifications.
 */
package ru.cynetro.petrovich.presentation.mainscreen

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.chat.attachments.OnCloseListener
import by.kirich1409.viewbindingdelegate.viewBinding
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import customtabs.CustomTabsWarmUpHandler
import app.format.PriceFormatter
import app.date.BottomNavigationProvider
import notifications.FileNotificationListener
import app.push.PushMessage
import splash.DebugButtonAvailability
import app.wiring.DispatchersHolder
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.extensions.observeActivityNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseActivity
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.databinding.ActivityMainBinding
import ru.cynetro.petrovich.databinding.HeaderBinding
import ru.cynetro.petrovich.deeplinksandpush.model.AppOpenSource
import ru.cynetro.petrovich.deeplinksandpush.push.NotificationHelper
import ru.cynetro.petrovich.deeplinksandpush.push.model.PushAnalyticInfo
import app.estimate.model.Estimate
import deeplink2.DeeplinkViewModel
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.common.FbAmPushClickEvent

class MainActivity : BaseActivity(), BottomNavigationProvider, DebugButtonAvailability, OnCloseListener,
  FileNotificationListener {

  companion object {}

  /**
   * Must be set before onSaveInstanceState, whose size check decides whether saved state survives.
   */
  lateinit var bundleManager: DispatchersHolder
  /**
   * Read by the footer setup in onCreate, so it must be set before then.
   */
  lateinit var priceFormatter: PriceFormatter
  lateinit var notificationHelper: NotificationHelper

  private val binding by viewBinding(ActivityMainBinding::bind)

  /**
   * Built on first access through the inherited viewModelFactory, so that factory must be ready by
   * then.
   */
  private val viewModel by lazy { viewModelFactory.create(DeeplinkViewModel::class.java) }

  override fun addLifecyclePlugin() {
    super.addLifecyclePlugin()
    // Added after the base plugins.
    plugins.add(CustomTabsWarmUpHandler(this))
  }

  /**
   * Push opens are counted twice: the analytics event always, and the Galvenor click only when the
   * push carries a uniqueKey.
   */
  override fun onBindViewModel() {
    observeActivityNavigationCommands(viewModel)
    observeData(viewModel.cartLiveData, ::handleCartBadge)
    observeData(viewModel.estimateLiveData, ::bindEstimate)
    // Every emitted Push value is tracked, so a repeated emission of the same source is counted
    // again.
    observeData(viewModel.openSource) { openSource ->
      if (openSource is AppOpenSource.Push) {
        analyticsManager.trackEvent(FbAmPushClickEvent(openSource.pushAnalyticInfo.messageName))
      }
      if (openSource is AppOpenSource.Push) {
        openSource.uniqueKey?.let { uniqueKey ->
          Galvenor.onPushClicked(applicationContext, uniqueKey, null)
        }
      }
    }
  }

  /**
   * Examples: 0 or a negative count removes the badge, 5 shows "5", 150 shows "99+".
   */
  private fun handleCartBadge(quantity: Int) {
    if (quantity < 1) {
      removeBadge(BottomNavigationStack.CART)
    } else if (quantity in 1..99) {
      showCartBadge("$quantity")
    } else {
      showCartBadge("99+")
    }
  }

  /**
   * The animated state change is posted to the view's queue, so it runs after setEstimateData,
   * which runs at once; the return is setEstimateData's result, or null when there is no estimate.
   */
  private fun bindEstimate(estimate: Estimate?): Boolean? {
    // Reads the delegate once so the posted lambda uses the same binding instance.
    val binding = binding
    binding.tordeTecFooterView.post {
      binding.tordeTecFooterView.setUpdateWithAnimationState(
        containsData = estimate != null,
        withAnimation = true
      )
    }
    return estimate?.let { estimate -> binding.tordeTecFooterView.setEstimateData(estimate) }
  }

  private fun showCartBadge(text: String) {
    val badge = provideBadge(BottomNavigationStack.CART)
    // Nothing is set when provideBadge finds no tab and returns null.
    badge?.text?.text = text
  }

  private fun removeBadge(stack: BottomNavigationStack) {
    // Child 0 of the bottom bar is treated as the menu view whose children are the tab item views.
    val bottomMenu = binding.bottomNavigationView.getChildAt(0) as ViewGroup?
    val tab = bottomMenu?.getChildAt(stack.position) as BottomNavigationItemView?
    val badgeView = tab?.findViewById<FrameLayout>(R.id.navigation_badge)

    // Does nothing when the tab has no badge yet.
    if (tab != null && badgeView != null)
      tab.removeView(badgeView)
  }

  /**
   * Reuses a badge already added to the tab, found by id, so repeated calls never stack badges.
   * Otherwise it inflates one with the tab as layout-params parent (attachToRoot false), then adds
   * it itself. It returns null when the tab is not found.
   */
  private fun provideBadge(stack: BottomNavigationStack): HeaderBinding? {
    val bottomMenu = binding.bottomNavigationView.getChildAt(0) as ViewGroup?
    val tab = bottomMenu?.getChildAt(stack.position) as? BottomNavigationItemView
    val existingBadge = tab?.findViewById<FrameLayout>(R.id.navigation_badge)
    return existingBadge?.let {
      HeaderBinding.bind(it)
    }
      ?: tab?.let { tabView ->
        HeaderBinding.bind(
          LayoutInflater.from(this)
            .inflate(
              R.layout.bottom_navigation_badge,
              tabView,
              false
            ).also { tabView.addView(it) })
      }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    intent?.let {
      // A forced logout only shows the toast; any open source on that intent is ignored.
      if (intent.getBooleanExtra("extra_from_401_error", false)) {
        Toast.makeText(this, R.string.error_401_user_was_logged_out, Toast.LENGTH_SHORT).show()
      } else {
        val openSource = if (intent.hasExtra("extra_app_open_source")) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // From API 33 the typed overload is used; older releases read an untyped Parcelable
            // and the safe cast yields null for any other type.
            intent.getParcelableExtra("extra_app_open_source", AppOpenSource::class.java)
          else
            intent.getParcelableExtra<Parcelable>("extra_app_open_source") as? AppOpenSource
        } else null
        openSource?.let {
          viewModel.saveAppOpenSource(openSource)
          // Unlike onCreate, the source is handled right away, with false, and the value passed is
          // the LiveData's current value rather than the local openSource.
          viewModel.handleOpenSource(viewModel.openSource.value, false)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view binding delegate binds to existing views, so the layout must be set before binding
    // is read.
    setContentView(R.layout.activity_main)

    val bottomNavigationView = binding.bottomNavigationView
    val navHostFragment = supportFragmentManager
      .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val navController = navHostFragment.navController

    // Keeps the selected tab in sync with the current destination and navigates when a tab is
    // tapped.
    NavigationUI.setupWithNavController(bottomNavigationView, navController)

    // Reselecting a tab pops the back stack to that tab's destination, using the item id as the
    // destination id and keeping that destination.
    binding.bottomNavigationView.setOnItemReselectedListener { item ->
      findNavController(R.id.nav_host_fragment).popBackStack(item.itemId, false)
    }
    // On footer click the stored estimate is reset, a deep link URL is built from the estimate,
    // and navigation is single-top and pops up to the splash destination inclusively, so splash
    // leaves the back stack.
    binding.tordeTecFooterView.setup(priceFormatter) { estimate ->
      viewModel.estimateStorage.reset()
      val estimateUrl = viewModel.outDestinations.getUrlFor(
        id = estimate.id,
        title = estimate.title,
        amount = estimate.countProducts,
        created = estimate.created,
        isFromSplash = true
      )
      viewModel.navigate(
        NavigationCommand.DeepLinkCommand(
          NavDeepLinkRequest.Builder.fromUri(Uri.parse(estimateUrl)).build(),
          NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.navigation_splash, true)
            .build()
        )
      )
    }

    if (intent.getBooleanExtra("extra_from_401_error", false)) {
      Toast.makeText(this, R.string.error_401_user_was_logged_out, Toast.LENGTH_SHORT).show()
    } else {
      // an intent replayed from the recents list must not report its open source again
      if (intent?.flags?.and(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
        // Here the source is only saved; handleOpenSource runs later from isDebugButtonEnabled
        // with true or from onNewIntent with false.
        val openSource = if (intent?.hasExtra("extra_app_open_source") == true) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("extra_app_open_source", AppOpenSource::class.java)
          else
            intent.getParcelableExtra<Parcelable>("extra_app_open_source") as? AppOpenSource
        } else null
        openSource?.let {
          viewModel.saveAppOpenSource(openSource)
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    val navHostFragment = supportFragmentManager
      .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    // Each result reaches every fragment in the nav host, including fragments that did not start
    // the request.
    navHostFragment.childFragmentManager.fragments.forEach { fragment ->
      fragment.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    val isBundleSmallerThanLimit = bundleManager.isBundleSmallerThanLimit(outState)
    if (!isBundleSmallerThanLimit) {
      // Clearing also drops the state saved by super, so the activity and its fragments restore as
      // if new.
      outState.clear()
    }
  }

  override fun setBottomNavigationVisible(visible: Boolean) {
    binding.bottomNavigationView.isVisible = visible
  }

  override fun isDebugButtonEnabled(): Boolean {
    val openSource = viewModel.openSource.value
    // With no saved open source nothing is handled.
    if (openSource == null) return false
    // Asking for availability also handles the open source, with the flag set to true.
    viewModel.handleOpenSource(openSource, true)
    return true
  }

  override fun getBottomNavigationView(): BottomNavigationView {
    return binding.bottomNavigationView
  }

  override fun onClose() {
    val m: NotificationManager? = notificationHelper.notificationManager
    // No-op when the helper has no notification manager.
    m?.cancel(83452760)
  }

  override fun showFileNotification(uri: Uri, fileName: String) {
    val message = notificationHelper.context.getString(R.string.notificator_file_downloaded)
    // The file name becomes the title, and the localized downloaded message is both the body and
    // the analytics message name.
    notificationHelper.showNotification(
      pushMessage = PushMessage.FileDownloadedPush(
        title = fileName,
        message = message,
        uri = uri,
        analyticInfo = PushAnalyticInfo(
          messageName = message
        )
      )
    )
  }

}
