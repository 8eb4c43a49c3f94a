/*
 * Request body listing contacts to delete under the contacts key; each entry pairs an id with a
 * foreign flag.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeleteContactsParams {
    @SerializedName("contacts")
    private List<ContactDeleteItem> contacts = new ArrayList<>();

    public DeleteContactsParams(List<ContactDeleteItem> contacts) {
        this.contacts = contacts;
    }

    public static class ContactDeleteItem {
        private String id;
        /**
         * Boxed Boolean, so isForeign can be null as well as true or false.
         */
        private Boolean isForeign;

        public ContactDeleteItem(String id, Boolean isForeign) {
            this.id = id;
            this.isForeign = isForeign;
        }
    }
}
