/*
 * Pairs a store location with a list of products it is missing, plus a missing count, a reserve
 * period in days, whether and when supply is possible, and service flags, all read from JSON by
 * Gson. It is a Parcelable, so the whole result, including the nested Base and the MissedProduct
 * list, can be handed between Android components. Values are fixed after construction: there are
 * only getters, and data comes from the constructors, Gson or a Parcel.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseWithMissedProducts implements Parcelable {

    @SerializedName("base")
    private Base base;
    @SerializedName("missedProducts")
    private List<MissedProduct> missedProducts = new ArrayList<>();
    /**
     * Comes straight from JSON and is never computed from missedProducts, so it can differ from
     * that list's size.
     */
    @SerializedName("missingProductsCount")
    private int missingProductsCount;
    @SerializedName("reserveDaysCount")
    private int reserveDaysCount;
    @SerializedName("canBeSupplied")
    private boolean canBeSupplied;
    @SerializedName("supplyDate")
    private String supplyDate;
    @SerializedName("isWindowService")
    private boolean windowService;
    @SerializedName("isGatheringService")
    private boolean gatheringService;
    @SerializedName("isEnough")
    private boolean enough;

    /**
     * Short form for callers with only a location and a list; the counts stay 0, supplyDate null
     * and every flag false.
     */
    public BaseWithMissedProducts(Base base, List<MissedProduct> missedProducts) {
        this.base = base;
        this.missedProducts = missedProducts;
    }

    public BaseWithMissedProducts(Base base, List<MissedProduct> missedProducts, int missingProductsCount, int reserveDaysCount, boolean canBeSupplied, String supplyDate, boolean windowService, boolean gatheringService, boolean enough) {
        this.base = base;
        this.missedProducts = missedProducts;
        this.missingProductsCount = missingProductsCount;
        this.reserveDaysCount = reserveDaysCount;
        this.canBeSupplied = canBeSupplied;
        this.supplyDate = supplyDate;
        this.windowService = windowService;
        this.gatheringService = gatheringService;
        this.enough = enough;
    }

    public Base getBase() {
        return base;
    }

    public List<MissedProduct> getMissedProducts() {
        return missedProducts;
    }

    public int getMissingProductsCount() {
        return missingProductsCount;
    }

    public int getReserveDaysCount() {
        return reserveDaysCount;
    }

    public String getSupplyDate() {
        return supplyDate;
    }

    public boolean isCanBeSupplied() {
        return canBeSupplied;
    }

    public boolean isEnough() {
        return enough;
    }

    public boolean isGatheringService() {
        return gatheringService;
    }

    public boolean isWindowService() {
        return windowService;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Write order is the wire format and must match the Parcel constructor exactly, value by
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.base, flags);
        // writeList writes each MissedProduct with its own type tag, and readList needs
        // MissedProduct's class loader to rebuild them.
        dest.writeList(this.missedProducts);
        dest.writeInt(this.missingProductsCount);
        dest.writeInt(this.reserveDaysCount);
        // Booleans go out as single bytes, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.canBeSupplied ? (byte) 1 : (byte) 0);
        dest.writeString(this.supplyDate);
        dest.writeByte(this.windowService ? (byte) 1 : (byte) 0);
        dest.writeByte(this.gatheringService ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enough ? (byte) 1 : (byte) 0);
    }

    public BaseWithMissedProducts() {
    }

    protected BaseWithMissedProducts(Parcel in) {
        this.base = in.readParcelable(Base.class.getClassLoader());
        // readList appends into an existing list, so a fresh ArrayList is created first; a list
        // written as null still arrives here as an empty list.
        this.missedProducts = new ArrayList<>();
        in.readList(this.missedProducts, MissedProduct.class.getClassLoader());
        this.missingProductsCount = in.readInt();
        this.reserveDaysCount = in.readInt();
        this.canBeSupplied = in.readByte() != 0;
        this.supplyDate = in.readString();
        this.windowService = in.readByte() != 0;
        this.gatheringService = in.readByte() != 0;
        this.enough = in.readByte() != 0;
    }

    public static final Parcelable.Creator<BaseWithMissedProducts> CREATOR = new Parcelable.Creator<BaseWithMissedProducts>() {
        @Override
        public BaseWithMissedProducts createFromParcel(Parcel source) {
            return new BaseWithMissedProducts(source);
        }

        @Override
        public BaseWithMissedProducts[] newArray(int size) {
            return new BaseWithMissedProducts[size];
        }
    };
}
