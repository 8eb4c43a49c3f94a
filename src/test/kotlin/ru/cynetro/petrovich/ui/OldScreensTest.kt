/*
 * Opens a broad set of activities from their real intents under Robolectric and checks that each
 * reaches RESUMED with a given view in its layout, then tests a few screens' behaviour. screens
 * and shellScreens pair each intent with a view id, and assertEachOpens runs every pair through
 * openWithItsLayout, collecting failures by the activity's short class name rather than stopping
 * at the first. Models passed in intents are parsed from JSON through Gson by model, and user
 * builds a User that differs only in its phone. Further tests cover company field checks, the
 * phone change with its SMS code, ProfileLoyaltyView in its club and UB states, and the order
 * documents presenter on destroy.
 */
package ru.cynetro.petrovich.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import backend.BackendData
import com.google.gson.Gson
import ru.cynetro.petrovich.data.model.Address
import ru.cynetro.petrovich.data.model.Base
import ru.cynetro.petrovich.data.model.Order
import ru.cynetro.petrovich.data.model.OrdersFilters
import ru.cynetro.petrovich.data.remote.requestsparams.cart.FullCartParams
import backend.BackendStandIn
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.waitFor
import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.data.model.Category
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.loyalty.Loyalty
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyState
import ru.cynetro.petrovich.data.model.loyalty.UserLoyaltyCard
import ru.cynetro.petrovich.data.model.loyalty.UserLoyaltyCardBalance
import ru.cynetro.petrovich.ui.views.ProfileLoyaltyView
import ru.cynetro.petrovich.data.model.filter.Filter
import ru.cynetro.petrovich.data.model.filter.FilterProperty
import ru.cynetro.petrovich.data.model.filter.FilterType
import ru.cynetro.petrovich.data.model.promo.Promo
import ru.cynetro.petrovich.ui.cart.availablepromos.CartAvailablePromosActivity
import ru.cynetro.petrovich.ui.cart.cartbarcode.CartBarcodeActivity
import ru.cynetro.petrovich.ui.cart.companyedit.CompanyEditActivity
import ru.cynetro.petrovich.ui.cart.onboarding.CartOnboardingActivity
import ru.cynetro.petrovich.ui.checkout.deliveryvariant.master.createmaster.CreateMasterActivity
import ru.cynetro.petrovich.ui.checkout.makeorder.contact.createcontact.ContactsEditActivity
import ru.cynetro.petrovich.ui.filter.FiltersActivity
import ru.cynetro.petrovich.ui.estimates.estimategroupedit.EstimateGroupEditActivity
import ru.cynetro.petrovich.ui.ordershistory.paymentvariants.PaymentVariantsActivity
import ru.cynetro.petrovich.ui.productv2.descriptionproperties.DescriptionPropertiesActivity
import ru.cynetro.petrovich.ui.productv2.details.ProductDetailsActivity
import ru.cynetro.petrovich.ui.photosfullscreen.PhotoActivity
import ru.cynetro.petrovich.ui.print.PrintActivity
import ru.cynetro.petrovich.ui.profile.cardpincode.LoyaltyCardPinActivity
import ru.cynetro.petrovich.ui.profile.coupons.aboutcoupons.AboutCouponsActivity
import ru.cynetro.petrovich.ui.profile.personalbarcode.PersonalBarcodeActivity
import ru.cynetro.petrovich.ui.profile.phoneedit.PhoneEditActivity
import ru.cynetro.petrovich.ui.phonebinding.PhoneBindingActivity
import ru.cynetro.petrovich.data.model.user.PushSettings
import ru.cynetro.petrovich.data.model.user.User
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.ui.rating.RatingActivity
import ru.cynetro.petrovich.ui.registrationandlogin.restorepassword.RestorePasswordActivity
import ru.cynetro.petrovich.ui.reviews.reviewrules.ReviewRulesActivity
import ru.cynetro.petrovich.ui.reviews.createreview.CreateReviewActivity
import ru.cynetro.petrovich.ui.support.SupportServicesActivity

