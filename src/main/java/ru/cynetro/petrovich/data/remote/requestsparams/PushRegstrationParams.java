/*
 * Holds an installation id, with the os field set to android by the constructor.
 */
package ru.cynetro.petrovich.data.remote.requestsparams;

public class PushRegstrationParams {
    private String installationId;
    private String os;

    public PushRegstrationParams(String installationId) {
        this.installationId = installationId;
        this.os = "android";
    }
}
