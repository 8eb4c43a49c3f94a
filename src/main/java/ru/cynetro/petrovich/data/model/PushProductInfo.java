/*
 * Read-only holder of a product name and code; nothing in this class sets either field.
 */
package ru.cynetro.petrovich.data.model;

public class PushProductInfo {

    private String productName;
    private String productCode;


    public PushProductInfo() {
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }
}
