/*
 * Read-only holder for a category sent in a push message: id, product flag, title and city id;
 * Category copies all but the city id.
 */
package ru.cynetro.petrovich.data.model;

public class CategoryFromPush {

    private String categoryId;
    private Boolean hasProducts;
    private String title;
    private String cityId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCityId() {
        return cityId;
    }

    public Boolean getHasProducts() {
        return hasProducts;
    }

    public String getTitle() {
        return title;
    }
}
