/*
 * Drives CitySelectViewModel with a fixed repository (one common city, three others) and reads
 * back the flat list of letter headers and city titles it shows. Collaborators that these flows
 * must not touch are proxies that throw on any call, so reaching profile storage fails the test.
 * Loading and searching run on the paused main looper, so each step is followed by idling it
 * before the list is read.
 */
package app.city

import android.os.Looper
import app.location2.CityRepository
import app.profile.service.CityService
import cities.CitiesUseCase
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.profile.service.ProfileService
import ru.cynetro.petrovich.eltatra.data.model.Cities
import ru.cynetro.petrovich.eltatra.data.model.City
import ru.cynetro.petrovich.eltatra.data.model.CityTitleCase
import ru.cynetro.petrovich.eltatra.presentation.city.base.SelectCityAdapter.Item
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase
import ru.cynetro.petrovich.profile.domain.StoreCityUseCase
import validation3.NoParams
import validation3.HandleChangeCityUseCase

/** Job 6: the city list puts the common cities first and the others under their first letter; a search keeps the cities it starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CitySelectViewModelTest {
    /**
     * The code fills both code fields, and the title case is left empty.
     */
    private fun city(title: String, code: String) = City(title, code, code, CityTitleCase.EMPTY)

    /**
     * The common city comes first; the other cities are deliberately out of alphabetical order.
     * Any lookup by title fails loudly.
     */
    private val repository = object : CityRepository {
        override suspend fun findCity(title: String, cityId: String) = error("no lookup here")
        override suspend fun getCities() = Cities(
            listOf(city("Москва", "msk")),
            listOf(city("Псков", "psk"), city("Великий Новгород", "nvg"), city("Петрозаводск", "ptz"))
        )
    }

    /**
     * Builds an interface implementation whose every method throws with the method's name, which
     * shows which call was made.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> error(method.name) } as T

    private val viewModel = CitySelectViewModel(
        CitiesUseCase(repository), StoreCityUseCase(unused<ProfileService>(), unused<CityService>()),
        GetLocalCityUseCase(unused<ProfileService>()),
        object : HandleChangeCityUseCase() {
            // Changing city does nothing here.
            override suspend fun execute(params: NoParams) = Unit
        }
    )

    /**
     * Flattens the shown items into letters and titles; a null list reads as empty.
     */
    private fun shown() = viewModel.filteredData.value.orEmpty().map {
        when (it) {
            is Item.Letter -> it.letter
            is Item.City -> it.city.title
        }
    }

    private fun search(query: String) {
        viewModel.searchQuery.value = query
        // Sets the query, then runs main-looper tasks posted up to 600 ms ahead, so any delay
        // between the query and the filtering has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun `common cities first, the others sorted under their letters, and a search by the start of a title`() {
        viewModel.getData()
        shadowOf(Looper.getMainLooper()).idle()
        // Москва stays first; the rest are sorted and each sits under its first letter: В, then П
        // with Петрозаводск before Псков.
        assertEquals(listOf("Москва", "В", "Великий Новгород", "П", "Петрозаводск", "Псков"), shown())

        // The lowercase "пс" still finds Псков, and Петрозаводск is dropped because its title does
        // not start with it. Search results carry no letter headers.
        search("пс")
        assertEquals(listOf("Псков"), shown())
        assertEquals(false, viewModel.isEmptyList.value)
        // Reloading the data keeps the active filter.
        viewModel.getData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Псков"), shown())

        search("")
        // Clearing the query restores all six rows: Москва, two letters and three cities.
        assertEquals(6, shown().size)
        assertEquals(true, viewModel.isEmptyList.value)
    }
}
