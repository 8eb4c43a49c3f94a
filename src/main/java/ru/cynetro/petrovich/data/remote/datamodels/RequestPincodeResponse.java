/*
 * Response that carries one success flag, which is false when the key is absent.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

public class RequestPincodeResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
