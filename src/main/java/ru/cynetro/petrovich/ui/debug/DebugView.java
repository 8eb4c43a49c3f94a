package ru.cynetro.petrovich.ui.debug;

/** The debug panel as its presenter sees it. */
public interface DebugView {
    void showProgress();

    void hideProgress();

    void showTokens(String apiToken, String pushToken);

    void restartApp();

    void disableSendButton();

    void setAbTestGroup(boolean value, String group);

    void setEyezonAccount(boolean debug);

    void setToolbarTitle(String title);
}
