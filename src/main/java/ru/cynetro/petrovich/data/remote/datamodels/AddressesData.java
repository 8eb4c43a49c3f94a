/*
 * The payload of an address list, which Gson fills from the JSON key "list". If that key is
 * absent, the initial empty list stays.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.Address;

public class AddressesData {

    @SerializedName("list")
    private List<Address> addresses = new ArrayList<>();

    public List<Address> getAddresses() {
        return addresses;
    }
}
