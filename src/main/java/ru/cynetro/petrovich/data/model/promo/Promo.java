/*
 * Holds one promotion record that is filled from JSON through Gson field names, passed between
 * Android components as a Parcelable, and partly stored in SQLite by the StorIO resolvers in this
 * package. The Parcel constructor and writeToParcel must read and write the same fields in the
 * same order, because a Parcel carries no field names. Six fields are package-private so the
 * resolvers can read and set them directly. The other fields are reached only through getters.
 */
package ru.cynetro.petrovich.data.model.promo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Promo implements Parcelable {

    /**
     * The put and delete resolvers also use this as the _id key of the promos table, so it selects
     * which row is updated or removed.
     */
    @SerializedName("id")
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("description")
    String description;
    @SerializedName("fullDescription")
    private String fullDescription;
    @SerializedName("icon")
    String icon;
    @SerializedName("mainBanner")
    String mainBanner;
    @SerializedName("listBanner")
    String listBanner;
    @SerializedName("link")
    private String link;
    @SerializedName("beginDate")
    private String beginDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("isUnlimited")
    private boolean isUnlimited;
    @SerializedName("isGift")
    private boolean isGift;
    @SerializedName("rules")
    private String rules;
    @SerializedName("steps")
    private List<String> steps;
    @SerializedName("isOnlyForIndividuals")
    private boolean isOnlyForIndividuals;
    @SerializedName("descriptionForIndividuals")
    private String descriptionForIndividuals;

    /**
     * The get resolver uses this constructor and then fills only the cursor columns. Gson can also
     * set fields on an instance built this way.
     */
    public Promo() {
    }

    /**
     * Stores steps by reference, so later changes to the passed list show through getSteps.
     */
    public Promo(String id, String title, String description, String fullDescription, String icon, String mainBanner, String listBanner, String link, String beginDate, String endDate, boolean isUnlimited, boolean isGift, String rules, List<String> steps, boolean isOnlyForIndividuals, String descriptionForIndividuals) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.fullDescription = fullDescription;
        this.icon = icon;
        this.mainBanner = mainBanner;
        this.listBanner = listBanner;
        this.link = link;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.isUnlimited = isUnlimited;
        this.isGift = isGift;
        this.rules = rules;
        this.steps = steps;
        this.isOnlyForIndividuals = isOnlyForIndividuals;
        this.descriptionForIndividuals = descriptionForIndividuals;
    }

    /**
     * Reads in the exact order that writeToParcel writes. Adding a field means inserting the read
     * and the write at the same position in both methods.
     */
    protected Promo(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        fullDescription = in.readString();
        icon = in.readString();
        mainBanner = in.readString();
        listBanner = in.readString();
        link = in.readString();
        beginDate = in.readString();
        endDate = in.readString();
        // Each boolean travels as one byte. Any nonzero byte reads as true, and writeToParcel only
        // ever writes 1 or 0.
        isUnlimited = in.readByte() != 0;
        isGift = in.readByte() != 0;
        rules = in.readString();
        // A list written as null comes back as null here, so a missing steps list survives the
        // round trip as null.
        steps = in.createStringArrayList();
        isOnlyForIndividuals = in.readByte() != 0;
        descriptionForIndividuals = in.readString();
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionForIndividuals() {
        return descriptionForIndividuals;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getListBanner() {
        return listBanner;
    }

    public String getMainBanner() {
        return mainBanner;
    }

    public String getRules() {
        return rules;
    }

    /**
     * Returns the stored list itself, which may be null if the JSON or the parcel had none.
     */
    public List<String> getSteps() {
        return steps;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGift() {
        return isGift;
    }

    public boolean isOnlyForIndividuals() {
        return isOnlyForIndividuals;
    }

    public boolean isUnlimited() {
        return isUnlimited;
    }

    /**
     * Only description, icon and title have setters. The other fields are set through the
     * constructors, Gson, a parcel or the resolvers.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The write order here is the contract that the Parcel constructor reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(fullDescription);
        dest.writeString(icon);
        dest.writeString(mainBanner);
        dest.writeString(listBanner);
        dest.writeString(link);
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeByte((byte) (isUnlimited ? 1 : 0));
        dest.writeByte((byte) (isGift ? 1 : 0));
        dest.writeString(rules);
        dest.writeStringList(steps);
        dest.writeByte((byte) (isOnlyForIndividuals ? 1 : 0));
        dest.writeString(descriptionForIndividuals);
    }

    /**
     * Android reads this static field to rebuild Promo objects and arrays from a Parcel.
     */
    public static final Creator<Promo> CREATOR = new Creator<Promo>() {
        @Override
        public Promo createFromParcel(Parcel in) {
            return new Promo(in);
        }

        @Override
        public Promo[] newArray(int size) {
            return new Promo[size];
        }
    };

    public static Creator<Promo> getCREATOR() {
        return CREATOR;
    }
}
