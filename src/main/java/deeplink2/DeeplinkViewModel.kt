/*
 * Maps how the app was opened to one navigation command and dispatches it. handleOpenSource
 * switches on the source's UrlType and fills the matching string-resource template. It turns the
 * result into a Uri, wrapping it through DeeplinkDestinations.buildUri for test URLs, and sends
 * the command through navigate. Routes that need an account check SessionStorage.isLoggedIn and
 * fall back to sign-in. OneLink sources are first resolved from the last AppsFlyer value and
 * re-enter handleOpenSource as a Deeplink, while cart count and estimate LiveData pass straight
 * through from their storage holders for the UI.
 */
package deeplink2

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.cart.CartStorage
import app.deeplink.DeepLinkResolver
import app.estimate.model.Estimate
import app.intents.IntentFactory
import androidx.navigation.NavDeepLinkRequest
import app.numeric.stringOrEmpty
import app.viewholder.SingleLiveEvent
import estimate.cache.EstimateUpdatesHolder
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.deeplinksandpush.model.AppOpenSource
import ru.cynetro.petrovich.deeplinksandpush.model.UrlType
import ru.cynetro.petrovich.presentation.mainscreen.SaveAppOpenSourceLambda
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.AppsFlyerDelegate
import session2.SessionStorage

@Suppress("IMPLICIT_NULLABLE_USAGE_IN_RETURN_TYPE", "IMPLICIT_NULLABLE_USAGE_IN_TYPE_PARAM")
class DeeplinkViewModel(
  cartStorage: CartStorage,
  val estimateStorage: EstimateUpdatesHolder,
  val outDestinations: DeeplinkDestinations,
  private val authorizedManager: SessionStorage,
  private val intentHelper: IntentFactory,
  private val appsFlyerDelegate: AppsFlyerDelegate,
  private val supportedUrlTypesHelper: DeepLinkResolver
) : BaseViewModel() {

  /**
   * Exposes the storage's LiveData object directly, so observers see every update the cart storage
   * posts.
   */
  val cartLiveData: LiveData<Int> = cartStorage.cartCount
  val estimateLiveData: LiveData<Estimate?> = estimateStorage.liveData

  val mutableOpenSource = SingleLiveEvent<AppOpenSource>()
  /**
   * Exposes the same instance as mutableOpenSource; both names refer to one event holder.
   */
  val openSource: SingleLiveEvent<AppOpenSource>
    get() = mutableOpenSource

  /** Keeps how the app was opened until the splash hands it on. */
  fun saveAppOpenSource(appOpenSource: AppOpenSource) {
    // Saving runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
    // finishes.
    viewModelScope.launch { SaveAppOpenSourceLambda(this@DeeplinkViewModel, appOpenSource).invokeSuspend() }
  }

  /**
   * Every branch yields one command that is handed to navigate at the end. A null source does
   * nothing, and the OneLink branch returns early because its recursive call has already
   * navigated.
   */
  fun handleOpenSource(source: AppOpenSource?, isTestUrl: Boolean) {
    source?.let {
      val navCommand = when (val type = it.urlType) {
        is UrlType.Category -> {
          // type.url is encoded before it goes into the template so it stays one parameter. In
          // test mode buildUri encodes the whole path again, so a '/' in type.url reaches the stub
          // as %252F.
          val path = outDestinations.context.getString(R.string.catalog_url, type.sectionId, Uri.encode(type.url), type.sortKey)
          val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
          NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
        }

        is UrlType.Product -> {
          // Product links always pass -1 as the sort key.
          val sortKey = -1
          val path = outDestinations.context.getString(R.string.product_url, type.productCode, sortKey)
          val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
          NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
        }

        is UrlType.Estimates -> {
          // Estimates require a session; without one the user goes to sign-in in ESTIMATES mode.
          if (authorizedManager.isLoggedIn) {
            val path = outDestinations.context.getString(R.string.estimates_url)
            val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
            NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
          } else {
            outDestinations.signInDestination(SignInMode.ESTIMATES, isTestUrl)
          }
        }

        is UrlType.Estimate -> {
          // Only the id comes from the link, so title is empty, amount and created are 0 and
          // isFromSplash is true. DeeplinkDestinations.getUrlFor fills the same template with full
          // values.
          val path = outDestinations.context.getString(
            R.string.estimate_detail_path,
            type.estimateId,
            "",
            0 ,
            0,
            true
          )
          val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
          NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
        }

        is UrlType.Favorite -> {
          val path = outDestinations.context.getString(R.string.favorites_url)
          val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
          NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
        }

        is UrlType.Login -> {
          // A login link for a user who is already signed in goes to the dashboard instead.
          if (authorizedManager.isLoggedIn) {
            outDestinations.homeDestination()
          } else {
            outDestinations.signInDestination(SignInMode.NOT_AUTHORIZED_PROFILE, isTestUrl)
          }

        }

        is UrlType.Profile -> {
          val path = outDestinations.context.getString(R.string.profile_url)
          val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
          NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
        }

        is UrlType.Dashboard -> {
          outDestinations.homeDestination()
        }

        is UrlType.Promos -> {
          val path = outDestinations.context.getString(R.string.promotions_url)
          val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
          NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
        }

        is UrlType.Cart -> {
          val path = outDestinations.context.getString(R.string.cart_url)
          val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
          NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
        }

        is UrlType.Chat -> {
          // Chat links produce NoneCommand, which is still passed to navigate below.
          NavigationCommand.NoneCommand
        }

        is UrlType.Promo -> {
          val path = outDestinations.context.getString(R.string.promo_url, type.promoId, type.categoryCode, Uri.encode(type.url), type.sortKey)
          val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
          NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
        }

        is UrlType.Order -> {
          val orderClue = type.orderClue
          val orderHash = type.orderHash.stringOrEmpty()
          // The purchases template gets the clue, the hash (run through stringOrEmpty), two empty
          // strings and -1 for its remaining arguments.
          val path = outDestinations.context.getString(
            R.string.purchases_detail_url,
            orderClue,
            orderHash,
            "",
            "",
            -1
          )
          val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
          NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
        }

        is UrlType.OneLink -> {
          // The stored value is read and then cleared, so a later OneLink source resolves whatever
          // value is set next rather than this one again.
          val url = appsFlyerDelegate.lastValue
          appsFlyerDelegate.lastValue = null
          val urlType = supportedUrlTypesHelper.resolve(url)
          // Re-enters as a Deeplink source with the resolved type. The return leaves
          // handleOpenSource, since let is inline, so navigate is not called twice.
          handleOpenSource(AppOpenSource.Deeplink(urlType), isTestUrl)
          return
        }

        is UrlType.Other -> {
          // Other URLs are handled by where they came from: pushes use IntentFactory.viewUrl on
          // the raw URL, and deep links open the encoded URL through the webview route.
          when (it) {
            is AppOpenSource.Push -> {
              IntentFactory.viewUrl(type.url)
            }

            is AppOpenSource.Deeplink -> {
              val path = outDestinations.context.getString(R.string.webview_url, Uri.encode(type.url))
              val uri = if (isTestUrl) outDestinations.buildUri(path) else path.toUri()
              NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), DeeplinkDestinations.navOptions(isTestUrl))
            }
          }
        }

        else -> {
          // Any UrlType not matched above falls back to the dashboard.
          outDestinations.homeDestination()
        }
      }
      navigate(navCommand)
    }
  }
}
