/*
 * Loads the promo groups on each call and hands them to the view together with whether a user
 * token is stored, which the view receives as its campaigns flag. Taps from the list go straight
 * to the view's matching navigation method, but only while a view is attached. Analytics events
 * are forwarded one by one.
 */
package ru.cynetro.petrovich.ui.promos.promolist;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.repository.PromosRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * Loads the promos with their products; the user's campaigns are offered to a signed-in user
 * only (they are the user's own). Opens what the list's rows pick.
 */
public class PromosPresenter extends BasePresenter<PromosView> {

    private final PromosRepository promosRepository;
    private final PreferencesHelper preferencesHelper;
    private final AnalyticsManager analyticsManager;

    @Inject
    public PromosPresenter(PromosRepository promosRepository, PreferencesHelper preferencesHelper, AnalyticsManager analyticsManager) {
        this.promosRepository = promosRepository;
        this.preferencesHelper = preferencesHelper;
        this.analyticsManager = analyticsManager;
    }

    public void loadPromos() {
        view.showProgress();
        subscribe(promosRepository.getPromos(), promos -> {
            // The token is read when the answer arrives, not when the request starts, so a sign-in
            // in between is counted.
            if (view != null) view.showPromos(promos, preferencesHelper.isHasUserToken());
        }, error -> {
            if (view != null) view.showError();
        });
    }

    public void onPromoSelected(Promo promo) {
        if (view != null) view.openPromoDetail(promo);
    }

    public void onProductSelected(Product product) {
        if (view != null) view.openProduct(product);
    }

    public void onCampaignsClicked() {
        if (view != null) view.openCampaigns();
    }

    /**
     * Sends each event in the order given; called with no events it sends none.
     */
    public void trackEvent(BaseAnalyticsEvent... events) {
        for (BaseAnalyticsEvent event : events) {
            analyticsManager.trackEvent(event);
        }
    }
}
