/*
 * Response wrapper that holds a single barcode, read as a long number.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

public class BarcodeData {

    private long barcode;

    public long getBarcode() {
        return barcode;
    }
}
