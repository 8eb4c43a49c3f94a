/*
 * Models an order with its status, optional project, delivery and products, and parcels it by
 * calling each nested model's own writeToParcel and CREATOR directly. The reader and writer must
 * mirror each other, so every field, null marker and list count has to appear in the same sequence
 * on both sides. For diffing, two orders count as the same item when their hashes match, and as
 * unchanged only when all fields are equal.
 */
package ru.cynetro.petrovich.orderscore.data.model

import app.diffutil.DiffItem
import android.os.Parcel
import android.os.Parcelable

data class Order(
    val hash: String,
    val orderClue: String,
    val order1cNumber: String,
    val created: Long?,
    val reserveDate: Long?,
    val status: OrderStatus,
    val project: OrderProject?,
    val delivery: OrderDelivery,
    val price: Int,
    val products: List<OrderProduct>,
    val legalName: String
) : Parcelable, DiffItem<Order> {

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            // Each nullable field is preceded by an int marker: 0 means null and nothing follows,
            // 1 means the value follows. For example, created=null writes only 0, while created=5L
            // writes 1 and then 5.
            return Order(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                OrderStatus.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderProject.createFromParcel(parcel),
                OrderDelivery.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt().let { size ->
                    ArrayList<OrderProduct>(size).apply {
                        // Products are read inline rather than as typed Parcelables, which matches
                        // how writeToParcel writes them.
                        repeat(size) { add(OrderProduct.createFromParcel(parcel)) }
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    override fun isSameAs(other: Order) = hash == other.hash

    override fun computeChangePayload(other: Order): Any? {
        return null
    }

    override fun hasSameContentAs(other: Order) = this == other

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hash)
        out.writeString(orderClue)
        out.writeString(order1cNumber)
        if (created == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(created)
        }
        if (reserveDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(reserveDate)
        }
        status.writeToParcel(out, flags)
        if (project == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            project.writeToParcel(out, flags)
        }
        delivery.writeToParcel(out, flags)
        out.writeInt(price)
        // The count is written first so the reader can size the list and call OrderProduct.CREATOR
        // exactly that many times; an empty list writes just 0.
        out.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(out, flags)
        }
        out.writeString(legalName)
    }
}
