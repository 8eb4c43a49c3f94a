/*
 * Collects the choices made while an order is put together: payment type, user profile, company,
 * comments, checkout and lifting settings, an optional master with its services, and flags for a
 * call, an archway and a driver comment. It is a plain mutable holder: each field is read and
 * written through a matching getter and setter, with no checks and no derived values. Objects
 * passed in are stored by reference, so a caller that later changes a Company, a UserProfile or
 * the services set changes this object's state too.
 */
package ru.cynetro.petrovich.data.model;

import com.google.gson.annotations.Expose;

import java.util.LinkedHashSet;

import ru.cynetro.petrovich.data.model.checkout.CheckoutLifting;
import ru.cynetro.petrovich.data.model.checkout.Master;
import ru.cynetro.petrovich.data.model.checkout.SelectedService;
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutLiftingParams;
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType;

public class LocalOrderParams {
    @Expose(deserialize = false, serialize = false)
    private String cityId;

    private Master master;
    /**
     * setMasterEnabled does not clear master, so the chosen Master survives the flag being turned
     * off and on.
     */
    private boolean masterEnabled;
    private CheckoutType checkoutType;
    private CheckoutLiftingParams checkoutLiftingParams;
    private CheckoutLifting checkoutLifting;
    private BaseWithMissedProducts baseWithMissedProducts;
    private MethodOfObtaining methodOfObtaining;
    private PaymentType paymentType;
    private UserProfile userProfile;
    private Company company;
    private String comment;
    private String userType;
    private boolean needCall;
    /**
     * archwayHeight and deliveryArchway are independent fields; setting the flag to false leaves
     * the stored height unchanged.
     */
    private float archwayHeight;
    private boolean deliveryArchway;
    private String driverComment;
    /**
     * As with the master, turning driverCommentEnabled off keeps driverComment, so readers must
     * check the flag themselves.
     */
    private boolean driverCommentEnabled;
    @Expose(deserialize = false, serialize = false)
    private boolean tempDeleted;

    /**
     * A LinkedHashSet keeps services in insertion order and drops duplicates as judged by
     * SelectedService's equals and hashCode; it is null until setSelectedServices is called.
     */
    private LinkedHashSet<SelectedService> selectedServices;

    public float getArchwayHeight() {
        return archwayHeight;
    }

    public BaseWithMissedProducts getBaseWithMissedProducts() {
        return baseWithMissedProducts;
    }

    public CheckoutLifting getCheckoutLifting() {
        return checkoutLifting;
    }

    public CheckoutLiftingParams getCheckoutLiftingParams() {
        return checkoutLiftingParams;
    }

    public CheckoutType getCheckoutType() {
        return checkoutType;
    }

    public String getCityId() {
        return cityId;
    }

    public String getComment() {
        return comment;
    }

    public Company getCompany() {
        return company;
    }

    public String getDriverComment() {
        return driverComment;
    }

    public Master getMaster() {
        return master;
    }

    public MethodOfObtaining getMethodOfObtaining() {
        return methodOfObtaining;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    /**
     * Returns the live set, not a copy, so adding to it changes this object.
     */
    public LinkedHashSet<SelectedService> getSelectedServices() {
        return selectedServices;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isDeliveryArchway() {
        return deliveryArchway;
    }

    public boolean isDriverCommentEnabled() {
        return driverCommentEnabled;
    }

    public boolean isMasterEnabled() {
        return masterEnabled;
    }

    public boolean isNeedCall() {
        return needCall;
    }

    public boolean isTempDeleted() {
        return tempDeleted;
    }

    public void setArchwayHeight(float archwayHeight) {
        this.archwayHeight = archwayHeight;
    }

    public void setBaseWithMissedProducts(BaseWithMissedProducts baseWithMissedProducts) {
        this.baseWithMissedProducts = baseWithMissedProducts;
    }

    public void setCheckoutLifting(CheckoutLifting checkoutLifting) {
        this.checkoutLifting = checkoutLifting;
    }

    public void setCheckoutLiftingParams(CheckoutLiftingParams checkoutLiftingParams) {
        this.checkoutLiftingParams = checkoutLiftingParams;
    }

    public void setCheckoutType(CheckoutType checkoutType) {
        this.checkoutType = checkoutType;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setDeliveryArchway(boolean deliveryArchway) {
        this.deliveryArchway = deliveryArchway;
    }

    public void setDriverComment(String driverComment) {
        this.driverComment = driverComment;
    }

    public void setDriverCommentEnabled(boolean driverCommentEnabled) {
        this.driverCommentEnabled = driverCommentEnabled;
    }

    public void setMaster(Master master) {
        this.master = master;
    }

    public void setMasterEnabled(boolean masterEnabled) {
        this.masterEnabled = masterEnabled;
    }

    public void setMethodOfObtaining(MethodOfObtaining methodOfObtaining) {
        this.methodOfObtaining = methodOfObtaining;
    }

    public void setNeedCall(boolean needCall) {
        this.needCall = needCall;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setSelectedServices(LinkedHashSet<SelectedService> selectedServices) {
        this.selectedServices = selectedServices;
    }

    public void setTempDeleted(boolean tempDeleted) {
        this.tempDeleted = tempDeleted;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Leaves every reference null, every boolean false and archwayHeight at 0.
     */
    public LocalOrderParams() {
    }

    /**
     * Fills only the payment type, profile, company, comment, user type and call flag. The
     * checkout, lifting, master, services, city and archway fields keep their defaults, so callers
     * must set them afterwards if they are needed.
     */
    public LocalOrderParams(PaymentType paymentType,
                            UserProfile userProfile,
                            Company company,
                            String comment,
                            String userType,
                            boolean needCall) {
        this.paymentType = paymentType;
        this.userProfile = userProfile;
        this.company = company;
        this.comment = comment;
        this.userType = userType;
        this.needCall = needCall;
    }
}
