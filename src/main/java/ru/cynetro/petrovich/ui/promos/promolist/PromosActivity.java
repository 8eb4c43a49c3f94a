/*
 * Shows the promo list in a screen of the bottom navigation, with loading, error and empty states,
 * and a campaigns button. The presenter loads promos and calls showProgress, showPromos or
 * showError, each of which sets all six views so one state fully replaces the last. The activity
 * also serves as the adapter's listener for promo clicks, product clicks, product scrolling and
 * cart analytics, and forwards each to the presenter. The presenter answers with openProduct,
 * openPromoDetail or openCampaigns.
 */
package ru.cynetro.petrovich.ui.promos.promolist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.PromoSelectedEvent;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.core.analytics.events.app.promo.PromoOpenedEvent;
import ru.cynetro.petrovich.core.analytics.events.app.promo.PromoUrlEvent;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.model.promo.Promos;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.product.MediumProductViewHolder;
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity;
import ru.cynetro.petrovich.ui.promos.campaigns.CampaignsActivity;
import ru.cynetro.petrovich.ui.promos.promodetail.PromoActivity;
import ru.cynetro.petrovich.ui.promos.promolist.adapter.PromoViewHolder;
import ru.cynetro.petrovich.ui.promos.promolist.adapter.PromosAdapter;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.util.ViewUtils;

public class PromosActivity extends BaseNavigationActivity implements PromosView, PromoViewHolder.PromoClickListener, MediumProductViewHolder.OnProductClickListener, PromoViewHolder.PromoScrollListener, AnalyticsTracker {

    @Inject
    PromosAdapter adapter;
    @Inject
    PromosPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewError)
    ErrorView viewError;
    @BindView(R.id.viewProgress)
    View viewProgress;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.buttonCampaigns)
    AppCompatButton buttonCampaigns;
    @BindView(R.id.nestedScrollViewPromos)
    NestedScrollView nestedScrollViewPromos;

    /**
     * The extra key is repeated as a literal in setupToolbar, so both strings must stay equal for
     * the back arrow flag to be read.
     */
    public static Intent createIntent(Context packageContext, boolean showBackArrow) {
        Intent intent = new Intent(packageContext, PromosActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.isShowBackArrow", showBackArrow);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // Attached before loadPromos further down, so the progress and result callbacks reach this
        // view.
        presenter.attachView(this);
        setupToolbar();
        setupRecyclerView();
        viewError.setErrorButtonRetry(this::onRetryClick);
        navigationSource = AnalyticsScreen.PROMO_LIST;
        presenter.loadPromos();
        buttonCampaigns.setOnClickListener(this::onCampaignsClick);
    }

    private void setupToolbar() {
        // The back arrow is set up only when the flag is true. getExtras is read without a null
        // check, so the activity needs an intent built by createIntent.
        if (getIntent().getExtras().getBoolean("ru.cynetro.petrovich.EXTRA.isShowBackArrow", false)) {
            ViewUtils.setupToolbar(this, toolbar);
        }
        toolbar.setTitle(R.string.promos_title);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // All four listener roles are this activity, so row events from the adapter come back into
        // the methods below.
        adapter.setPromoClickListener(this);
        adapter.setPromoScrollListener(this);
        adapter.setProductClickListener(this);
        adapter.setAnalyticsTracker(this);

        // The adapter receives the full display width in pixels, taken from the default display
        // metrics.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PromosActivity.this.adapter.setScreenWidth(displayMetrics.widthPixels);
    }

    private void onRetryClick(View v) {
        presenter.loadPromos();
    }

    private void onCampaignsClick(View v) {
        presenter.onCampaignsClicked();
    }

    /**
     * Cart events raised by the adapter's rows are passed straight to the presenter.
     */
    @Override
    public void trackEvent(CartEvent event) {
        presenter.trackEvent(event);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the presenter no longer calls into this view while it
        // is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent on every onStart, so the list screen is tracked again each time it becomes visible.
        presenter.trackEvent(new ScreenEvent(AnalyticsScreen.PROMO_LIST, getSourceScreen()));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_promos;
    }

    @Override
    public int getSelectedMenuId() {
        return 3;
    }

    /**
     * Navigation is asked for first, then a selection event and an opened event, both carrying the
     * promo title, go out in one trackEvent call.
     */
    @Override
    public void onPromoClick2(Promo promo) {
        presenter.onPromoSelected(promo);
        presenter.trackEvent(new PromoSelectedEvent(promo.getId(), promo.getTitle()),
                new PromoOpenedEvent(promo.getTitle()));
    }

    @Override
    public void onProductClick2(Product product) {
        presenter.onProductSelected(product);
    }

    @Override
    public void showPromos(List<Promos> promos, boolean isCampaignsVisible) {
        // The scroll view and list are shown even for an empty result; viewEmpty then appears as
        // well, and the adapter gets the empty list.
        nestedScrollViewPromos.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        // The campaigns button follows the presenter's flag and is fully removed from layout when
        // hidden.
        if (isCampaignsVisible) {
            buttonCampaigns.setVisibility(View.VISIBLE);
        } else {
            buttonCampaigns.setVisibility(View.GONE);
        }
        viewError.setVisibility(View.GONE);
        viewProgress.setVisibility(View.GONE);
        viewEmpty.setVisibility(promos.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.setPromos(promos);
    }

    @Override
    public void showProgress() {
        // Everything but the spinner is hidden, including the campaigns button, so it cannot be
        // tapped mid-load.
        nestedScrollViewPromos.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        buttonCampaigns.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        viewProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // Only the error view stays visible; its retry button calls loadPromos again.
        nestedScrollViewPromos.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        buttonCampaigns.setVisibility(View.GONE);
        viewError.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.GONE);
        viewProgress.setVisibility(View.GONE);
    }

    @Override
    public void openProduct(Product product) {
        // The product screen is opened with only the product's title and code.
        startActivity(ProductV2Activity.newIntent(this, product.getTitle(), product.getCode()));
    }

    @Override
    public void openPromoDetail(Promo promo) {
        // The detail screen receives the promo id and null as its third argument.
        startActivity(PromoActivity.IntentFactory.createIntent(this, promo.getId(), null));
    }

    @Override
    public void onProductsScroll(String promoId, String promoTitle) {
        // Only the promo title goes into the event sent when a promo's product row is scrolled.
        presenter.trackEvent(
                new PromoUrlEvent(promoTitle)
        );
    }

    @Override
    public void openCampaigns() {
        startActivity(CampaignsActivity.Companion.createIntent(this));
    }
}
