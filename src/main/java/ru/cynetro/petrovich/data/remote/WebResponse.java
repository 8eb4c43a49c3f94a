package ru.cynetro.petrovich.data.remote;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's envelope: the answer's payload under "data".
 */
public class WebResponse<T> {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }
}
