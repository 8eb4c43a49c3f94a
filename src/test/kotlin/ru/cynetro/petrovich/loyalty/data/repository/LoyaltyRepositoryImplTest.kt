/*
 * Builds LoyaltyRepositoryImpl by hand from the app's HTTP client, the loyalty API service and the
 * tree of mappers it needs. It also keeps the LoyaltyCardInfo it hands over, so the test can read
 * what the repository writes there. The test signs in with the backend's user, switches the
 * loyalty programme to the club, then reads the card and checks its type, the programme still on
 * offer, the card status, the club's points and the cached title.
 */
package ru.cynetro.petrovich.loyalty.data.repository

import api.LoyaltyApiService
import app.providers.secondary.ClubBonusesMapper
import app.providers.secondary.ClubChildCardMapper
import app.providers.secondary.ClubCouponsDataMapper
import app.providers.secondary.ClubGetPointByPurchaseMapper
import app.providers.secondary.ClubLoyaltyDataMapper
import app.providers.secondary.LoyaltyCardDataMapper
import app.providers.secondary.LoyaltyCardDetailMapper
import app.providers.secondary.LoyaltyCardStatusMapper
import app.providers.secondary.LoyaltyDetailMapper
import app.providers.secondary.LoyaltyMappers
import app.providers.secondary.LoyaltyTypeMapper
import app.providers.secondary.UbActiveCouponMapper
import app.providers.secondary.UbCouponMapper
import app.providers.secondary.UbCouponsDataMapper
import app.providers.secondary.UbLoyaltyDataMapper
import app.remote.api.VerificationApi
import app.validation4.LoyaltyCardInfo
import backend.AppClient
import backend.BackendData
import kotlinx.coroutines.runBlocking
import mappers.LoyaltyWarningMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardStatus
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import verificationrequest.LoginRequest

/** The loyalty repository over the app's HTTP client against the backend stand-in, for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyRepositoryImplTest {
    /**
     * One client serves both the sign-in call and the repository's service; it runs on the plain
     * Application from the class's Config.
     */
    private val client = AppClient(RuntimeEnvironment.getApplication())
    /**
     * Passed to the repository and read directly at the end of the test.
     */
    private val memoryCache = LoyaltyCardInfo()
    /**
     * This mapper and the three after it are shared between LoyaltyCardDataMapper and
     * LoyaltyMappers.
     */
    private val detailMapper = LoyaltyDetailMapper(LoyaltyTypeMapper())
    private val cardDetailMapper = LoyaltyCardDetailMapper(LoyaltyCardStatusMapper())
    private val clubMapper = ClubLoyaltyDataMapper(ClubGetPointByPurchaseMapper(), ClubBonusesMapper(), ClubChildCardMapper(), ClubCouponsDataMapper())
    private val couponsMapper = UbCouponsDataMapper(UbActiveCouponMapper(), UbCouponMapper())
    private val repository = LoyaltyRepositoryImpl(
        client.retrofit.create(LoyaltyApiService::class.java),
        LoyaltyCardDataMapper(detailMapper, cardDetailMapper, UbLoyaltyDataMapper(couponsMapper), clubMapper),
        LoyaltyTypeMapper(), couponsMapper, UbActiveCouponMapper(), LoyaltyWarningMapper(),
        LoyaltyMappers(detailMapper, cardDetailMapper, clubMapper), memoryCache
    )

    @Test
    fun theChosenProgrammeGivesTheUsersCardAndOffersTheOther() = runBlocking {
        // Signing in comes first, since the calls below are made for the signed-in user.
        client.retrofit.create(VerificationApi::class.java).login(LoginRequest(BackendData.user.phone, BackendData.user.smsCode))

        // Chooses the club programme before the card is read, so the card reflects that choice.
        repository.enableLoyalty(LoyaltyType.CLUB)
        val card = repository.getLoyaltyCard()!!

        assertEquals(LoyaltyType.CLUB, card.loyalty.type)
        // Once the club is chosen, only UB is still offered.
        assertEquals(listOf(LoyaltyType.UB), card.loyalty.available)
        assertEquals(LoyaltyCardStatus.SPEC, card.card?.status)
        // the club's points: a twentieth of what the user's orders cost, and other tests of this JVM place orders
        assertNotNull(card.club?.bonus?.points)
        // With the club chosen, the card carries no UB data.
        assertNull(card.ub)
        // The club's card title is what the analytics read from the memory cache.
        assertEquals("Клубная карта", memoryCache.title)
    }
}
