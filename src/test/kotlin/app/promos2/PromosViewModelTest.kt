/*
 * Checks how PromosViewModel.onLoadStateChanged turns paging load states into its message value.
 * The API proxy throws on any call, so no page is ever fetched and the states are fed in by hand.
 */
package app.promos2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import app.network.error.ErrorMessageLoader
import app.promos.PromosApi
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import promos.GetPromosPagingUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.helpers.CommonParamsAnalyticManager
import util.result.Result2

/** Job 30: the promo list's first page drives the screen's state: loading, its error, or the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromosViewModelTest {
    /**
     * Any API call fails, showing that the state mapping never fetches a page.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PromosApi::class.java)) { _, _, _ ->
        error("no page is loaded here")
    } as PromosApi
    private val analytics = AnalyticsManager(RuntimeEnvironment.getApplication(), object : CommonParamsAnalyticManager() {
        override val deviceId = "device"
        override val userId: String? = null
        override val isAuthorized = false
        override val loyaltyStatus: String? = null
        override val cityCode: String? = null
    })
    private val viewModel = PromosViewModel(PromosDestinations(), GetPromosPagingUseCase(repository, analytics))

    /**
     * The refresh and append states are set as given, prepend is always not loading, and the
     * source states repeat the top-level ones with no mediator.
     */
    private fun states(refresh: LoadState, append: LoadState = LoadState.NotLoading(false)): CombinedLoadStates {
        val source = LoadStates(refresh, LoadState.NotLoading(false), append)
        return CombinedLoadStates(refresh, LoadState.NotLoading(false), append, source, null)
    }

    @Test
    fun `the first page's loading, failure and arrival show as loading, error and content`() {
        // Runs before the failure state below is turned into a Result2.Failure.
        ErrorMessageLoader(RuntimeEnvironment.getApplication()).load()
        // A first page that is still loading shows as Loading.
        viewModel.onLoadStateChanged(states(LoadState.Loading))
        assertTrue(viewModel.message.value is Result2.Loading)

        // A failed first page shows as Failure.
        viewModel.onLoadStateChanged(states(LoadState.Error(RuntimeException("no network"))))
        assertTrue(viewModel.message.value is Result2.Failure)

        // A later page still loading leaves the list shown
        viewModel.onLoadStateChanged(states(LoadState.NotLoading(false), append = LoadState.Loading))
        assertTrue(viewModel.message.value is Result2.Success)
    }
}
