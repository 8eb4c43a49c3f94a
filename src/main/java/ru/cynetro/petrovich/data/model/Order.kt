/*
 * Order holds one customer order, filled by Gson from JSON through the @SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel writes every constructor field
 * in constructor order, and CREATOR.createFromParcel reads them back positionally in that same
 * order to call the constructor, so the two sequences must always change together. Nullable
 * primitives, lists, the payment type and the refund status are preceded by an int flag: 0 means
 * null and nothing follows, 1 means the value follows. Two computed properties give a price
 * rounded to cents and a non-null navigation flag.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import ru.cynetro.petrovich.data.model.cart.CartItem
import app.numeric.orDefault

/**
 * Constructor parameter order is the order createFromParcel passes its reads in, so adding or
 * moving a field means editing the constructor, writeToParcel and createFromParcel at the same
 * point.
 */
data class Order(
    @SerializedName("id")
    val id: String,
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("hash")
    val hash: String?,
    @SerializedName("isChangeable")
    val isChangeable: Boolean?,
    @SerializedName("bases")
    val bases: List<Base>?,
    @SerializedName("city")
    val city: City?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("company")
    val company: Company?,
    @SerializedName("created")
    val created: Date?,
    @SerializedName("deliveryAddress")
    val deliveryAddress: Address?,
    @SerializedName("deliveryDateTime")
    val deliveryDateTime: Date?,
    @SerializedName("deliveryPeriodFmt")
    val deliveryPeriodFmt: String?,
    @SerializedName("isMayToPay")
    val isMayToPay: Boolean?,
    @SerializedName("isPaid")
    val isPaid: Boolean?,
    @SerializedName("linkToOrder")
    val linkToOrder: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("paymentInfo")
    val paymentInfo: String?,
    @SerializedName("paymentType")
    val paymentType: PaymentType?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("products")
    val products: List<CartItem>?,
    @SerializedName("productsWeight")
    val productsWeight: Float?,
    @SerializedName("services")
    val services: List<ServiceInHistory>?,
    @SerializedName("status")
    val status: OrderStatus?,
    @SerializedName("userProfile")
    val userProfile: UserProfile?,
    @SerializedName("userType")
    val userType: String?,
    @SerializedName("isDelivery")
    val isDelivery: Boolean?,
    @SerializedName("timestamp")
    val timestamp: Long?,
    @SerializedName("isPaymentButtonVisible")
    val isPaymentButtonVisible: Boolean?,
    @SerializedName("isGooglePayButtonVisible")
    val isGooglePayButtonVisible: Boolean?,
    @SerializedName("isSamsungPayButtonVisible")
    val isSamsungPayButtonVisible: Boolean?,
    @SerializedName("isSberPayButtonVisible")
    val isSberPayButtonVisible: Boolean?,
    @SerializedName("isSbpButtonVisible")
    val isSbpButtonVisible: Boolean?,
    @SerializedName("isPartsPaymentAvailable")
    val isPartsPaymentAvailable: Boolean?,
    @SerializedName("partsPaymentDescription")
    val partsPaymentDescription: String?,
    @SerializedName("isNavigationAvailable")
    private val _isNavigationAvailable: Boolean?,
    @SerializedName("documents")
    val documents: List<OrderDocument>?,
    @SerializedName("refund")
    val refund: RefundStatus?,
    @SerializedName("refundNotice")
    val refundNotice: String?,
    @SerializedName("receipts")
    val receipts: List<String>?,
    @SerializedName("reservationDate")
    val reservationDate: String?,
    @SerializedName("qrCode")
    val qrCode: String?
) : Parcelable {
    // Price rounded to two decimal places
    val priceDouble: Double?
        get() {
            // Formatting then reparsing rounds to two decimals; the pattern has no grouping and an
            // optional integer part, e.g. 1234.5f gives "1234.50" and 1234.5, and 0.5f gives ".50"
            // and 0.5.
            if (this.price != null) {
                val formatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
                val decimalFormat = DecimalFormat("#.00", formatSymbols)
                val priceString = decimalFormat.format(this.price)
                return priceString.toDouble()
            }
            return null
        }

    // Callers get a non-null Boolean here, while the nullable backing value is what gets
    // parcelled, so null still survives a round trip.
    val isNavigationAvailable: Boolean
        get() {
            return _isNavigationAvailable.orDefault()
        }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    // with(out) makes each write call go to the parcel; every value written here has a matching
    // read at the same position in createFromParcel.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(cardNumber)
        writeString(hash)
        // Boolean pattern: true writes 1 then 1, false writes 1 then 0, null writes a single 0.
        if (isChangeable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isChangeable) 1 else 0)
        }
        // Lists are written as flag, size, then each element; an empty list writes 1 then 0 and
        // reads back as an empty list, not null.
        if (bases == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(bases.size)
            bases.forEach {
                // writeParcelable stores the element's class name with it, which is why the reader
                // uses readParcelable with a class loader for bases.
                writeParcelable(it, flags)
            }
        }
        // writeParcelable records null itself, so city, company, deliveryAddress, status and
        // userProfile need no separate flag.
        writeParcelable(city, flags)
        writeString(comment)
        writeParcelable(company, flags)
        // Dates go through Java serialization; null is recorded by the parcel and comes back as
        // null.
        writeSerializable(created)
        writeParcelable(deliveryAddress, flags)
        writeSerializable(deliveryDateTime)
        writeString(deliveryPeriodFmt)
        if (isMayToPay == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isMayToPay) 1 else 0)
        }
        if (isPaid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isPaid) 1 else 0)
        }
        writeString(linkToOrder)
        writeString(number)
        writeString(paymentInfo)
        if (paymentType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // PaymentType writes its fields with no class name, so the reader must call
            // PaymentType.CREATOR directly rather than readParcelable.
            paymentType.writeToParcel(this, flags)
        }
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(price)
        }
        if (products == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(products.size)
            products.forEach {
                // CartItem elements are written inline with their own writeToParcel, matched by
                // CartItem.CREATOR on the read side.
                it.writeToParcel(this, flags)
            }
        }
        if (productsWeight == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(productsWeight)
        }
        if (services == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(services.size)
            services.forEach {
                writeParcelable(it, flags)
            }
        }
        writeParcelable(status, flags)
        writeParcelable(userProfile, flags)
        writeString(userType)
        if (isDelivery == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isDelivery) 1 else 0)
        }
        if (timestamp == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // timestamp is a Long, so it is written with writeLong after the flag and read back
            // with readLong.
            writeLong(timestamp)
        }
        if (isPaymentButtonVisible == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isPaymentButtonVisible) 1 else 0)
        }
        if (isGooglePayButtonVisible == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isGooglePayButtonVisible) 1 else 0)
        }
        if (isSamsungPayButtonVisible == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSamsungPayButtonVisible) 1 else 0)
        }
        if (isSberPayButtonVisible == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSberPayButtonVisible) 1 else 0)
        }
        if (isSbpButtonVisible == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSbpButtonVisible) 1 else 0)
        }
        if (isPartsPaymentAvailable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isPartsPaymentAvailable) 1 else 0)
        }
        writeString(partsPaymentDescription)
        // The backing field is written, not isNavigationAvailable, so the receiver sees the same
        // null the sender had.
        if (_isNavigationAvailable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (_isNavigationAvailable) 1 else 0)
        }
        if (documents == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(documents.size)
            documents.forEach {
                // OrderDocument elements are written inline, like products, and read with
                // OrderDocument.CREATOR.
                it.writeToParcel(this, flags)
            }
        }
        if (refund == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Refund status travels as its enum constant name; RefundStatus.valueOf on the read
            // side throws IllegalArgumentException if no constant has that name.
            writeString(refund.name)
        }
        writeString(refundNotice)
        // writeStringList records null, which createStringArrayList turns back into null.
        writeStringList(receipts)
        writeString(reservationDate)
        writeString(qrCode)
        // The block ends in Unit so the expression-bodied override returns Unit.
        Unit
    }

    // @JvmField exposes CREATOR as a static field, which Android looks up by name to unmarshal an
    // Order.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            // Kotlin evaluates constructor arguments left to right, so each `if (readInt() == 0)
            // null else ...` consumes its flag and then its value in exactly the order
            // writeToParcel produced them.
            override fun createFromParcel(source: Parcel): Order = with(source) {
                Order(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else ArrayList<Base>().apply {
                        // The size is read inside apply, after the flag, matching the flag, size,
                        // elements layout written for bases.
                        val size = readInt()
                        for (i in 0 until size) {
                            // Order's class loader lets readParcelable find the app's own Base
                            // class instead of only framework classes.
                            add(readParcelable(Order::class.java.classLoader))
                        }
                    },
                    readParcelable(Order::class.java.classLoader),
                    readString(),
                    readParcelable(Order::class.java.classLoader),
                    readSerializable() as Date?,
                    readParcelable(Order::class.java.classLoader),
                    readSerializable() as Date?,
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else PaymentType.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else readFloat(),
                    if (readInt() == 0) null else ArrayList<CartItem>().apply {
                        val size = readInt()
                        for (i in 0 until size) {
                            // Inside apply, `this` is the ArrayList, so this@with names the Parcel
                            // being read.
                            add(CartItem.CREATOR.createFromParcel(this@with))
                        }
                    },
                    if (readInt() == 0) null else readFloat(),
                    if (readInt() == 0) null else ArrayList<ServiceInHistory>().apply {
                        val size = readInt()
                        for (i in 0 until size) {
                            // ServiceInHistory elements were written with writeParcelable, so they
                            // are read with readParcelable and the class loader.
                            add(readParcelable(Order::class.java.classLoader))
                        }
                    },
                    readParcelable(Order::class.java.classLoader),
                    readParcelable(Order::class.java.classLoader),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else ArrayList<OrderDocument>().apply {
                        val size = readInt()
                        for (i in 0 until size) {
                            add(OrderDocument.CREATOR.createFromParcel(this@with))
                        }
                    },
                    if (readInt() == 0) null else RefundStatus.valueOf(readString()),
                    readString(),
                    createStringArrayList(),
                    readString(),
                    readString()
                )
            }

            // Returns an array of the requested size filled with nulls, for Android to fill when
            // unmarshalling arrays of orders.
            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }
}
