package ru.cynetro.petrovich.profile.presentation.profiletab.user

import androidx.navigation.findNavController
import backend.BackendData
import backend.BackendStandIn
import backend.HomeRoutes
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import util.result.Result2

/** The signed-in profile tab's loyalty card block: the programme's choice, the card's barcode, its PIN. */
@RunWith(RobolectricTestRunner::class)
class UserProfileLoyaltyCardTest {

    private val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    private val texts = { device.windows().flatMap { visibleTexts(it) } }

    @After
    fun forgetTheProgramme() = HomeRoutes.programs.clear()

    /** With no programme yet the block offers the choice; the club chosen, the card's number opens its barcode. */
    @Test
    fun theBlockChoosesTheClubAndOpensTheCardsBarcode() {
        HomeRoutes.programs.clear()
        val nav = UserProfileFragmentTest.signIn(device).findNavController(R.id.nav_host_fragment)
        device.click("textViewChooseLoyalty")
        device.click("Клубная программа")
        device.click("continueButton")
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.userProfileFragment && "Клубная программа" in texts() })
        assertEquals("club", HomeRoutes.programs[BackendData.user.id])
        device.click("textViewCardNumber")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.loyaltyBarcodeFragment })
        assertEquals("CLUB", nav.currentBackStackEntry?.arguments?.get("loyaltyBarcodeType").toString())
    }

    /** A card typed but not confirmed asks for its PIN: the sheet's right PIN makes it the user's own, and the ask goes. */
    @Test
    fun anUnconfirmedCardIsConfirmedInThePinSheet() {
        HomeRoutes.programs[BackendData.user.id] = "club"
        BackendStandIn.state.cards[BackendData.user.id] = "2700000012345" to false
        val nav = UserProfileFragmentTest.signIn(device).findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { "Подтвердить карту PIN-кодом" in texts() })
        device.click("textViewEnterPincode")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.clubCardPincodeFragment })
        device.type("textInputEditTextPin", BackendData.user.smsCode)
        assertTrue(waitFor(200) { nav.currentDestination?.id == R.id.userProfileFragment && "Подтвердить карту PIN-кодом" !in texts() })
        assertEquals("2700000012345" to true, BackendStandIn.state.cards[BackendData.user.id])
    }

    /** A club card typed that another holds is taken into the profile, no PIN asked, and is the user's own. */
    @Test
    fun aCardAnotherHoldsIsTakenIntoTheProfile() {
        HomeRoutes.programs[BackendData.user.id] = "club"
        BackendStandIn.state.activatedCards["2700000054321"] = mapOf("phone" to "79000000000")
        BackendStandIn.state.cards[BackendData.user.id] = "2700000054321" to false
        UserProfileFragmentTest.signIn(device)
        assertTrue(waitFor(100) { "Привязать карту к профилю" in texts() && "Подтвердить карту PIN-кодом" !in texts() })
        device.click("textViewExistingCard")
        assertTrue(waitFor(200) { BackendStandIn.state.cards[BackendData.user.id] == ("2700000054321" to true) && "Привязать карту к профилю" !in texts() })
    }

    /** The block's error state (a failed load, set on its state view) hides the card; its retry loads the card again. */
    @Test
    fun theBlocksRetryLoadsTheCardAgain() {
        HomeRoutes.programs[BackendData.user.id] = "club"
        UserProfileFragmentTest.signIn(device)
        assertTrue(waitFor(100) { "Клубная программа" in texts() })
        (device.find("stateView") as StateViewFlipper).setStateFromResult(Result2.failure<Unit>(IOException("Нет связи")))
        assertTrue("Клубная программа" !in texts())
        device.click("Повторить")
        assertTrue(waitFor(100) { "Клубная программа" in texts() })
    }

    /** The bonus programme's coupons switch turned on opens the coupons, in the programme. */
    @Test
    fun theCouponsSwitchOpensTheCoupons() {
        HomeRoutes.programs[BackendData.user.id] = "ub"
        val nav = UserProfileFragmentTest.signIn(device).findNavController(R.id.nav_host_fragment)
        assertTrue(waitFor(100) { "Купоны за баллы" in texts() })
        device.click("switchCoupons")
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.couponsFragment })
        assertEquals(true, nav.currentBackStackEntry?.arguments?.getBoolean("isUserInLoyaltyProgram"))
    }
}
