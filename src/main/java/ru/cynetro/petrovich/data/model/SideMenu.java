/*
 * Gson model for the side menu: active order count, club points and phone number, filled from JSON
 * keys or through the three-argument constructor.
 */
package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.SerializedName;

public class SideMenu {

    /**
     * Each SerializedName value matches its field name, so a field can be renamed without changing
     * the JSON key it reads.
     */
    @SerializedName("activeOrders")
    int activeOrders;
    @SerializedName("clubPoints")
    float clubPoints;
    @SerializedName("phoneNumber")
    String phoneNumber;

    public int getActiveOrders() {
        return activeOrders;
    }

    public float getClubPoints() {
        return clubPoints;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public SideMenu(int activeOrders, float clubPoints, String phoneNumber) {
        this.activeOrders = activeOrders;
        this.clubPoints = clubPoints;
        this.phoneNumber = phoneNumber;
    }

    public SideMenu() {
    }
}
