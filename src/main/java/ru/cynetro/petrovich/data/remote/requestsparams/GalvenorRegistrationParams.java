/*
 * Builds a nested registration body that pairs a customer with this device's app installation;
 * Gson writes each nested class as a nested JSON object under the annotated names. The Customer
 * constructor turns empty strings into null and wraps a non-empty club card in CustomFields. It
 * also adds the same three mobilepush subscriptions every time. MobileApplicationInstallation
 * fills vendor and model from Build.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GalvenorRegistrationParams {

    @SerializedName("customer")
    Customer customer;

    @SerializedName("mobileApplicationInstallation")
    MobileApplicationInstallation installation;

    public GalvenorRegistrationParams(Customer customer, MobileApplicationInstallation installation) {
        this.customer = customer;
        this.installation = installation;
    }

    public static class Customer {
        @SerializedName("area")
        Area area;

        @SerializedName("ids")
        Ids ids;

        @SerializedName("email")
        String email;

        @SerializedName("lastName")
        String lastName;

        @SerializedName("firstName")
        String firstName;

        @SerializedName("subscriptions")
        List<Subscription> subscriptionList;

        @SerializedName("customFields")
        CustomFields customFields;

        public Customer(Area area, Ids ids, String email, String lastName, String firstName, String clubCard) {
            this.area = area;
            this.ids = ids;
            // TextUtils.isEmpty treats null and an empty string alike, so both become null here,
            // and Gson by default omits null fields.
            this.email = TextUtils.isEmpty(email) ? null : email;
            this.lastName = TextUtils.isEmpty(lastName) ? null : lastName;
            this.firstName = TextUtils.isEmpty(firstName) ? null : firstName;
            // customFields is created only for a non-empty card; otherwise it stays null and is
            // omitted the same way.
            this.customFields = !TextUtils.isEmpty(clubCard) ? new CustomFields(clubCard) : null;
            // Every customer gets these three subscriptions, each opted in because Subscription
            // starts both of its flags as true.
            List<Subscription> list = new ArrayList<>();
            list.add(new Subscription("mobilepush", "PersonalOffers"));
            list.add(new Subscription("mobilepush", "PetrovichClubNews"));
            list.add(new Subscription("mobilepush", "PersonalRecomendations"));
            this.subscriptionList = list;
        }
    }

    public static class CustomFields{
        @SerializedName("clubCard")
        String clubCard;

        public CustomFields(String clubCard) {
            this.clubCard = clubCard;
        }
    }

    public static class Subscription {
        @SerializedName("pointOfContact")
        String pojntOfContact;

        @SerializedName("topic")
        String topic;

        /**
         * Both flags start true, and no constructor or setter changes them.
         */
        @SerializedName("isSubscribed")
        Boolean isSubscribed = true;

        @SerializedName("valueByDefault")
        Boolean valueByDefault = true;

        public Subscription(String pojntOfContact, String topic) {
            this.pojntOfContact = pojntOfContact;
            this.topic = topic;
        }
    }

    public static class AreaIds {
        @SerializedName("externalId")
        private String externalId;

        public AreaIds(String externalId) {
            this.externalId = externalId;
        }
    }

    /**
     * Wraps AreaIds so that the JSON nests as area.ids.externalId.
     */
    public static class Area {
        @SerializedName("ids")
        private AreaIds ids;

        public Area(AreaIds ids) {
            this.ids = ids;
        }
    }

    public static class Ids {
        /**
         * The installation id is sent under the petrovichruid key inside customer.ids.
         */
        @SerializedName("petrovichruid")
        private String installationId;

        public Ids(String installationId) {
            this.installationId = installationId;
        }
    }

    public static class MobileApplicationInstallation {
        @SerializedName("id")
        private String installationId;

        @SerializedName("model")
        private String model;

        @SerializedName("vendor")
        private String vendor;

        /**
         * Vendor and model are read from android.os.Build at construction, so they describe the
         * device the app is running on.
         */
        public MobileApplicationInstallation(String installationId) {
            this.installationId = installationId;
            this.vendor = Build.MANUFACTURER;
            this.model = Build.MODEL;
        }
    }

}