@RunWith(RobolectricTestRunner::class)
class OldScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Only the phone varies, so PhoneEditActivity, CardEditActivity and the phone test get a user
     * that is the same in every other field.
     */
    private fun user(phone: String) = User(1, 1, UserType.FIZ, "Иван", null, phone, null, null, null, null, PushSettings(null), null, null)

    /** Each old screen's intent, with a view of the layout it shows. */
    private fun screens(): List<Pair<Intent, Int>> = listOf(
        ReviewRulesActivity.newIntent(context) to R.id.webViewReviewRules,
        SupportServicesActivity.createIntent(context) to R.id.linearLayoutSupportServicesVk,
        PersonalBarcodeActivity.newIntent(context, "2000000000015") to R.id.imageViewBarcode,
        AboutCouponsActivity.createIntent(context) to R.id.toolbar,
        PhotoActivity.createIntent(context, arrayListOf("http://127.0.0.1/1.png"), 0) to R.id.viewPager,
        PrintActivity.createViewIntent(context, File("cart.pdf")) to R.id.webView,
        Intent(context, CartOnboardingActivity::class.java).putExtra(CartOnboardingActivity.EXTRA_GROUP_COUNT, 2) to R.id.pagerIndicator,
        CartAvailablePromosActivity.createIntent(context, listOf(Promo())) to R.id.rv_cart_promos,
        Intent(context, CartBarcodeActivity::class.java).putExtra("ru.cynetro.petrovich.EXTRA.barcode", 2000000000015L)
            .putExtra("ru.cynetro.petrovich.EXTRA.cart_sum", 1500f).putExtra("ru.cynetro.petrovich.EXTRA.cart_items", 2) to R.id.cartTotalsPanel,
        PaymentVariantsActivity.createIntent(context, "1001") to R.id.sberButton,
        RatingActivity.createIntent(context) to R.id.ratingBar,
        RestorePasswordActivity.createIntent(context) to R.id.editTextLogin,
        ProductDetailsActivity.newIntent(context, "104") to R.id.recyclerViewDetails,
        DescriptionPropertiesActivity.newIntent(context, Product("Гипсокартон", "104")) to R.id.viewSpecificationContainer,
        EstimateGroupEditActivity.createCreateIntent(context, arrayListOf("1")) to R.id.groupNameEditText,
        CreateMasterActivity.createIntent(context) to R.id.editTextPhoneNumber,
        CompanyEditActivity.createIntent(context) to R.id.editTextINN,
        ContactsEditActivity.createIntent(context) to R.id.editTextEmail,
        LoyaltyCardPinActivity.createIntent(context) to R.id.pinEntryEditText,
        FiltersActivity.createCatalogIntent(context, Category("12", true), arrayListOf(
            Filter("brand", "Бренд", FilterType.ENUM, null, listOf(FilterProperty("knauf", "Кнауф", null, true, true, "knauf"))))) to R.id.recyclerViewFilters,
        CreateReviewActivity.createIntent(context, "104") to R.id.ratingBarReview,
        PhoneEditActivity.newIntent(context, user("79110000000")) to R.id.editTextPhone,
        PhoneBindingActivity.createIntent(context, "79110000000", "+7 911 000-00-00") to R.id.textInputPhone,
    )

    /** The side-menu shell's screens and those they open, each from its intent, with a view of its layout. */
    private fun shellScreens(): List<Pair<Intent, Int>> = listOf(
        ru.cynetro.petrovich.ui.cart.CartActivity.createIntent(context, false, null) to R.id.nestedScrollCart,
        ru.cynetro.petrovich.ui.cart.company.CompanyActivity.createIntent(context, null) to R.id.viewFlipper,
        ru.cynetro.petrovich.ui.catalog.CatalogActivity.createIntent(context, null) to R.id.coordinatorLayout,
        ru.cynetro.petrovich.ui.catalogcategory.CatalogCategoryActivity.newFavoritesIntent(context) to R.id.appBarLayoutCatalog,
        Intent(context, ru.cynetro.petrovich.ui.chatbot.ChatBotActivity::class.java) to R.id.layoutChat,
        ru.cynetro.petrovich.ui.checkout.makeorder.contact.contactslist.ContactsActivity.createIntent(context, null) to R.id.linearLayoutAddContact,
        Intent(context, ru.cynetro.petrovich.ui.debug.DebugActivity::class.java) to R.id.radioGroupServerEndpoint,
        ru.cynetro.petrovich.ui.deliveryaddresssearch.DeliveryAddressSearchActivity.createIntent(context, null) to R.id.imageViewClear,
        ru.cynetro.petrovich.ui.deliverycalculator.DeliveryCalculatorActivity.createIntent(context) to R.id.viewFlipperAddress,
        ru.cynetro.petrovich.ui.errorreport.ErrorReportActivity.createIntent(context, true) to R.id.editTextError,
        ru.cynetro.petrovich.ui.estimates.createestimate.CreateEstimateActivity.createFromProductIntent(context, null) to R.id.layoutProgress,
        ru.cynetro.petrovich.ui.estimates.estimatedetail.EstimateActivity.newIntentWithId(context, "1") to R.id.linearLayoutTotalContainer,
        ru.cynetro.petrovich.ui.estimates.estimatelist.EstimateListActivity.createIntent(context) to R.id.viewEmptyEstimates,
        ru.cynetro.petrovich.ui.home.MainActivity.createIntent(context) to R.id.cardViewCatalog,
        ru.cynetro.petrovich.ui.info.InfoActivity.createIntent(context) to R.id.recyclerView,
        ru.cynetro.petrovich.ui.info.services.InfoServicesActivity.createIntent(context) to R.id.recyclerView,
        ru.cynetro.petrovich.ui.map.deliveryaddress.MapDeliveryAddressActivity.createIntent(context, null, 0) to R.id.cardViewDeliveryZones,
        ru.cynetro.petrovich.ui.ordershistory.OrderInfoActivity.createIntentWithIds(context, "1", "1001", null, null) to R.id.viewStatusPanel,
        ru.cynetro.petrovich.ui.ordershistory.OrdersHistoryActivity.createIntent(context) to R.id.editTextSearchOrder,
        ru.cynetro.petrovich.ui.ordershistory.searchorder.SearchOrderActivity.newBackArrowIntent(context, true) to R.id.editTextOrderNumber,
        ru.cynetro.petrovich.ui.productv2.ProductV2Activity.newIntent(context, "Гипсокартон", "104") to R.id.scrollingPagerIndicator,
        ru.cynetro.petrovich.ui.profile.ProfileActivity.createIntent(context) to R.id.smoothAppBarLayout,
        ru.cynetro.petrovich.ui.profile.selectcityforprofile.SelectCityForProfileActivity.createIntent(context, false) to R.id.viewFlipper,
        ru.cynetro.petrovich.ui.promos.promolist.PromosActivity.createIntent(context, true) to R.id.nestedScrollViewPromos,
        ru.cynetro.petrovich.ui.registrationandlogin.login.LoginActivity.createIntent(context) to R.id.textViewCaption,
        ru.cynetro.petrovich.ui.registrationandlogin.registration.RegistrationActivity.createIntent(context) to R.id.textInputSecondName,
        ru.cynetro.petrovich.ui.reviews.ReviewsActivity.createIntent(context, "104") to R.id.recyclerViewReviews,
        ru.cynetro.petrovich.ui.start.differentstart.DifferentStartActivity.createIntent(context) to R.id.splashViewStart,
        Intent(context, ru.cynetro.petrovich.ui.start.intro.IntroActivity::class.java) to R.id.textViewPageText,
        ru.cynetro.petrovich.ui.start.selectcity.SelectCityActivity.createIntent(context) to R.id.viewFlipper,
        ru.cynetro.petrovich.ui.estimates.addtoestimate.FlatEstimatesActivity.createIntent(context, Product("Гипсокартон", "104")) to R.id.constraintLayoutContainer,
        ru.cynetro.petrovich.ui.estimates.groupdetail.GroupOfEstimatesActivity.newIntent(context, "1") to R.id.estimatesList,
        ru.cynetro.petrovich.ui.estimates.groupdetail.estimatestoadd.EstimatesToAddActivity.createIntent(context, "1") to R.id.switcher,
        ru.cynetro.petrovich.ui.forceupdate.ForceUpdateActivity.createIntent(context) to R.id.buttonUpdate,
        ru.cynetro.petrovich.ui.loyalty.LoyaltyProgramsActivity.createChooseIntent(context) to R.id.viewFlipperScreen,
        ru.cynetro.petrovich.ui.ordershistory.sbpmembers.SbpMembersActivity.createIntent(context, "1") to R.id.showQrButton,
        ru.cynetro.petrovich.ui.profile.cardedit.CardEditActivity.createIntent(context, user("79110000000")) to R.id.cl_root,
        ru.cynetro.petrovich.ui.profile.coupons.CouponsActivity.createIntent(context) to R.id.couponsViewFlipper,
        ru.cynetro.petrovich.ui.promos.campaigns.CampaignsActivity.createIntent(context) to R.id.tabLayoutCampaigns,
        ru.cynetro.petrovich.ui.scanners.barcode.BarcodeScannerActivity.createIntent(context) to R.id.decoratedBarcodeView,
        ru.cynetro.petrovich.ui.webview.PetrovichWebViewActivity.createIntent(context, "http://127.0.0.1/") to R.id.contentContainer,
        ru.cynetro.petrovich.ui.search.SearchActivity.createIntent(context, null, null, null) to R.id.editTextSearch,
        ru.cynetro.petrovich.ui.map.shops.MapShopsActivity.createIntent(context, 0) to R.id.viewFlipperMap,
        ru.cynetro.petrovich.ui.profile.profileedit.ProfileEditActivity.createIntent(context) to R.id.textInputFirstName,
        ru.cynetro.petrovich.ui.promos.promodetail.PromoActivity.createIntent(context, "1", null) to R.id.appBarLayoutPromo,
        ru.cynetro.petrovich.ui.scanners.nfc.NfcScannerActivity.newIntent(context) to R.id.textViewMessage,
        Intent(context, ru.cynetro.petrovich.ui.product.ProductActivity::class.java).putExtra("ru.cynetro.petrovich.EXTRA.productCode", "104")
            .putExtra("ru.cynetro.petrovich.EXTRA.productTitle", "Гипсокартон") to R.id.viewPagerProductImage,
        Intent(context, ru.cynetro.petrovich.ui.todelete.basesdetails.BaseDetailsActivity::class.java)
            .putExtra(ru.cynetro.petrovich.ui.todelete.basesdetails.BaseDetailsPresenter.EXTRA_CURRENT_BASE, Base("1", "Невский 1", null)) to R.id.recyclerView,
        ru.cynetro.petrovich.ui.checkout.deliveryvariant.master.masterslist.MasterListActivity.createIntent(context, null) to R.id.mastersRecyclerView,
        ru.cynetro.petrovich.ui.checkout.CheckoutActivity.createIntent(context, FullCartParams()) to R.id.vfCheckout,
        ru.cynetro.petrovich.ui.checkout.deliveryvariant.deliverydate.DeliveryDateActivity.createIntent(context, Address("Невский 1", null), null, false, null) to R.id.recyclerViewDates,
        ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity.createIntent(context, "http://127.0.0.1/") to android.R.id.content,
        ru.cynetro.petrovich.ui.estimates.estimatedetail.searchestimateproducts.SearchTordeTecActivity.newIntent(context, model("{\"id\":\"1\",\"products\":[]}")) to R.id.searchView,
        ru.cynetro.petrovich.ui.ordershistory.orderdocuments.OrderDocumentsActivity.createIntent(context, order) to R.id.rvDocuments,
        ru.cynetro.petrovich.ui.ordershistory.ordershistoryfilters.OrdersHistoryFiltersActivity.createIntent(context, OrdersFilters()) to R.id.flbFull,
        ru.cynetro.petrovich.ui.pickupbasenavigation.PickupBaseNavigationActivity.createIntent(context, model("{\"pickupBaseId\":\"1\",\"warehouses\":[{\"title\":\"Склад 1\",\"coordinate\":{\"lat\":59.9,\"lng\":30.3},\"products\":[]}]}")) to R.id.fragmentPickupBaseMap,
        ru.cynetro.petrovich.ui.pickupbasenavigation.PickupBaseNavigationActivity.createIntent(context, model("{\"pickupBaseId\":\"1\",\"warehouses\":[]}")) to R.id.fragmentPickupBaseMap,
        ru.cynetro.petrovich.ui.productv2.kitdetails.KitDetailsActivity.createIntent(context, model("{\"kitId\":\"1\",\"title\":\"Набор\",\"products\":[],\"totals\":{}}")) to R.id.recycler_view_products,
        ru.cynetro.petrovich.ui.promos.promogiftproducts.PromoGiftProductsActivity.createIntent(context, model("{\"id\":\"1\"}"), model("{}")) to R.id.recyclerViewPromoGift,
        ru.cynetro.petrovich.ui.ordershistory.ProductsInOrderActivity.newIntent(context, order) to R.id.recyclerView,
        ru.cynetro.petrovich.ui.payment.PaymentActivity.createIntentForUrl(context, "http://127.0.0.1/") to android.R.id.content,
    )
    /**
     * Declared below the functions that read it, but as a property it is set when the test object
     * is built, before any test calls shellScreens; its JSON leaves the product and document lists
     * empty.
     */
    private val order: Order = model("{\"id\":\"1\",\"number\":\"1001\",\"products\":[],\"documents\":[]}")
    /**
     * reified T lets Gson take the class from the call site, picked by the declared type here and
     * by the parameter type in the intent calls; fields missing from the JSON stay unset, so "{}"
     * gives an object with nothing filled in.
     */
    private inline fun <reified T> model(json: String): T = Gson().fromJson(json, T::class.java)

    @Test
    fun eachOldScreenOpensFromItsIntentWithItsLayout() = assertEachOpens(screens())

    @Test
    fun eachScreenOfTheSideMenuShellOpensFromItsIntentWithItsLayout() {
        // useBackendStandIn comes before any screen is built, so shell screens that load data on
        // start reach BackendStandIn.
        AppDevice().useBackendStandIn()
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true) // the NFC scanner's device
        // The list opens PickupBaseNavigationActivity twice, once with one warehouse and once with
        // none, so both cases must open.
        assertEachOpens(shellScreens())
    }

    private fun assertEachOpens(screens: List<Pair<Intent, Int>>) {
        // Failures are collected rather than thrown, so one broken screen does not hide the
        // others.
        val failed = mutableListOf<String>()
        // Catching Throwable, not just Exception, also records assertion errors from
        // openWithItsLayout and errors such as a class that cannot be loaded.
        for ((intent, viewId) in screens) try {
            openWithItsLayout(intent, viewId)
        } catch (e: Throwable) {
            // component!! requires each intent to name its activity class; the short class name
            // tells which screen failed.
            failed += "${intent.component!!.shortClassName}: $e"
        }
        // The joined failures, one line per screen, become the assertion message, and the test
        // passes only when the list is empty.
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }

    private fun openWithItsLayout(intent: Intent, viewId: Int) {
        // The class is loaded by name from the intent's component, so the list alone decides which
        // activity is built, and the unchecked cast lets one loop handle any activity type;
        // setup() takes it through create, start, post-create, resume and visible.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val activity = controller.get()
        val name = activity.javaClass.simpleName
        // The lifecycle monitor must report RESUMED, so a screen that stops short of resuming
        // fails with its class name as the message.
        assertEquals(name, Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity))
        // findViewById returns null when the id is not in the view tree, which is how a wrong or
        // missing layout is caught.
        assertNotNull(name, activity.findViewById(viewId))
        // Each activity is paused, stopped and destroyed before the next one is built, so no
        // earlier screen is still running.
        controller.pause().stop().destroy()
    }

    @Test
    fun newCompanyIsNotSavedWithAnInnOrKppOfTheWrongLength() {
        // Name filled, INN of 8 digits and KPP of 4: both lengths fall outside the 10 or 12 and
        // the 9 digits that the expected errors name.
        val activity = Robolectric.buildActivity(CompanyEditActivity::class.java, CompanyEditActivity.createIntent(context)).setup().get()
        activity.findViewById<EditText>(R.id.editTextName).setText("ООО Стройка")
        activity.findViewById<EditText>(R.id.editTextINN).setText("78012345")
        activity.findViewById<EditText>(R.id.editTextKPP).setText("7801")
        // Saving goes through the toolbar menu's done action, the same item the user taps.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_done, 0)
        // The name is valid, so it must carry no error while the other two fields do.
        assertNull(activity.findViewById<TextInputLayout>(R.id.textInputName).error)
        assertEquals("ИНН из 10 или 12 цифр", activity.findViewById<TextInputLayout>(R.id.textInputINN).error.toString())
        assertEquals("КПП из 9 цифр", activity.findViewById<TextInputLayout>(R.id.textInputKPP).error.toString())
        // The screen stays open, so the company with wrong lengths was not saved and closed.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun phoneEditSavesAValidPhoneWithTheCodeSentToItOnly() {
        // The phone change reaches the backend, so this test needs BackendStandIn and a signed-in
        // session before any screen is built.
        AppDevice().useBackendStandIn()
        // the old layer's signed-in user: its token is a stand-in session's, signed in as the stand-in's user
        PreferencesHelper(context).setUserToken(BackendStandIn.state.newSession().apply { userId = BackendData.user.id }.token)
        // Builds a fresh PhoneEditActivity for a user with the given phone, presses done and idles
        // the main looper, so work posted by the save runs before the caller looks at the screen.
        fun saved(phone: String): PhoneEditActivity {
            val activity = Robolectric.buildActivity(PhoneEditActivity::class.java, PhoneEditActivity.newIntent(context, user(phone))).setup().get()
            activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_done, 0)
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }
        // A 4-digit phone must get the number error and no PinEntryFragment.
        val short = saved("7911")
        assertEquals(context.getString(R.string.new_contact_phone_number_error), short.findViewById<TextInputLayout>(R.id.textInputPhone).error.toString())
        assertNull(short.supportFragmentManager.findFragmentByTag("PinEntryFragment"))
        // An 11-digit phone opens PinEntryFragment, whose header shows the number grouped as +7
        // 911 222 33 44.
        val activity = saved("79112223344")
        val pinEntry = activity.supportFragmentManager.findFragmentByTag("PinEntryFragment")!!.requireView()
        assertEquals("+7 911 222 33 44", pinEntry.findViewById<TextView>(R.id.textViewHeader).text.toString())
        val pin = pinEntry.findViewById<EditText>(R.id.viewPinEntry)
        // Code is entered only once the pin field is enabled.
        assertTrue(waitFor(200) { pin.isEnabled })
        // The code "0000" is expected to be refused: the field empties, viewData shows again, the
        // screen stays open and no phone is recorded.
        pin.setText("0000")
        assertTrue(waitFor(200) { pinEntry.findViewById<View>(R.id.viewData).isShown && pin.text.isEmpty() })
        assertFalse(activity.isFinishing)
        assertNull(BackendStandIn.state.profileEdits["phone"])
        // The user's smsCode from BackendData must close the screen and record the new phone under
        // "phone" in profileEdits.
        pin.setText(BackendData.user.smsCode)
        assertTrue(waitFor(200) { activity.isFinishing })
        assertEquals("79112223344", BackendStandIn.state.profileEdits["phone"])
    }

    @Test
    fun loyaltyViewAsksForThePinOfAClubCardAwaitingApprovalInsteadOfItsPoints() {
        val view = ProfileLoyaltyView(context, null)
        // The balance holds 1250 and 125; the copy below changes only isAllowApprove, so the two
        // updates differ in that flag alone.
        val card = UserLoyaltyCard("2000000000015", null, "Активна", UserLoyaltyCardBalance(1250f, 125f), true, false, false)
        view.update(Loyalty(LoyaltyState.CLUB, null, null, null, null), card)
        // 1250f is shown as "1 250": no decimals, and a space grouping the thousands.
        assertEquals("1 250", view.findViewById<TextView>(R.id.pointsText).text.toString())
        view.update(Loyalty(LoyaltyState.CLUB, null, null, null, null), card.copy(isAllowApprove = true))
        // Once approval is allowed, the points give way to a fixed message and the description to
        // the pin request text.
        assertEquals("Баллы недоступны", view.findViewById<TextView>(R.id.pointsText).text.toString())
        assertEquals(context.getString(R.string.profile_request_card_pin_full_text), view.findViewById<TextView>(R.id.pointsDescriptionText).text.toString())
    }

    @Test
    fun loyaltyViewShowsTheUbCardOnceTheNeededAmountIsReached() {
        val view = ProfileLoyaltyView(context, null)
        val card = UserLoyaltyCard("2000000000015", null, "Активна", UserLoyaltyCardBalance(1250f, 125f), true, false, false)
        // The fourth Loyalty argument, 3500, is below the fifth, 10000, and the progress bar must
        // exist.
        view.update(Loyalty(LoyaltyState.UB, null, null, 3500, 10000), card)
        assertNotNull(view.findViewById<View>(R.id.loyaltyProgressBar))
        view.update(Loyalty(LoyaltyState.UB, null, null, 10000, 10000), card)
        // When the two values are equal, findViewById finds no bar, so it is removed from the view
        // tree rather than merely hidden.
        assertNull(view.findViewById<View>(R.id.loyaltyProgressBar))
        // At that point the UB points text shows the card's balance, grouped like the club points.
        assertEquals("1 250", view.findViewById<TextView>(R.id.ubPointsText).text.toString())
    }

    /** The order documents screen lets go of its presenter when destroyed, so a late download answer reaches no dead view. */
    @Test
    fun orderDocumentsDetachesItsPresenterWhenDestroyed() {
        // The documents screen may load data on start, so BackendStandIn is set up before it is
        // built.
        AppDevice().useBackendStandIn()
        val intent = ru.cynetro.petrovich.ui.ordershistory.orderdocuments.OrderDocumentsActivity.createIntent(context, order)
        val controller = Robolectric.buildActivity(ru.cynetro.petrovich.ui.ordershistory.orderdocuments.OrderDocumentsActivity::class.java, intent).setup()
        // The presenter is kept in a local before destroy, so it can still be checked once the
        // activity is gone.
        val presenter = controller.get().orderDocumentsPresenter
        // The controller runs the whole teardown a closing screen goes through, down to destroy.
        controller.pause().stop().destroy()
        assertFalse(presenter.isViewAttached)
    }
}
