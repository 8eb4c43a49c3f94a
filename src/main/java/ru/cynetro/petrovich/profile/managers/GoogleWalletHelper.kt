/*
 * Reports whether the Google Pay API is available and adds a loyalty card to Google Wallet. The
 * card is added by building a pass object, serializing it to JSON with Gson and handing it to
 * PayClient.savePasses. The card number is turned into the barcode value by the padding use case.
 * Each call creates a new object id from a random UUID, so the same card added twice yields two
 * distinct wallet objects.
 */
package ru.cynetro.petrovich.profile.managers

import android.app.Activity
import android.content.Context
import app.usecases2.PadCardNumberUseCase
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayApiAvailabilityStatus
import com.google.android.gms.pay.PayClient
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleWalletHelper(
    private val context: Context,
    private val getCardBarcodeValueUseCase: PadCardNumberUseCase,
) {

    /**
     * The client is created on first use and then reused by both methods.
     */
    private val payClient: PayClient by lazy {
        Pay.getClient(context)
    }

    suspend fun isWalletApiAvailable(): Boolean {
        // suspendCoroutine resumes once, from whichever listener fires. Any status other than
        // AVAILABLE, or a failed task, gives false.
        return suspendCoroutine { continuation ->
            payClient
                .getPayApiAvailabilityStatus(2)
                .addOnSuccessListener { response ->
                    continuation.resume(response == PayApiAvailabilityStatus.AVAILABLE)
                }.addOnFailureListener {
                    continuation.resume(false)
                }
        }
    }

    suspend fun addLoyaltyCard(cardNumber: String, activity: Activity) {
        val barcodeValue = getCardBarcodeValueUseCase.execute(cardNumber)

        val walletLoyaltyData = WalletLoyaltyData(
            objectId = "$ISSUER_ID.${UUID.randomUUID()}",
            barcode = WalletBarcodeData(value = barcodeValue),
        )
        val loyaltyObjects = listOf(walletLoyaltyData)
        val walletLoyaltyPayload = WalletLoyaltyPayload(loyaltyObjects)

        val walletLoyalty = WalletLoyalty(
            issuedAt = "${(System.currentTimeMillis() / 1000)}",
            payload = walletLoyaltyPayload,
        )
        // Gson writes the SerializedName keys, not the Kotlin property names. The constructor
        // defaults fill in iss, aud, typ, origins, classId, state and the barcode type.
        val passObject = Gson().toJson(walletLoyalty)

        // Returns once the save flow is started, without waiting for the outcome. The outcome is
        // delivered to the activity with GOOGLE_WALLET_REQUEST_CODE.
        payClient.savePasses(passObject, activity, GOOGLE_WALLET_REQUEST_CODE)
    }

    /**
     * Top-level claims of the pass. Only issuedAt and payload must be supplied by the caller.
     */
    private data class WalletLoyalty(
        @SerializedName("iss")
        private val issuer: String = "wallet-issuer@sample-project.example",
        @SerializedName("aud")
        private val audience: String = "google",
        @SerializedName("typ")
        private val tokenType: String = "savetowallet",
        @SerializedName("iat")
        private val issuedAt: String,
        @SerializedName("origins")
        private val origins: List<String> = emptyList(),
        @SerializedName("payload")
        private val payload: WalletLoyaltyPayload
    )

    private data class WalletLoyaltyPayload(
        @SerializedName("loyaltyObjects")
        private val loyaltyObjects: List<WalletLoyaltyData>
    )

    private data class WalletLoyaltyData(
        @SerializedName("id")
        private val objectId: String,
        @SerializedName("classId")
        private val classId: String = "$ISSUER_ID.$CLASS_ID",
        @SerializedName("barcode")
        private val barcode: WalletBarcodeData,
        @SerializedName("state")
        private val state: Int = 1
    )

    /**
     * The barcode value comes from PadCardNumberUseCase. The type defaults to EAN_13.
     */
    private data class WalletBarcodeData(
        @SerializedName("value")
        private val value: String,
        @SerializedName("type")
        private val type: String = "EAN_13"
    )

    companion object {
        private const val ISSUER_ID = "YOUR_ISSUER_ID"
        private const val CLASS_ID = "loyalty_club"
        private const val GOOGLE_WALLET_REQUEST_CODE = 1000
    }
}
