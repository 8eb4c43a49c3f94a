/*
 * Receives promo groups with a campaigns flag, progress and error states, and three ways out: a
 * product, a promo's detail, or the campaigns.
 */
package ru.cynetro.petrovich.ui.promos.promolist;

import java.util.List;

import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.model.promo.Promos;

/** The promo list as its presenter drives it. */
public interface PromosView {

    void showPromos(List<Promos> promos, boolean isCampaignsVisible);

    void showProgress();

    void showError();

    void openProduct(Product product);

    void openPromoDetail(Promo promo);

    void openCampaigns();
}
