/*
 * Holds the arguments of the loyalty barcode screen and rebuilds them from a navigation Bundle.
 * fromBundle requires a non-null card number string. It reads the barcode type when its key is
 * present and falls back to CLUB when the key is absent. Equality and hashing use both fields.
 */
package loyalty.barcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import java.io.Serializable

data class LoyaltyBarcodeFragmentArgs(
  val cardNumber: String,
  val loyaltyBarcodeType: LoyaltyBarcodeType
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoyaltyBarcodeFragmentArgs) return false
    if (cardNumber != other.cardNumber) return false
    if (loyaltyBarcodeType != other.loyaltyBarcodeType) return false
    return true
  }

  public override fun toString(): String = "LoyaltyBarcodeFragmentArgs(cardNumber=$cardNumber, loyaltyBarcodeType=$loyaltyBarcodeType)"

  public override fun hashCode(): Int {
    var result = cardNumber.hashCode()
    result = 31 * result + loyaltyBarcodeType.hashCode()
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoyaltyBarcodeFragmentArgs {
      // The class loader is set before any read so that stored Parcelable or Serializable values
      // can be restored with this app's classes.
      bundle.classLoader = LoyaltyBarcodeFragmentArgs::class.java.classLoader
      return LoyaltyBarcodeFragmentArgs(
          cardNumber = if (bundle.containsKey("cardNumber")) {
        val cardNumber : String?
        cardNumber = bundle.getString("cardNumber")
        if (cardNumber == null) {
          throw IllegalArgumentException("Argument \"cardNumber\" is marked as non-null but was passed a null value.")
          } else {
            cardNumber
          }
        } else {
          throw IllegalArgumentException("Required argument \"cardNumber\" is missing and does not have an android:defaultValue")
        },
          loyaltyBarcodeType = if (bundle.containsKey("loyaltyBarcodeType")) {
        val loyaltyBarcodeType : LoyaltyBarcodeType?
        if (Parcelable::class.java.isAssignableFrom(LoyaltyBarcodeType::class.java) ||
            Serializable::class.java.isAssignableFrom(LoyaltyBarcodeType::class.java)) {
          // The stored value is cast to the type. A present key holding null throws, and a value
          // of another type fails the cast with ClassCastException.
          loyaltyBarcodeType = bundle.get("loyaltyBarcodeType") as LoyaltyBarcodeType?
          if (loyaltyBarcodeType == null) {
            throw IllegalArgumentException("Argument \"loyaltyBarcodeType\" is marked as non-null but was passed a null value.")
            }
          } else {
            throw UnsupportedOperationException(LoyaltyBarcodeType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          loyaltyBarcodeType
        } else {
          // Unlike cardNumber, an absent key is not an error here; the default is CLUB.
          LoyaltyBarcodeType.CLUB
        }
      )
    }
  }
}
