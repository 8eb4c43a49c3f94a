/*
 * Holds the installationId, hubName and connectionString strings. Each one is bound to the JSON
 * key of the same name.
 */
package ru.cynetro.petrovich.data.remote.datamodels;

import com.google.gson.annotations.SerializedName;

public class GalvenorRegistrationData {

    @SerializedName("installationId")
    String installationId;

    @SerializedName("hubName")
    String hubName;

    @SerializedName("connectionString")
    String connectionString;

    public String getConnectionString() {
        return connectionString;
    }

    public String getHubName() {
        return hubName;
    }

    public String getInstallationId() {
        return installationId;
    }

    /**
     * Leaves all three fields null so Gson can fill them from JSON. The three-argument constructor
     * sets them directly in code.
     */
    public GalvenorRegistrationData() {
    }

    public GalvenorRegistrationData(String installationId, String hubName, String connectionString) {
        this.installationId = installationId;
        this.hubName = hubName;
        this.connectionString = connectionString;
    }
}
