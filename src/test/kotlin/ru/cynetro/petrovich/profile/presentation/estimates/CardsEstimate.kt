package ru.cynetro.petrovich.profile.presentation.estimates

import androidx.navigation.findNavController
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferencesStorage
import preferences.UserIndependentPreferencesStorage
import profile.citystorage.ProfileCityStorage
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.profile.presentation.profiletab.user.UserProfileFragmentTest
import ru.cynetro.petrovich.commonstorage.data.preferences.SecuredSharedPreferences
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

/**
 * From the app's start: the product card makes the estimate «Кухня» with its product, then the signed-in user's
 * estimates list opens by its link (/cabinet/estimates) and shows it.
 */
fun AppDevice.openEstimatesWithTheCardsEstimate(): MainActivity {
    val texts = { windows().flatMap { visibleTexts(it) } }
    // The card's estimate button is for a signed-in user.
    UserProfileFragmentTest.signIn(this)
    start(AppDevice.linkIntent("https://shop.example/product/101/"))
    assertTrue(waitFor(200) { texts().contains("Штукатурка гипсовая Knauf Ротбанд 30 кг") })
    click("Смета")
    click("Создать")
    type("editTextEstimateTitle", "Кухня")
    click("Готово")
    // The sign-in's flag: the list's link is for a signed-in user.
    val app = RuntimeEnvironment.getApplication()
    ProfileCityStorage(SecuredSharedPreferences(app), AppPreferencesStorage(app), UserIndependentPreferencesStorage(app)).setIsSignedIn(true)
    val main = start(AppDevice.linkIntent("https://shop.example/cabinet/estimates/")) as MainActivity
    val nav = main.findNavController(R.id.nav_host_fragment)
    assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.estimatesFragment && texts().contains("Кухня") })
    return main
}
