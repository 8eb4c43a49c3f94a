/*
 * Mutable holder describing a cart change, filled only through setters; nothing is set at
 * construction, so any field left unset stays null.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

public class ChangeCartParams {

    /**
     * Intended values for setOperation; the setter itself does not check that the string is one of
     * these three.
     */
    public static final String OPERATION_INC = "inc";
    public static final String OPERATION_DEC = "dec";
    public static final String OPERATION_SET = "set";
    private String barcode;
    private String productId;
    /**
     * Boxed Float, so an unset amount or points value stays null instead of defaulting to 0.
     */
    private Float amount;
    private Float points;
    private String operation;
    private String nfcCode;
    private String   inn;

    public Float getAmount() {
        return amount;
    }

    public String getInn() {
        return inn;
    }

    public String getOperation() {
        return operation;
    }

    public Float getPoints() {
        return points;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public void setNfcCode(String nfcCode) {
        this.nfcCode = nfcCode;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }


    public void setPoints(Float points) {
        this.points = points;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
