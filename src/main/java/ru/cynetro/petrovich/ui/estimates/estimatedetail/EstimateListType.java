package ru.cynetro.petrovich.ui.estimates.estimatedetail;

/** How an estimate's screen lists its contents: product by product, or under its categories; each with its name in analytics. */
public enum EstimateListType {
    TYPE_PRODUCTS("products"),
    TYPE_CATEGORIES("categories");

    private final String trackingName;

    EstimateListType(String trackingName) {
        this.trackingName = trackingName;
    }

    public String getTrackingName() {
        return trackingName;
    }
}
