/*
 * Holds a stage number, a count of additional meters and four service flags, plus an enabled flag.
 * Gson writes the annotated fields as JSON, and the class also implements Parcelable.
 * writeToParcel and the Parcel constructor copy all seven fields in one fixed order, and CREATOR
 * uses that constructor to rebuild instances.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryToStageParams implements Parcelable {

    /**
     * Sent under the totalMeters key even though the field is named additionalMeters; it defaults
     * to 50 when the no-argument constructor is used.
     */
    @SerializedName("totalMeters")
    private int additionalMeters = 50;

    @SerializedName("elevator")
    private boolean elevator;

    @SerializedName("needMoveMoreThanfifty")
    private boolean needMoveMoreThanfifty;

    @SerializedName("serviceLift")
    private boolean serviceLift;

    @SerializedName("serviceStage")
    private boolean serviceStage;

    /**
     * Defaults to 1 with the no-argument constructor.
     */
    @SerializedName("stage")
    private int stage = 1;


    /**
     * Package-private, and the six-argument constructor does not set it, so it starts false there;
     * it is still written to and read back from the parcel.
     */
    boolean enabled;

    public DeliveryToStageParams() {
    }

    public int getAdditionalMeters() {
        return additionalMeters;
    }

    public int getStage() {
        return stage;
    }

    public boolean isElevator() {
        return elevator;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNeedMoveMoreThanfifty() {
        return needMoveMoreThanfifty;
    }

    public boolean isServiceLift() {
        return serviceLift;
    }

    public boolean isServiceStage() {
        return serviceStage;
    }

    public void setAdditionalMeters(int additionalMeters) {
        this.additionalMeters = additionalMeters;
    }

    public void setElevator(boolean elevator) {
        this.elevator = elevator;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setNeedMoveMoreThanfifty(boolean needMoveMoreThanfifty) {
        this.needMoveMoreThanfifty = needMoveMoreThanfifty;
    }

    public void setServiceLift(boolean serviceLift) {
        this.serviceLift = serviceLift;
    }

    public void setServiceStage(boolean serviceStage) {
        this.serviceStage = serviceStage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: int meters, four boolean
        // bytes, int stage, then enabled. Reordering either side mixes up fields on the receiving
        // end.
        dest.writeInt(this.additionalMeters);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and is read back as true
        // for any non-zero byte.
        dest.writeByte(this.elevator ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needMoveMoreThanfifty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.serviceLift ? (byte) 1 : (byte) 0);
        dest.writeByte(this.serviceStage ? (byte) 1 : (byte) 0);
        dest.writeInt(this.stage);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    /**
     * Sets every annotated field but leaves enabled false.
     */
    public DeliveryToStageParams(int additionalMeters, boolean elevator, boolean needMoveMoreThanfifty, boolean serviceLift, boolean serviceStage, int stage) {
        this.additionalMeters = additionalMeters;
        this.elevator = elevator;
        this.needMoveMoreThanfifty = needMoveMoreThanfifty;
        this.serviceLift = serviceLift;
        this.serviceStage = serviceStage;
        this.stage = stage;
    }

    /**
     * Reads the fields in the same order that writeToParcel wrote them.
     */
    protected DeliveryToStageParams(Parcel in) {
        this.additionalMeters = in.readInt();
        this.elevator = in.readByte() != 0;
        this.needMoveMoreThanfifty = in.readByte() != 0;
        this.serviceLift = in.readByte() != 0;
        this.serviceStage = in.readByte() != 0;
        this.stage = in.readInt();
        this.enabled = in.readByte() != 0;
    }

    /**
     * Parcelable needs this so the framework can rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DeliveryToStageParams> CREATOR = new Parcelable.Creator<DeliveryToStageParams>() {
        @Override
        public DeliveryToStageParams createFromParcel(Parcel source) {
            return new DeliveryToStageParams(source);
        }

        @Override
        public DeliveryToStageParams[] newArray(int size) {
            return new DeliveryToStageParams[size];
        }
    };
}
