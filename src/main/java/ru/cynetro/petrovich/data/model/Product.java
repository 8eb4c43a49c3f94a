/*
 * Holds one catalog product as received from JSON, where several fields carry explicit
 * @SerializedName keys for Gson, and lets it pass between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel form a pair that must list the same fields in the same
 * order with matching types. Nested values such as Price, Promo and the delivery, pickup and
 * supplier objects are written through their own Parcelable code. Most accessors return the stored
 * fields directly, including the mutable lists, so callers share those lists with the product. A
 * few setters let shelf, supply, delivery, pickup and special-term data be replaced after
 * construction.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.promo.Promo;

public class Product implements Parcelable {

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
    private String title;
    private String code;
    private float alternateUnitConvertRatio;
    /**
     * Lists start empty, so a product built by a constructor has no null list. The Parcel
     * constructor replaces each list, and a list written as null comes back as null.
     */
    private List<AssocBundle> assocBundles = new ArrayList<>();
    private String bonus;
    private float currentPrice;
    private String description;
    private String giftText;
    private boolean hasAlternateUnit;
    private String image;
    private List<String> images = new ArrayList<>();
    /**
     * The JSON key isNotInStock fills this field. The next three flags follow the same pattern,
     * with the JSON key keeping the is prefix that the field name drops.
     */
    @SerializedName("isNotInStock")
    private boolean notInStock;
    @SerializedName("isInactive")
    private boolean inactive;
    @SerializedName("isSolitaryShipping")
    private boolean solitaryShipping;
    @SerializedName("isUnitFloat")
    private boolean unitFloat;
    /**
     * Primary and alternate prices, each holding gold, points, retail and special items.
     */
    private Price price;
    private Price priceAlt;
    private String productId;
    private List<Promo> promos = new ArrayList<>();
    private List<ProductProperty> properties = new ArrayList<>();
    private List<ProductRemainCount> remain = new ArrayList<>();
    private ProductRemains remains;
    private List<String> services = new ArrayList<>();
    private List<SpecialTermAndService> serviceItems = new ArrayList<>();


    private String solitaryWarehouseId;
    private List<String> specialTerms = new ArrayList<>();
    private List<SpecialTermAndService> specialTermItems = new ArrayList<>();
    private List<ProductProperty> specifications = new ArrayList<>();
    private float unitRatio;
    private String unitTitle;
    private String unitTitleAlt;
    private UnitTitleStructure unitTitleFull;
    private Promo specialPromo;
    private Category section;
    /**
     * Filled from the JSON key extendedDescription, not from a key named details.
     */
    @SerializedName("extendedDescription")
    private ArrayList<ProductDetail> details = new ArrayList<>();
    private long weight;
    private String linkToShare;
    private float rating;
    private int reviewsCount;
    private boolean isFavorite;
    @SerializedName("isInfiniteShelf")
    private boolean isInfiniteShelf;
    @SerializedName("supplyDays")
    private int supplyDays;
    private ProductDeliveryInfo productDeliveryInfo;
    private ProductPickupInfo productPickupInfo;
    @SerializedName("supplier")
    private ProductSupplier supplier;
    @SerializedName("isVideoConsultationAvailable")
    private boolean isVideoConsultationAvailable;

    /**
     * These convenience constructors set only the title, and optionally the code. Every other
     * field keeps its default: zero, false, null or an empty list.
     */
    public Product(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public Product(String title) {
        this.title = title;
    }

    public Product() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with each boolean coming
     * back from one byte where nonzero means true. For example, the eleventh read is the images
     * string list, matching the eleventh write, writeStringList(images). Any shift in either
     * method misreads every later field.
     */
    protected Product(Parcel in) {
        this.title = in.readString();
        this.code = in.readString();
        this.alternateUnitConvertRatio = in.readFloat();
        this.assocBundles = in.createTypedArrayList(AssocBundle.CREATOR);
        this.bonus = in.readString();
        this.currentPrice = in.readFloat();
        this.description = in.readString();
        this.giftText = in.readString();
        this.hasAlternateUnit = in.readByte() != 0;
        this.image = in.readString();
        this.images = in.createStringArrayList();
        this.notInStock = in.readByte() != 0;
        this.inactive = in.readByte() != 0;
        this.solitaryShipping = in.readByte() != 0;
        this.unitFloat = in.readByte() != 0;
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.priceAlt = in.readParcelable(Price.class.getClassLoader());
        this.productId = in.readString();
        this.promos = in.createTypedArrayList(Promo.CREATOR);
        this.properties = in.createTypedArrayList(ProductProperty.CREATOR);
        this.remain = in.createTypedArrayList(ProductRemainCount.CREATOR);
        this.remains = in.readParcelable(ProductRemains.class.getClassLoader());
        this.services = in.createStringArrayList();
        this.solitaryWarehouseId = in.readString();
        this.specialTerms = in.createStringArrayList();
        this.specifications = in.createTypedArrayList(ProductProperty.CREATOR);
        this.unitRatio = in.readFloat();
        this.unitTitle = in.readString();
        this.unitTitleAlt = in.readString();
        this.unitTitleFull = in.readParcelable(UnitTitleStructure.class.getClassLoader());
        this.specialPromo = in.readParcelable(Promo.class.getClassLoader());
        this.section = in.readParcelable(Category.class.getClassLoader());
        this.details = in.createTypedArrayList(ProductDetail.CREATOR);
        this.weight = in.readLong();
        this.linkToShare = in.readString();
        this.rating = in.readFloat();
        this.reviewsCount = in.readInt();
        this.isFavorite = in.readByte() != 0;
        this.isInfiniteShelf = in.readByte() != 0;
        this.supplyDays = in.readInt();
        this.specialTermItems = in.createTypedArrayList(SpecialTermAndService.CREATOR);
        this.serviceItems = in.createTypedArrayList(SpecialTermAndService.CREATOR);
        this.productDeliveryInfo = in.readParcelable(ProductDeliveryInfo.class.getClassLoader());
        this.productPickupInfo = in.readParcelable(ProductPickupInfo.class.getClassLoader());
        this.supplier = in.readParcelable(ProductSupplier.class.getClassLoader());
        this.isVideoConsultationAvailable = in.readByte() != 0;
    }

    public float getAlternateUnitConvertRatio() {
        return alternateUnitConvertRatio;
    }

    /**
     * Returns a new empty list when there are no bundles, so additions to that result never reach
     * the product. A non-empty result is the stored list itself, shared with the caller.
     */
    public List<AssocBundle> getAssocBundles() {
        if (assocBundles.isEmpty()) {
            return new ArrayList<>();
        } else {
            return assocBundles;
        }
    }

    public String getBonus() {
        return bonus;
    }

    public String getCode() {
        return code;
    }

    public float getCurrentPrice() {
        return currentPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ProductDetail> getDetails() {
        return details;
    }

    public String getGiftText() {
        return giftText;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public boolean isNotInStock() {
        return false;
    }

    public boolean isInactive() {
        return inactive;
    }

    public boolean isSolitaryShipping() {
        return solitaryShipping;
    }

    public boolean isUnitFloat() {
        return unitFloat;
    }

    public Price getPrice() {
        return price;
    }

    public Price getPriceAlt() {
        return priceAlt;
    }

    public String getProductId() {
        return productId;
    }

    public List<Promo> getPromoItems() {
        return promos;
    }

    public List<ProductProperty> getProperties() {
        return properties;
    }

    public List<ProductRemainCount> getRemain() {
        return remain;
    }

    public ProductRemains getRemains() {
        return remains;
    }

    public List<String> getServices() {
        return services;
    }

    public String getSolitaryWarehouseId() {
        return solitaryWarehouseId;
    }

    public List<String> getSpecialTerms() {
        return specialTerms;
    }

    public List<ProductProperty> getSpecifications() {
        return specifications;
    }

    public float getUnitRatio() {
        return unitRatio;
    }

    public String getUnitTitle() {
        return unitTitle;
    }

    public boolean isHasAlternateUnit() {
        return hasAlternateUnit;
    }

    public String getUnitTitleAlt() {
        return unitTitleAlt;
    }

    public UnitTitleStructure getUnitTitleFull() {
        return unitTitleFull;
    }

    public Promo getSpecialPromo() {
        return specialPromo;
    }

    public Category getSection() {
        return section;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as byte 1 or 0. Lists of Parcelables use writeTypedList, plain
     * string lists use writeStringList, and single nested objects use writeParcelable. A new field
     * must be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(code);
        dest.writeFloat(alternateUnitConvertRatio);
        dest.writeTypedList(assocBundles);
        dest.writeString(bonus);
        dest.writeFloat(currentPrice);
        dest.writeString(description);
        dest.writeString(giftText);
        dest.writeByte((byte) (hasAlternateUnit ? 1 : 0));
        dest.writeString(image);
        dest.writeStringList(images);
        dest.writeByte((byte) (notInStock ? 1 : 0));
        dest.writeByte((byte) (inactive ? 1 : 0));
        dest.writeByte((byte) (solitaryShipping ? 1 : 0));
        dest.writeByte((byte) (unitFloat ? 1 : 0));
        dest.writeParcelable(price, flags);
        dest.writeParcelable(priceAlt, flags);
        dest.writeString(productId);
        dest.writeTypedList(promos);
        dest.writeTypedList(properties);
        dest.writeTypedList(remain);
        dest.writeParcelable(remains, flags);
        dest.writeStringList(services);
        dest.writeString(solitaryWarehouseId);
        dest.writeStringList(specialTerms);
        dest.writeTypedList(specifications);
        dest.writeFloat(unitRatio);
        dest.writeString(unitTitle);
        dest.writeString(unitTitleAlt);
        dest.writeParcelable(unitTitleFull, flags);
        dest.writeParcelable(specialPromo, flags);
        dest.writeParcelable(section, flags);
        dest.writeTypedList(details);
        dest.writeLong(weight);
        dest.writeString(linkToShare);
        dest.writeFloat(rating);
        dest.writeInt(reviewsCount);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeByte((byte) (isInfiniteShelf ? 1 : 0));
        dest.writeInt(supplyDays);
        dest.writeTypedList(specialTermItems);
        dest.writeTypedList(serviceItems);
        dest.writeParcelable(productDeliveryInfo, flags);
        dest.writeParcelable(productPickupInfo, flags);
        dest.writeParcelable(supplier, flags);
        dest.writeByte((byte) (isVideoConsultationAvailable ? 1 : 0));
    }

    public String getLinkToShare() {
        return linkToShare;
    }

    public float getRating() {
        return rating;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isInfiniteShelf() {
        return isInfiniteShelf;
    }

    public void setInfiniteShelf(boolean infiniteShelf) {
        isInfiniteShelf = infiniteShelf;
    }

    public List<SpecialTermAndService> getServiceItems() {
        return serviceItems;
    }

    public List<SpecialTermAndService> getSpecialTermItems() {
        return specialTermItems;
    }

    public int getSupplyDays() {
        return supplyDays;
    }

    /**
     * Replaces the stored list reference; getSpecialTermsAndServices reads whatever list is set
     * here.
     */
    public void setSpecialTermItems(List<SpecialTermAndService> specialTermItems) {
        this.specialTermItems = specialTermItems;
    }

    public void setServiceItems(List<SpecialTermAndService> serviceItems) {
        this.serviceItems = serviceItems;
    }

    public void setSupplyDays(int supplyDays) {
        this.supplyDays = supplyDays;
    }

    /**
     * Builds a fresh list with every special-term item first and every service item after it. For
     * 2 terms and 1 service the result has 3 entries, with the service last. Changing the result
     * does not alter the product's two lists, but the elements themselves are shared.
     */
    public List<SpecialTermAndService> getSpecialTermsAndServices() {
        List<SpecialTermAndService> specialTermAndServiceList = new ArrayList<>();
        specialTermAndServiceList.addAll(specialTermItems);
        specialTermAndServiceList.addAll(serviceItems);
        return specialTermAndServiceList;
    }

    public ProductDeliveryInfo getProductDeliveryInfo() {
        return productDeliveryInfo;
    }

    public ProductPickupInfo getProductPickupInfo() {
        return productPickupInfo;
    }

    public void setProductDeliveryInfo(ProductDeliveryInfo productDeliveryInfo) {
        this.productDeliveryInfo = productDeliveryInfo;
    }

    public void setProductPickupInfo(ProductPickupInfo productPickupInfo) {
        this.productPickupInfo = productPickupInfo;
    }

    public ProductSupplier getSupplier() {
        return supplier;
    }

    public boolean isVideoConsultationAvailable() {
        return isVideoConsultationAvailable;
    }
}
