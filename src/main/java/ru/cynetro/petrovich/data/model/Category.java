/*
 * Represents a node in a category tree: its title, id, icon, links to parent and child categories,
 * and display state such as selected, open and a display limit, mostly read from JSON by Gson. A
 * Category can also be made from a push payload or from just an id. As a Parcelable it writes its
 * child and parent lists recursively, so a whole subtree travels together.
 */
package ru.cynetro.petrovich.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable {

    @SerializedName("value") private int value;
    @SerializedName("displayLimit") private int displayLimit;
    @SerializedName("parents") private List<Category> parents = new ArrayList<>();
    @SerializedName("isSelected") private boolean selected;
    @SerializedName("isOpen") private boolean open;
    @SerializedName("isNeedToShowProducts") private boolean needToShowProducts;
    private List<Category> children = new ArrayList<>();
    private String title;
    private String id;
    private String icon;

    /**
     * needToShow is auto-unboxed into a primitive, so passing null throws NullPointerException.
     */
    public Category(String id, Boolean needToShow) {
        this.id = id;
        this.needToShowProducts = needToShow;
    }

    /**
     * Copies id, title and the product flag from a push payload; a null hasProducts there throws
     * NullPointerException on unboxing. Other fields keep their defaults: empty lists, 0 and
     * false.
     */
    public Category(CategoryFromPush categoryFromPush) {
        this.id = categoryFromPush.getCategoryId();
        this.needToShowProducts = categoryFromPush.getHasProducts();
        this.title = categoryFromPush.getTitle();
    }

    /**
     * Returns an empty list when children is null, for instance after setChildren(null); that
     * fresh list is not stored, so adding to it does not change this Category.
     */
    public List<Category> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }

    public int getDisplayLimit() {
        return displayLimit;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public List<Category> getParents() {
        return parents;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public boolean isNeedToShowProducts() {
        return needToShowProducts;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChildren(List<Category> children) {
        this.children = children;
    }

    public void setDisplayLimit(int displayLimit) {
        this.displayLimit = displayLimit;
    }

    public void setNeedToShowProducts(boolean needToShowProducts) {
        this.needToShowProducts = needToShowProducts;
    }

    public void setParents(List<Category> parents) {
        this.parents = parents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format the Parcel constructor reads back; children and parents go
     * through writeList, which parcels each nested Category in full, so deep or wide trees make
     * large parcels.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.children);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeByte(this.needToShowProducts ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.open ? (byte) 1 : (byte) 0);
        dest.writeInt(this.value);
        dest.writeString(this.title);
        dest.writeList(this.parents);
        dest.writeInt(this.displayLimit);
    }

    protected Category(Parcel in) {
        this.children = new ArrayList<>();
        in.readList(this.children, Category.class.getClassLoader());
        this.icon = in.readString();
        this.id = in.readString();
        this.needToShowProducts = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.open = in.readByte() != 0;
        this.value = in.readInt();
        this.title = in.readString();
        this.parents = new ArrayList<>();
        in.readList(this.parents, Category.class.getClassLoader());
        this.displayLimit = in.readInt();
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
