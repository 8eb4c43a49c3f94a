/*
 * Wraps one Order together with its OrderMapInfo and makes the pair Parcelable. writeToParcel
 * writes order and then orderMapInfo. The Parcel constructor must read them back in that same
 * order, because a Parcel is read sequentially. CREATOR exposes that constructor to the Android
 * framework.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.OrderMapInfo;

public class OrderData implements Parcelable {

    private Order order;

    private OrderMapInfo orderMapInfo;

    public Order getOrder() {
        return order;
    }

    public OrderMapInfo getOrderMapInfo() {
        return orderMapInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable needs Order and OrderMapInfo to be Parcelable themselves. Swapping these
        // two lines without also swapping the reads in the constructor would mix up the fields.
        dest.writeParcelable(this.order, flags);
        dest.writeParcelable(this.orderMapInfo, flags);
    }

    public OrderData() {
    }

    protected OrderData(Parcel in) {
        this.order = in.readParcelable(Order.class.getClassLoader());
        this.orderMapInfo = in.readParcelable(OrderMapInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderData> CREATOR = new Parcelable.Creator<OrderData>() {
        @Override
        public OrderData createFromParcel(Parcel source) {
            return new OrderData(source);
        }

        @Override
        public OrderData[] newArray(int size) {
            return new OrderData[size];
        }
    };
}
