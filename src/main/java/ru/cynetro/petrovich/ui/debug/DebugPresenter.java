package ru.cynetro.petrovich.ui.debug;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

import ru.cynetro.petrovich.analytics.tracking.events.screens.debug.DebugTestEvent;
import ru.cynetro.petrovich.commonnetwork.data.repository.EndpointRepository;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.repository.DebugRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * The debug panel: shows the API and push tokens and the stored switches (local A/B test, Eyezon
 * account), stores the chosen server, chat account and switches, then has the app restarted on
 * them; sends one test analytics event per installation.
 */
public class DebugPresenter extends BasePresenter<DebugView> {

    private final PreferencesHelper preferencesHelper;
    private final DebugRepository debugRepository;
    private final EndpointRepository endpointRepository;
    private final AnalyticsManager analyticsManager;

    @Inject
    public DebugPresenter(PreferencesHelper preferencesHelper, DebugRepository debugRepository,
                          EndpointRepository endpointRepository, AnalyticsManager analyticsManager) {
        this.preferencesHelper = preferencesHelper;
        this.debugRepository = debugRepository;
        this.endpointRepository = endpointRepository;
        this.analyticsManager = analyticsManager;
    }

    public void loadDebugInfo() {
        view.setAbTestGroup(debugRepository.isAbTestLocalVariant(), debugRepository.getAbTestLocalGroup());
        view.setEyezonAccount(debugRepository.isEyezonAccountDebug());
        if (debugRepository.isTestAnalyticsEventSent()) view.disableSendButton();
        view.showProgress();
        // A push token that can't be had is shown as null.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (view == null) return;
            view.hideProgress();
            view.showTokens(preferencesHelper.getToken(), task.isSuccessful() ? task.getResult() : null);
        });
    }

    /** The server is stored as a base URL (ending in "/"), where the next start's API clients read it. */
    public void applySettings(String endpoint, String webimAccount, boolean isEyezonDebug, String deviceId,
                              boolean isAbTestLocal, String abTestLocalGroup) {
        endpointRepository.setEndpoint(endpoint.endsWith("/") ? endpoint : endpoint + "/");
        debugRepository.setEndpoint(endpoint);
        debugRepository.setWebimAccount(webimAccount);
        debugRepository.setIsEyezonAccountDebug(isEyezonDebug);
        debugRepository.setAbTestLocalVariant(isAbTestLocal);
        debugRepository.setAbTestLocalGroup(abTestLocalGroup);
        view.restartApp();
    }

    public void sendAnalyticsEvent() {
        analyticsManager.trackEvent(new DebugTestEvent());
        debugRepository.setTestAnalyticsEventSent();
        view.disableSendButton();
    }
}
