/*
 * Request body with an installation id and a push channel, written by Gson under the annotated
 * names.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

import com.google.gson.annotations.SerializedName;

public class AzureInstallationCreateParams {

    private static final String PLATFORM_GCM = "gcm";

    /**
     * The constructor does not set this field, so every new instance starts with platform set to
     * gcm.
     */
    @SerializedName("platform")
    private String platform = PLATFORM_GCM;

    @SerializedName("installationId")
    private String installationId;

    @SerializedName("pushChannel")
    private String pushChannel;

    public AzureInstallationCreateParams(String installationId, String pushChannel) {
        this.installationId = installationId;
        this.pushChannel = pushChannel;
    }

}
