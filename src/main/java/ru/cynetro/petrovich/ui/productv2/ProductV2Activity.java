/*
 * Shows one product's card. The activity reads either a parcelled Product or a code-and-title pair
 * (plus an optional push model) from its Intent and hands them to ProductV2Presenter in
 * setupViews. It then draws whatever the presenter pushes back through the ProductV2View
 * callbacks, such as showProduct, showError and showAssocProducts. Cart contents arrive from
 * CartPresenter2 through setCartItems, and every price or unit-info refresh reads the amount from
 * that cached list. ProductViewHolder owns the price and cart controls and reports clicks back
 * here, and they are forwarded to one of the two presenters. Both presenters are attached in
 * setupContent and detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.productv2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import me.relex.circleindicator.CircleIndicator;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.AssocBundle;
import ru.cynetro.petrovich.data.model.BasesRemains;
import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.ProductAvailability;
import ru.cynetro.petrovich.data.model.ProductDeliveryInfo;
import ru.cynetro.petrovich.data.model.ProductPickupInfo;
import ru.cynetro.petrovich.data.model.RemainsSupplyWay;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.SupplyWayDeliveryType;
import ru.cynetro.petrovich.data.model.cart.CartItemDb;
import ru.cynetro.petrovich.data.model.cart.SmallCart;
import ru.cynetro.petrovich.data.model.eyezon.EyezonPushModel;
import ru.cynetro.petrovich.data.model.kits.AlnoBex;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.remoteconfig.abtest.productcard.ProductFirebaseConfig;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.core.metrics.model.analytics.events.AssocBundleEvent;
import ru.cynetro.petrovich.core.metrics.model.analytics.events.PhotosEvent;
import ru.cynetro.petrovich.core.metrics.model.analytics.events.PickupRemainsEvent;
import ru.cynetro.petrovich.core.metrics.model.analytics.events.PromoEvent;
import ru.cynetro.petrovich.core.metrics.model.analytics.events.SpecialTermEvent;
import ru.cynetro.petrovich.core.metrics.model.analytics.events.UnitSwitchEvent;
import ru.cynetro.petrovich.core.reporting.model.ProductViewEvent;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.extensions.AmountFormatter;
import ru.cynetro.petrovich.utils.DateUtils;
import ru.cynetro.petrovich.extensions.ProductEventMapper;
import ru.cynetro.petrovich.util.PriceFormatter;
import ru.cynetro.petrovich.util.MarginItemDecoration;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.util.DialogUtils;
import logging.ErrorLogger;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.cart.CartListener;
import ru.cynetro.petrovich.ui.cart.CartPresenter2;
import ru.cynetro.petrovich.ui.catalogcategory.CatalogCategoryActivity;
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder;
import ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity;
import ru.cynetro.petrovich.ui.estimates.addtoestimate.FlatEstimatesActivity;
import ru.cynetro.petrovich.ui.home.MainActivity;
import ru.cynetro.petrovich.ui.home.decoration.KitsItemDecoration;
import ru.cynetro.petrovich.ui.photosfullscreen.PhotoActivity;
import ru.cynetro.petrovich.ui.product.SimilarProductsAdapter;
import ru.cynetro.petrovich.ui.product.ProductImagesAdapter;
import ru.cynetro.petrovich.ui.productv2.descriptionproperties.DescriptionPropertiesActivity;
import ru.cynetro.petrovich.ui.productv2.details.ProductDetailsActivity;
import ru.cynetro.petrovich.ui.productv2.adapters.AssocCategoriesAdapter;
import ru.cynetro.petrovich.ui.productv2.adapters.KitsAdapter;
import ru.cynetro.petrovich.ui.productv2.kitdetails.KitDetailsActivity;
import ru.cynetro.petrovich.ui.reviews.ReviewsActivity;
import ru.cynetro.petrovich.ui.start.differentstart.DifferentStartActivity;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class ProductV2Activity extends BaseNavigationActivity implements ProductV2View, ProductViewHolder.ServiceUnitListener, CartListener,
        ProductViewHolder.CartActionListener, ProductImagesAdapter.ProductImageListener, SpecialTermsAdapter.Listener, AnalyticsTracker {

    /**
     * Drives loading, navigation, favorites and analytics; it is attached in setupContent before
     * readIntentExtras and setupViews call into it, so its callbacks always find this view.
     */
    @Inject
    ProductV2Presenter presenter;
    /**
     * Handles cart reads and amount changes for this screen; the items it loads come back through
     * setCartItems and are cached in cartItems.
     */
    @Inject
    CartPresenter2 cartPresenter4;
    @Inject
    ProductImagesAdapter imageAdapter;
    @Inject
    KitsAdapter kitsAdapter;
    @Inject
    SpecialTermsAdapter specialTermsAdapter;
    /**
     * Read by both chooseLayout and setupV2Buttons, so the inflated layout and the button styling
     * always follow the same screen version value.
     */
    @Inject
    ProductFirebaseConfig firebaseConfig;
    @Inject
    AssocCategoriesAdapter assocCategoriesAdapter;
    /**
     * showProduct replaces this injected instance with a fresh SimilarProductsAdapter whenever the
     * product has assoc bundles; showAssocProducts and showAssocProductsError then act on the new
     * one.
     */
    @Inject
    SimilarProductsAdapter assocProductsAdapter;

    @BindView(R.id.buttonSuggestionOk)
    Button buttonSuggestionOk;
    @BindView(R.id.viewPagerProductImage)
    ViewPager viewPagerProductImage;
    @BindView(R.id.textViewProductTitle)
    TextView textViewProductTitle;
    /**
     * Null-checked in showProduct; when it is null, the category divider hides if the product has
     * no special terms.
     */
    @BindView(R.id.textViewProductCategory)
    TextView textViewProductCategory;
    @BindView(R.id.textViewProductCategoryTitle)
    TextView textViewProductCategoryTitle;
    @BindView(R.id.imageViewProductPickupRemain)
    ImageView imageViewProductPickupRemain;
    @BindView(R.id.textViewProductDescription)
    TextView textViewProductDescription;
    @BindView(R.id.textViewProductDetails)
    TextView textViewProductDetails;
    @BindView(R.id.textViewProductReviews)
    TextView textViewProductReviews;
    /**
     * Null-checked in showProduct; when present, it is visible only while the product has zero
     * reviews.
     */
    @BindView(R.id.textViewLeftReview)
    TextView textViewLeftReview;
    /**
     * When this block exists, setupViews puts the reviews click on it; otherwise the click goes on
     * the reviews count text.
     */
    @BindView(R.id.layoutReviewsBlock)
    ViewGroup layoutReviewsBlock;
    @BindView(R.id.viewProgress)
    View viewLoading;
    @BindView(R.id.viewError)
    ErrorView viewError;
    @BindView(R.id.viewData)
    View viewData;
    @BindView(R.id.viewRemainsContainer)
    ViewGroup viewRemainsContainer;
    @BindView(R.id.linearLayoutNotAvailable)
    LinearLayout linearLayoutNotAvailable;
    @BindView(R.id.linearLayoutDelivery)
    LinearLayout linearLayoutDelivery;
    @BindView(R.id.linearLayoutPickup)
    LinearLayout linearLayoutPickup;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.scrollingPagerIndicator)
    ScrollingPagerIndicator scrollingPagerIndicator;
    @BindView(R.id.viewPagerKits)
    ViewPager2 viewPagerKits;
    @BindView(R.id.viewProductDivider2)
    View viewProductCategoryDivider;
    @BindView(R.id.viewProductDivider4)
    View viewProductDivider4;
    @BindView(R.id.viewProductDivider6)
    View viewProductDetailDivider;
    @BindView(R.id.textViewDeliveryDescription)
    AppCompatTextView textViewDeliveryDescription;
    @BindView(R.id.textViewPickupDescription)
    AppCompatTextView textViewPickupDescription;
    @BindView(R.id.textViewErrorMessage)
    AppCompatTextView textViewErrorMessage;
    @BindView(R.id.coordinatorLayout)
    ViewGroup viewRoot;
    @BindView(R.id.linearLayoutKitsContainer)
    LinearLayoutCompat linearLayoutKitsContainer;
    @BindView(R.id.linearLayoutAssocBundlesContainer)
    LinearLayoutCompat linearLayoutAssocBundlesContainer;
    @BindView(R.id.recyclerViewAssocBundlesCategories)
    RecyclerView recyclerViewAssocBundlesCategories;
    @BindView(R.id.recyclerViewAssocBundlesProducts)
    RecyclerView recyclerViewAssocBundlesProducts;
    @BindView(R.id.linearLayoutPickupRemains)
    LinearLayoutCompat linearLayoutPickupRemains;
    @BindView(R.id.buttonRetryAssocBundleProducts)
    Button buttonRetryAssocBundleProducts;
    @BindView(R.id.layoutPickupHeader)
    ViewGroup layoutPickupHeader;
    @BindView(R.id.dividerCard)
    View dividerCard;
    @BindView(R.id.dividerNoCard)
    View dividerNoCard;
    @BindView(R.id.viewSuggestion)
    ViewGroup layoutSuggestion;
    @BindView(R.id.layoutNoCardPriceSuggestion)
    ViewGroup layoutNoCardPriceSuggestion;
    @BindView(R.id.layoutCardPriceSuggestion)
    ViewGroup layoutCardPriceSuggestion;
    @BindView(R.id.layoutPriceSuggestion)
    ViewGroup layoutPriceSuggestion;
    @BindView(R.id.textViewNoCardSuggestion)
    TextView textViewNoCardSuggestion;
    @BindView(R.id.textViewCardSuggestion)
    TextView textViewCardSuggestion;
    @BindView(R.id.layoutSpecialTermOrService)
    ViewGroup layoutSpecialTermOrService;
    @BindView(R.id.viewPagerSpecialTermOrService)
    ViewPager viewPagerSpecialTermOrService;
    @BindView(R.id.pagerSpecialTermOrServiceIndicator)
    CircleIndicator pagerSpecialTermOrServiceIndicator;
    @BindView(R.id.textViewProductPriceSuggestion)
    TextView textViewProductPrice;
    /**
     * Its children are switched by index: 0 in showAssocBundlesProducts, 1 in
     * showAssocProductsList and 2 in showAssocProductsError, so the layout's child order must
     * match these numbers.
     */
    @BindView(R.id.viewFlipperAssocBundlesProducts)
    ViewFlipper viewFlipperAssocBundlesProducts;
    @BindView(R.id.textViewRetail)
    TextView textViewReatil;
    @BindView(R.id.textViewProductPriceByCardSuggestion)
    TextView textViewProductPriceByCard;
    @BindView(R.id.textViewProductRemainTotal)
    AppCompatTextView textViewProductRemainTotal;
    @BindView(R.id.frameLayoutVideoConsultationButton)
    FrameLayout frameLayoutVideoConsultationButton;
    @BindView(R.id.textViewUnitInfoTitle)
    TextView textViewUnitInfo;
    @BindView(R.id.textViewSoldByUnit)
    TextView textViewSoldByUnit;
    @BindView(R.id.viewProductDividerUnitInfo)
    View viewProductDividerUnitInfo;
    @BindView(R.id.imageViewAttention)
    ImageView imageViewAttention;
    @BindView(R.id.viewUnitHolder)
    ViewGroup unitViewHolder;
    @BindView(R.id.textViewAddToEstimate)
    AppCompatTextView textViewAddToEstimate;
    @BindView(R.id.textViewProductBonus)
    TextView textViewProductBonus;
    @BindView(R.id.textViewProductSpecialServicesTitle)
    TextView textViewProductSpecialServicesTitle;

    /**
     * Created in setupViews over viewRoot with this activity as every listener; updatePrices,
     * showProduct, onUnitSwitched and setupV2Buttons all use it, so none of them may run before
     * setupViews.
     */
    private ProductViewHolder productViewHolder;

    /**
     * Assigned only in setupMenu, which runs from showProduct; setFavorite and setNotFavorite
     * change its icon, so they depend on showProduct having run first.
     */
    private MenuItem favoritesMenuItem;

    private String productCode;
    private String productTitle;
    /**
     * The unit last chosen in onUnitSwitched; showProduct binds the holder with it, so a reload
     * keeps the unit the user picked.
     */
    private boolean useAlternateUnit = false;
    /**
     * Set by showCardPrice and showNoCardPrice, and passed to every holder bind to pick between
     * the card and no-card price.
     */
    private boolean byCard = false;
    /**
     * The favorite state shown in the menu right now, sent to the presenter on each favorites
     * click.
     */
    private boolean favorite = false;
    /**
     * The favorite state at the last broadcast or load; refreshFavorite restores the icon from it.
     */
    private boolean wasFavorite = false;
    /**
     * Records whether the bottom cart was showing when the special-terms overlay opened, so
     * hideSpecialTerms brings it back only in that case.
     */
    private boolean cartWasVisible = false;
    private EyezonPushModel eyezonPushModel;
    /**
     * Null until the cart presenter delivers items; getCartAmount treats null as an empty cart and
     * returns 0.
     */
    private List<CartItemDb> cartItems;

    /**
     * Comes from the Intent parcel when launched with a Product, and otherwise stays null until
     * showProduct sets it.
     */
    private Product product;

    /**
     * Builds a code-and-title launch; readIntentExtras throws if either extra is null on arrival.
     */
    public static Intent newIntent(Context context, String productTitle, String productId) {
        Intent i = new Intent(context, ProductV2Activity.class);
        i.putExtra("ru.cynetro.petrovich.EXTRA.productCode", productId);
        i.putExtra("ru.cynetro.petrovich.EXTRA.productTitle", productTitle);
        return i;
    }

    /**
     * Same as newIntent plus the push model, which readIntentExtras stores for presenter.init and
     * for retry loads.
     */
    public static Intent newIntentWithPush(Context context, String productTitle, String productId, EyezonPushModel pushModel) {
        Intent i = new Intent(context, ProductV2Activity.class);
        i.putExtra("ru.cynetro.petrovich.EXTRA.productCode", productId);
        i.putExtra("ru.cynetro.petrovich.EXTRA.productTitle", productTitle);
        i.putExtra("ru.cynetro.petrovich.EXTRA.eyezonPushModel", pushModel);
        return i;
    }

    /**
     * Carries the whole Product; readIntentExtras takes productCode from it, and productTitle
     * stays null for this kind of launch.
     */
    public static Intent newIntentForProduct(Context context, Product product) {
        Intent i = new Intent(context, ProductV2Activity.class);
        i.putExtra("ru.cynetro.petrovich.EXTRA.product", product);
        return i;
    }

    /**
     * Adds SEE_ALSO as the source-screen extra; openSeeAlso uses this to open a related product as
     * a new instance of this screen.
     */
    public static Intent newIntentFromSeeAlso(Context context, String productTitle, String productId) {
        Intent i = new Intent(context, ProductV2Activity.class);
        i.putExtra("ru.cynetro.petrovich.EXTRA.productCode", productId);
        i.putExtra("ru.cynetro.petrovich.EXTRA.productTitle", productTitle);
        i.putExtra("ru.cynetro.petrovich.EXTRA.sourceScreen", AnalyticsScreen.SEE_ALSO);
        return i;
    }

    /**
     * NEW_TASK combined with CLEAR_TASK drops the entire back stack before the start screen opens,
     * and finish closes this card as well.
     */
    @Override
    public void openDifferentStart() {
        final Intent intent = DifferentStartActivity.createIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void trackEvent(CartEvent event) {
        presenter.trackEvent(event);
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        toolbar.setTitle(toolbarTitle);
    }

    /**
     * There are three cases. As the task root there is nothing behind this screen, so MainActivity
     * is started before finishing. With the special-terms overlay visible, the close goes to the
     * presenter instead of leaving. Otherwise the activity just finishes.
     */
    @Override
    public void closeScreen() {
        if (isTaskRoot()) {
            startActivity(MainActivity.createIntent(this));
            finish();
        } else if (layoutSpecialTermOrService.getVisibility() == View.VISIBLE) {
            presenter.onCloseClick();
        } else {
            finish();
        }
    }

    private void onVideoConsultationClicked(View view) {
        presenter.onVideoConsultationClick(product);
    }

    private void showUnitInfo() {
        textViewUnitInfo.setVisibility(View.VISIBLE);
        textViewSoldByUnit.setVisibility(View.VISIBLE);
        imageViewAttention.setVisibility(View.VISIBLE);
        viewProductDividerUnitInfo.setVisibility(View.VISIBLE);
    }

    /**
     * The null guard covers setCartItems arriving before any product exists, as happens on a
     * code-and-title launch while the product is still loading.
     */
    private void updatePrices(Product product) {
        if (product == null) {
            return;
        }
        productViewHolder.bindCartControls(0, getCartAmount(product), byCard, product);
        updateUnitInfo(product);
    }

    /**
     * Acts only when both unit titles exist and differ, and otherwise leaves the unit-info views
     * as they were. With an alternate unit and a non-zero cart amount it shows both conversions:
     * unit ratio 1, alternate ratio 0.5 and 4 in the cart give "4 <unit> = 2 <alt unit>".
     */
    private void updateUnitInfo(Product product) {
        if (product.getUnitTitleAlt() != null && product.getUnitTitle() != null && !product.getUnitTitle().equals(product.getUnitTitleAlt())) {
            if (product.isHasAlternateUnit()) {
                if (getCartAmount(product) == 0) {
                    hideUnitInfo();
                } else {
                    showUnitInfo();
                    float countInCart = getCartAmount(product);
                    // The "0.###" pattern keeps at most three decimals and drops trailing zeros,
                    // and US symbols force a dot separator, so 2.5 × 3 prints as 7.5 and 1/3
                    // prints as 0.333.
                    textViewUnitInfo.setText(String.format(Locale.US, "%1$s %2$s = %3$s %4$s",
                            new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US)).format(product.getUnitRatio() * countInCart), product.getUnitTitle(),
                            new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US)).format(product.getAlternateUnitConvertRatio() * countInCart), product.getUnitTitleAlt()));
                }

            } else {
                hideUnitInfo();
            }
        }
    }

    @Override
    protected int getQsgLayoutId() {
        return R.layout.view_product_qsg_suggestion;
    }

    @Override
    public void onCloseSuggestion() {
        presenter.onCloseClick();
    }

    @Override
    public void openEstimates() {
        startActivity(FlatEstimatesActivity.Companion.createIntent(this, product));
    }

    @Override
    public void onAmountClick(Product product, int index, float unit) {
        // The dialog starts from the cached cart amount rather than the holder's unit argument,
        // and the confirmed quantity goes to applyAmountChange together with the amount read at
        // that moment.
        Dialog dialog = DialogUtils.createAmountDialog(this, getCartAmount(product), product.isUnitFloat(), quantity -> applyAmountChange(product, getCartAmount(product), quantity));
        // The soft keyboard is forced open only for fractional units; getWindow can return null,
        // hence the check.
        if (dialog.getWindow() != null && product.isUnitFloat()) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    @Override
    public void openPhotos(ArrayList<String> photos, int position) {
        // Request code 10001 is matched in onActivityResult, which scrolls the image pager to the
        // photo last viewed full screen.
        startActivityForResult(PhotoActivity.createIntent(this, photos, position), 10001);
        presenter.trackEvent(new PhotosEvent());
    }

    @Override
    public void setNotFavorite() {
        favorite = false;
        favoritesMenuItem.setIcon(R.drawable.ic_favorites);
    }

    @Override
    public void openKitDetails(AlnoBex kit) {
        startActivity(KitDetailsActivity.Companion.createIntent(this, kit));
    }

    /**
     * Reverses showSpecialTerms: it hides the overlay, restores the bottom cart only if it was
     * visible before, and makes the floating buttons opaque again.
     */
    @Override
    public void hideSpecialTerms() {
        layoutSpecialTermOrService.setVisibility(View.GONE);

        if (cartWasVisible) {
            cartWasVisible = false;
            viewBottomCart.setVisibility(View.VISIBLE);
        }

        fabLayout.setAlpha(1f);
    }

    @Override
    public void showAddToEstimate() {
        textViewAddToEstimate.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAssocBundlesProducts() {
        // Child 0 of the assoc products flipper; see the flipper field for the index order.
        viewFlipperAssocBundlesProducts.setDisplayedChild(0);
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent()
                .inject(this);
    }

    @Override
    public void showNoCardPrice(Product product) {
        byCard = false;
        updatePrices(product);
    }

    /**
     * Puts the icon back to the last broadcast or loaded state, discarding any local change not
     * yet committed by sendFavoriteBroadcast.
     */
    @Override
    public void refreshFavorite() {
        if (wasFavorite) {
            setFavorite();
        } else {
            setNotFavorite();
        }
    }

    /**
     * Shows the price suggestion overlay. Prices come from priceAlt when the product has an
     * alternate unit, and the bubble is positioned once the views have been measured.
     */
    @Override
    public void showSuggestion(Product product) {
        layoutSuggestion.setVisibility(View.VISIBLE);

        if (product.isHasAlternateUnit()) {
            PriceFormatter.setFormattedPrice(textViewProductPriceByCard, product.getPriceAlt().getGold());
            PriceFormatter.setFormattedPrice(textViewProductPrice, product.getPriceAlt().getRetail());
        } else {
            PriceFormatter.setFormattedPrice(textViewProductPriceByCard, product.getPrice().getGold());
            PriceFormatter.setFormattedPrice(textViewProductPrice, product.getPrice().getRetail());
        }

        // Positioning needs measured sizes, so it runs in a pre-draw listener that removes itself
        // after one pass and returns false, which skips the frame that would have been drawn with
        // the old positions.
        viewRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                View selectedView = findViewById(R.id.textViewProductPriceByCardInfo);
                // xPos lines the bubble up with the card-price info view: that view's x inside
                // unitViewHolder, plus the holder's x, less the card suggestion layout's own x.
                float xPos = (unitViewHolder.getX() + selectedView.getX()) - layoutCardPriceSuggestion.getX();
                layoutPriceSuggestion.setX(xPos);
                // Negating a negative value shifts the no-card layout 1 dp to the right.
                layoutNoCardPriceSuggestion.setTranslationX(-ViewUtils.dpToPx(-1));
                // The width shrinks by xPos and a further 8 dp, so the bubble ends 8 dp before the
                // measured right edge it started from.
                layoutPriceSuggestion.getLayoutParams().width = (int) (layoutPriceSuggestion.getMeasuredWidth() - xPos - ViewUtils.dpToPx(8));
                double titleHeight = textViewCardSuggestion.getMeasuredHeight() + layoutCardPriceSuggestion.getMeasuredHeight();
                // titleMargin is 2.4 title heights. A 20 px title text plus a 30 px price layout
                // gives titleHeight 50 and titleMargin 120, and the top margin set below becomes
                // 120 - 85 = 35.
                int titleMargin = (int) (titleHeight * 2.4);
                int toolbarHeight = toolbar.getMeasuredHeight();
                // Places the bubble relative to the unit holder inside the scroll view, lifted by
                // titleMargin and lowered by the heights of the card price and retail texts.
                layoutPriceSuggestion.setY(scrollView.getY() + unitViewHolder.getY() - titleMargin + textViewProductPriceByCard.getMeasuredHeight() + textViewReatil.getMeasuredHeight());
                ((RelativeLayout.LayoutParams) textViewCardSuggestion.getLayoutParams()).topMargin = titleMargin - (int) (titleHeight * 1.7);
                ((RelativeLayout.LayoutParams) layoutNoCardPriceSuggestion.getLayoutParams()).bottomMargin = (layoutPriceSuggestion.getMeasuredHeight() - titleMargin) - toolbarHeight;
                ((RelativeLayout.LayoutParams) layoutCardPriceSuggestion.getLayoutParams()).bottomMargin = (layoutPriceSuggestion.getMeasuredHeight() - titleMargin) - toolbarHeight;

                // The layout params were edited in place, so each changed view must request a
                // layout before the new margins and width take effect.
                layoutPriceSuggestion.requestLayout();
                layoutCardPriceSuggestion.requestLayout();
                layoutNoCardPriceSuggestion.requestLayout();
                textViewNoCardSuggestion.requestLayout();
                textViewCardSuggestion.requestLayout();

                // The fades are staggered: card divider at 0 ms, card text at 200 ms, no-card
                // divider at 300 ms and no-card text at 500 ms, each lasting 300 ms.
                dividerCard.setAlpha(0f);
                dividerCard.animate().alpha(1f).setDuration(300L).start();

                dividerNoCard.setAlpha(0f);
                dividerNoCard.animate().alpha(1f).setDuration(300L).setStartDelay(300L).start();

                textViewNoCardSuggestion.setAlpha(0f);
                textViewNoCardSuggestion.animate().alpha(1f).setDuration(300L).setStartDelay(500L);

                textViewCardSuggestion.setAlpha(0f);
                textViewCardSuggestion.animate().alpha(1f).setDuration(300L).setStartDelay(200L);

                viewRoot.getViewTreeObserver().removeOnPreDrawListener(this);

                return false;
            }
        });
        // The navigation drawer stays locked closed while the overlay is up; hideSuggestion
        // unlocks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void setFavorite() {
        favorite = true;
        favoritesMenuItem.setIcon(R.drawable.ic_added_to_favorites);
    }

    @Override
    public void hideSuggestion() {
        layoutSuggestion.setVisibility(View.GONE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * The base class handles opening the promo; this override only adds the promo title to
     * analytics.
     */
    @Override
    public void onPromoClick(Promo promo) {
        super.onPromoClick(promo);
        presenter.trackEvent(new PromoEvent(promo.getTitle()));
    }

    /**
     * Collapsing fades the panel to 0 and sets GONE only in onAnimationEnd, so the panel stays
     * laid out during the fade. Expanding clears that listener first; otherwise the listener left
     * on the shared animator would hide the panel at the end of the expand. The arrow turns to
     * 180° when collapsed and back to 0° when open, and only expanding is tracked.
     */
    @Override
    public void togglePickupRemains() {
        if (linearLayoutPickupRemains.getVisibility() == View.VISIBLE) {
            linearLayoutPickupRemains.animate().translationY(0f).alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    linearLayoutPickupRemains.setVisibility(View.GONE);
                }
            });
            imageViewProductPickupRemain.animate().rotation(180f).start();
        } else {
            linearLayoutPickupRemains.setVisibility(View.VISIBLE);
            linearLayoutPickupRemains.setAlpha(0f);
            linearLayoutPickupRemains.animate().translationY(0f).alpha(1f).setListener(null);
            imageViewProductPickupRemain.animate().rotation(0f).start();
            presenter.trackEvent(new PickupRemainsEvent());
        }
    }

    @Override
    public void onAmountChanged(Product product, float oldAmount, float newAmount) {
        cartPresenter4.changeAmount(product, oldAmount, newAmount, AnalyticsScreen.PRODUCT);
    }

    /**
     * Commits the current favorite state as wasFavorite, then broadcasts the delete or add action
     * with the product code.
     */
    @Override
    public void sendFavoriteBroadcast() {
        wasFavorite = favorite;

        if (!wasFavorite) {
            Intent favoriteDelete = new Intent();
            favoriteDelete.putExtra("ru.cynetro.petrovich.EXTRA.productId", product.getCode());
            favoriteDelete.setAction("ru.cynetro.petrovich.ACTION.favoriteDelete");
            sendBroadcast(favoriteDelete);
        } else {
            Intent favoriteAdd = new Intent();
            favoriteAdd.putExtra("ru.cynetro.petrovich.EXTRA.productId", product.getCode());
            favoriteAdd.setAction("ru.cynetro.petrovich.ACTION.favoriteAdd");
            sendBroadcast(favoriteAdd);
        }
    }

    /**
     * Scrolls back to the start so a newly chosen bundle's products are not shown from the
     * previous scroll offset.
     */
    @Override
    public void showAssocProducts(List<Product> products) {
        recyclerViewAssocBundlesProducts.scrollToPosition(0);
        assocProductsAdapter.setProducts(products);
    }

    @Override
    public void showLoading() {
        viewData.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        viewLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCardPrice(Product product) {
        byCard = true;
        updatePrices(product);
    }

    @Override
    public void showVideoConsultation() {
        frameLayoutVideoConsultationButton.setVisibility(View.VISIBLE);
        frameLayoutVideoConsultationButton.setOnClickListener(view -> onVideoConsultationClicked(view));
    }

    @Override
    public void openReviews() {
        startActivity(ReviewsActivity.createIntent(this, product.getCode()));
    }

    /**
     * Each cart update rebinds the prices, because the holder's cart controls and the unit-info
     * line both read from this list.
     */
    @Override
    public void setCartItems(List<CartItemDb> cartItems) {
        this.cartItems = cartItems;
        updatePrices(product);
    }

    /**
     * Order matters. The presenters attach first so that calls made during setupViews reach a
     * view. readIntentExtras fills product, productCode and productTitle before setupViews passes
     * them to presenter.init. setupV2Buttons needs the holder that setupViews creates.
     */
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        presenter.attachView(this);
        cartPresenter4.attachView(this);
        readIntentExtras();
        setupViews();
        setupV2Buttons();
    }

    /**
     * Delegates to chooseLayout so the config's screen version picks between the two product
     * layouts.
     */
    @Override
    public int getContentLayoutId() {
        return chooseLayout();
    }

    @Override
    public void setSpecialTermsMargin(int margin) {
        viewPagerSpecialTermOrService.setPageMargin(margin);
    }

    @Override
    public void openSeeAlso(Product product) {
        startActivity(newIntentFromSeeAlso(this, product.getTitle(), product.getCode()));
    }

    /**
     * A null or empty message falls back to the generic network error string, because
     * TextUtils.isEmpty accepts null.
     */
    @Override
    public void showError(String error) {
        viewData.setVisibility(View.GONE);
        viewError.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(error)) {
            viewError.setErrorMessage(error);
        } else {
            viewError.setErrorMessage(R.string.error_network_message);
        }
    }

    /**
     * An empty list leaves the kits container's visibility as it was instead of hiding it.
     */
    @Override
    public void showKits(List<AlnoBex> kits) {
        if (!kits.isEmpty()) {
            linearLayoutKitsContainer.setVisibility(View.VISIBLE);
            kitsAdapter.setKits(kits);
        }
    }

    @Override
    public void openCategory(Category category) {
        startActivity(CatalogCategoryActivity.newCategoryIntent(this, category, AnalyticsScreen.PRODUCT));
    }

    @Override
    public void onAddToCart(Product product, int index, float unit) {
        cartPresenter4.addToCart(product, AnalyticsScreen.PRODUCT, unit);
    }

    @Override
    public void hideVideoConsultation() {
        frameLayoutVideoConsultationButton.setVisibility(View.GONE);
    }

    /**
     * Called by the presenter with loaded data; it stores the product, tracks a view event on
     * every call, and fills each block of the card.
     */
    @Override
    public void showProduct(Product product, boolean doShowFavorites, String basesForDeliveryPickup) {
        this.product = product;
        presenter.trackEvent(new ProductViewEvent(ProductEventMapper.map(product)));

        viewData.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);

        setupMenu(doShowFavorites);
        textViewProductTitle.setText(product.getTitle());

        // The first space-separated token of the bonus text is parsed as the count, so "150
        // bonuses" gives 150; a non-numeric token is logged and leaves 0, which hides the label.
        int bonus = 0;
        if (product.getBonus() != null) {
            String[] bonusInfo = product.getBonus().split(" ");
            try {
                bonus = Integer.valueOf(bonusInfo[0]);
            } catch (NumberFormatException e) {
                timber.log.Timber.e(e);
            }
        }
        if (bonus > 0) {
            textViewProductBonus.setVisibility(View.VISIBLE);
            SpannableString text = new SpannableString(getResources().getQuantityString(R.plurals.product_bonuses, bonus, bonus));
            // The 1.6× span covers the count's digits plus one more character, so a bonus of 150
            // enlarges the first 4 characters of the plural string.
            text.setSpan(new RelativeSizeSpan(1.6f), 0, String.valueOf(bonus).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewProductBonus.setText(text);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
            // bonus.
            textViewProductBonus.setVisibility(View.INVISIBLE);
        }

        productViewHolder.bindProductReadOnly(product, useAlternateUnit, byCard, getCartAmount(product));

        // With no image list, the single main image becomes a one-item list so the pager still has
        // a page; the dots indicator is hidden only when the list holds exactly one image.
        if (product.getImages() != null && !product.getImages().isEmpty()) {
            imageAdapter.setImages(product.getImages());

            if (product.getImages().size() == 1) {
                scrollingPagerIndicator.setVisibility(View.INVISIBLE);
            }
        } else {
            List<String> placeholder = new ArrayList<>();
            placeholder.add(product.getImage());
            imageAdapter.setImages(placeholder);
        }

        List<SpecialTermAndService> specialTermsAndServices = product.getSpecialTermsAndServices();

        // Divider rules: with a section and no category title view, the divider hides when there
        // are no special terms. Without a section, it shows only if special terms exist. Both
        // branches call size() on the special-terms list.
        if (product.getSection() != null) {
            textViewProductCategory.setVisibility(View.VISIBLE);

            if (textViewProductCategoryTitle != null) {
                textViewProductCategoryTitle.setVisibility(View.VISIBLE);
            } else if (specialTermsAndServices.size() == 0) {
                viewProductCategoryDivider.setVisibility(View.GONE);
            }

            Category category = product.getSection();
            textViewProductCategory.setPaintFlags(textViewProductCategory.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textViewProductCategory.setText(category.getTitle());
            textViewProductCategory.setOnClickListener(view -> onCategoryClick(product, view));
        } else if (specialTermsAndServices.size() == 0) {
            viewProductCategoryDivider.setVisibility(View.GONE);
        } else {
            viewProductCategoryDivider.setVisibility(View.VISIBLE);
        }

        bindDeliveryAndPickup(product, basesForDeliveryPickup);

        // On each call with bundles, a new products adapter is created, the listeners are wired,
        // and products load for the adapter's currently selected bundle.
        if (product.getAssocBundles().size() == 0) {
            linearLayoutAssocBundlesContainer.setVisibility(View.GONE);
        } else {
            linearLayoutAssocBundlesContainer.setVisibility(View.VISIBLE);
            buttonRetryAssocBundleProducts.setOnClickListener(view -> onRetryAssocClick(view));
            assocProductsAdapter = new SimilarProductsAdapter();
            assocProductsAdapter.setOnProductClickListener(assocProduct -> onAssocProductClick(assocProduct));
            assocCategoriesAdapter.setListener(assocBundle -> openAssocBundle(assocBundle));
            assocCategoriesAdapter.setBundles(product.getAssocBundles());
            // Uses productCode from the Intent rather than the product argument, the same code
            // that retries and bundle switches use.
            presenter.loadAssocProducts(productCode, assocCategoriesAdapter.getSelectedBundle());

            recyclerViewAssocBundlesCategories.setAdapter(assocCategoriesAdapter);
            recyclerViewAssocBundlesCategories
                    .addItemDecoration(new MarginItemDecoration(R.dimen.margin_6, 0, 0, 0, true,
                            -1));
            recyclerViewAssocBundlesProducts.setAdapter(assocProductsAdapter);
        }

        textViewProductReviews.setText(getString(R.string.product_reviews_count, product.getReviewsCount()));
        // Both fields start from the loaded product, so no local favorite change is pending right
        // after a load.
        favorite = product.isFavorite();
        wasFavorite = product.isFavorite();

        if (textViewLeftReview != null) {
            if (product.getReviewsCount() > 0) {
                textViewLeftReview.setVisibility(View.GONE);
            } else {
                textViewLeftReview.setVisibility(View.VISIBLE);
            }
        }

        if (product.getDetails() == null || product.getDetails().isEmpty()) {
            viewProductDetailDivider.setVisibility(View.GONE);
            textViewProductDetails.setVisibility(View.GONE);
        } else {
            viewProductDetailDivider.setVisibility(View.VISIBLE);
            textViewProductDetails.setVisibility(View.VISIBLE);
        }

        // The sold-by line takes the getTvorit form of the full unit title; updateUnitInfo then
        // decides whether this line is shown.
        textViewSoldByUnit.setText(getString(R.string.product_sold_by_unit, product.getUnitTitleFull().getTvorit()));
        updateUnitInfo(product);
    }

    @Override
    public void showErrorText(String message) {
        ViewUtils.showMessage(viewError, message);
    }

    @Override
    public void openDescriptionProperties() {
        startActivity(DescriptionPropertiesActivity.newIntent(this, product));
    }

    @Override
    public void onDecrement(Product product, int index, float unit) {
        cartPresenter4.updateAmount(product, unit);
    }

    @Override
    public void hideAddToEstimate() {
        textViewAddToEstimate.setVisibility(View.GONE);
    }

    /**
     * Only the photo viewer's result is handled; if the position extra is present but not an int,
     * the current pager item is kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001 && data != null) {
                if (data.getExtras().containsKey("ru.cynetro.petrovich.extras.POSITION")) {
                    int currentPosition = data.getIntExtra("ru.cynetro.petrovich.extras.POSITION", viewPagerProductImage.getCurrentItem());
                    viewPagerProductImage.setCurrentItem(currentPosition);
                }
            }
        }
    }

    /**
     * Back presses go to the presenter instead of finishing directly, so the presenter can decide
     * what happens.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackClick();
    }

    /**
     * The presenters are detached before super.onDestroy, so they stop calling into this view
     * before it is torn down.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        cartPresenter4.detachView();
        super.onDestroy();
    }

    /**
     * The screen view is tracked on every onStart, so returning to this card from another screen
     * counts again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.trackEvent(new ScreenEvent(AnalyticsScreen.PRODUCT, getSourceScreen()));
    }

    @Override
    public void setSpecialTermsPadding(int left, int top, int right, int bottom) {
        viewPagerSpecialTermOrService.setPadding(left, top, right, bottom);
    }

    /**
     * The guard covers a details click before a code-and-title launch has loaded its product.
     */
    @Override
    public void openProductDetails() {
        if (product != null) {
            startActivity(ProductDetailsActivity.newIntent(this, product.getProductId()));
        }
    }

    @Override
    public void showAssocProductsList() {
        viewFlipperAssocBundlesProducts.setDisplayedChild(1);
    }

    /**
     * -1 means no bottom navigation item is marked as selected on this screen.
     */
    @Override
    public int getSelectedMenuId() {
        return -1;
    }

    @Override
    public void openStoreMap(String latitude, String longitude) {
        productViewHolder.openMap(this, longitude, latitude);
    }

    /**
     * Stores the choice so that later showProduct binds keep it, then rebinds the holder in the
     * new unit with the current cart amount.
     */
    @Override
    public void onUnitSwitched(Product product, boolean isAlternate) {
        useAlternateUnit = isAlternate;
        productViewHolder.bindProductReadOnly(product, isAlternate, byCard, getCartAmount(product));

        if (product.isHasAlternateUnit() && !isAlternate) {
            presenter.trackEvent(new UnitSwitchEvent(product.getUnitTitleAlt()));
        } else {
            presenter.trackEvent(new UnitSwitchEvent(product.getUnitTitle()));
        }
    }

    @Override
    public void onServiceClick(List<SpecialTermAndService> termAndServiceList, SpecialTermAndService specialTermAndService) {
        presenter.onServiceClick(termAndServiceList, specialTermAndService);
    }

    @Override
    public void openUrl(String url) {
        startActivity(ChromeTabResolverActivity.Companion.createIntent(this, url));
    }

    /**
     * Sends the link as plain text through a chooser; if no activity can handle it, the exception
     * is logged and nothing else happens.
     */
    @Override
    public void shareLink(String link) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", link);
        intent.setType("text/plain");
        try {
            startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_to)));
        } catch (ActivityNotFoundException e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Records whether the bottom cart was visible before hiding it, and hides the floating buttons
     * by alpha. The selected term must be non-null because its title is tracked.
     */
    @Override
    public void showSpecialTerms(List<SpecialTermAndService> specialTerms, SpecialTermAndService selected) {
        specialTermsAdapter.setItems(specialTerms);
        layoutSpecialTermOrService.setVisibility(View.VISIBLE);
        cartWasVisible = viewBottomCart.getVisibility() == View.VISIBLE;
        viewBottomCart.setVisibility(View.GONE);
        fabLayout.setAlpha(0f);
        presenter.trackEvent(new SpecialTermEvent(selected.getTitle()));
    }

    /**
     * Clears the product list so that stale products do not reappear when the flipper switches
     * back to the list.
     */
    @Override
    public void showAssocProductsError(String message) {
        viewFlipperAssocBundlesProducts.setDisplayedChild(2);
        assocProductsAdapter.setProducts(new ArrayList<>());
        textViewErrorMessage.setText(message);
    }

    /**
     * No-op: this screen shows no cart loading state.
     */
    @Override
    public void setCartLoading(boolean loading) {}

    /**
     * No-op: this screen shows no small cart.
     */
    @Override
    public void showSmallCart(SmallCart cart) {}

    /**
     * Runs from showProduct; the favorites item is visible only when doShowFavorites is true, and
     * its clicks go to onMenuItemSelected.
     */
    private void setupMenu(boolean isInFavorites) {
        toolbar.inflateMenu(R.menu.menu_product);
        favoritesMenuItem = toolbar.getMenu().findItem(R.id.product_favorites);
        favoritesMenuItem.setVisible(isInFavorites);
        toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
    }

    private void setupViews() {
        // The search action from the base toolbar menu is removed before the product menu is
        // inflated later.
        toolbar.getMenu().removeItem(R.id.action_search);
        ViewUtils.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        productViewHolder = new ProductViewHolder(viewRoot,this, this, this, this);

        if (buttonSuggestionOk != null) {
            buttonSuggestionOk.setOnClickListener((View v) -> onSuggestionOkClick(v));
        }

        imageAdapter.setListener(this);
        viewPagerProductImage.setAdapter(imageAdapter);
        scrollingPagerIndicator.attachToPager(viewPagerProductImage);

        // Passes whichever launch data readIntentExtras found; product is null for code-and-title
        // launches, and eyezonPushModel is null unless the push launch supplied it.
        presenter.init(product, productCode, productTitle, eyezonPushModel);
        // Loading the cart ends in setCartItems, which needs productViewHolder, so the holder is
        // created above before this call.
        cartPresenter4.loadCart();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The window width in pixels goes to the presenter before any special-terms data is shown.
        presenter.setScreenWidth(metrics.widthPixels);

        specialTermsAdapter.setListener(this);
        viewPagerSpecialTermOrService.setAdapter(specialTermsAdapter);
        viewPagerSpecialTermOrService.setClipToPadding(false);
        pagerSpecialTermOrServiceIndicator.setViewPager(viewPagerSpecialTermOrService);
        // The indicator observes the adapter so its dots update whenever setItems changes the
        // number of terms.
        specialTermsAdapter.registerDataSetObserver(pagerSpecialTermOrServiceIndicator.getDataSetObserver());

        layoutPickupHeader.setOnClickListener(v -> onPickupHeaderClick(v));
        textViewProductDescription.setOnClickListener(view -> onDescriptionClick(view));

        textViewProductDetails.setOnClickListener(view -> onDetailsClick(view));

        // The whole reviews block is clickable when the layout has one; otherwise only the reviews
        // count text reacts.
        if (layoutReviewsBlock != null) {
            layoutReviewsBlock.setOnClickListener(view -> onReviewsBlockClick(view));
        } else {
            textViewProductReviews.setOnClickListener(view -> onReviewsClick(view));
        }

        viewError.setErrorButtonRetry(view -> onRetryClick(view));

        kitsAdapter.setListener(kit -> openKit(kit));
        // Keeping one page laid out off screen lets the neighbouring kit be drawn while the
        // transformer shifts it into view.
        viewPagerKits.setOffscreenPageLimit(1);

        /*coefficient of x axis translation */
        float nextItemVisible = getResources().getDimension(R.dimen.kits_next_item_visible);
        float currentItemHorizontalMargin = getResources().getDimension(R.dimen.kits_current_item_horizontal_margin);
        // Each page moves left by its position times the peek plus the margin. With a 40 px peek
        // and a 16 px margin, the next page (position 1) moves 56 px left, so part of it shows
        // beside the current kit.
        float pageTranslationX = nextItemVisible + currentItemHorizontalMargin;
        viewPagerKits.setPageTransformer((page, position) -> page.setTranslationX(-pageTranslationX * (position)));
        viewPagerKits.addItemDecoration(new KitsItemDecoration.Spacing((int) getResources().getDimension(R.dimen.kits_current_item_horizontal_margin)));
        viewPagerKits.setAdapter(kitsAdapter);

        textViewAddToEstimate.setOnClickListener(view -> onAddToEstimateClick(view));
    }

    private void onDeliveryClick(String exception, View v) {
        presenter.onDeliveryClick(exception);
    }

    /**
     * Favorites sends the current state to the presenter. Share goes through only when a share
     * link exists, but the click is consumed either way.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.product_favorites:
                presenter.onFavoriteClick(product, favorite);

                return true;
            case R.id.product_share:
                if (product != null && !TextUtils.isEmpty(product.getLinkToShare())) {
                    presenter.onShareClick(product);
                }

                return true;
        }

        return false;
    }

    private void onNavigationClick(View v) {
        presenter.onBackClick();
    }

    private void onSuggestionOkClick(View v) {
        presenter.onSuggestionOkClick();
    }

    private void onAddToEstimateClick(View v) {
        presenter.onAddToEstimateClick();
    }

    private void onPickupHeaderClick(View v) {
        presenter.onPickupHeaderClick();
    }

    private void onDescriptionClick(View v) {
        presenter.onDescriptionClick();
    }

    private void onDetailsClick(View v) {
        presenter.onDetailsClick();
    }

    private void onReviewsBlockClick(View v) {
        presenter.onReviewsClick(product);
    }

    private void onReviewsClick(View v) {
        presenter.onReviewsClick(product);
    }

    /**
     * Retries the full product load by code, with the same push model as the first load.
     */
    private void onRetryClick(View v) {
        presenter.loadProduct(productCode, eyezonPushModel);
    }

    /**
     * Returns Unit so the method fits the Kotlin function type that the kits adapter's listener
     * expects.
     */
    private Unit openKit(AlnoBex kit) {
        presenter.onKitClick(kit);

        return null;
    }

    private void hideUnitInfo() {
        textViewUnitInfo.setVisibility(View.GONE);
        textViewSoldByUnit.setVisibility(View.GONE);
        imageViewAttention.setVisibility(View.GONE);
        viewProductDividerUnitInfo.setVisibility(View.GONE);
    }

    /**
     * Accepts two shapes only: a non-null parcelled product, or both code and title with an
     * optional push model. Any other combination throws IllegalStateException, so the screen fails
     * at launch instead of later.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.product")) {
            product = getIntent().getExtras().getParcelable("ru.cynetro.petrovich.EXTRA.product");
            if (product == null) {
                throw new IllegalStateException("Product may not be null");
            } else {
                productCode = product.getCode();
            }
        } else if (getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.productCode") && getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.productTitle")) {
            productTitle = getIntent().getExtras().getString("ru.cynetro.petrovich.EXTRA.productTitle");
            productCode = getIntent().getExtras().getString("ru.cynetro.petrovich.EXTRA.productCode");

            if (getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.eyezonPushModel")) {
                eyezonPushModel = getIntent().getExtras().getParcelable("ru.cynetro.petrovich.EXTRA.eyezonPushModel");
            }

            if (productCode == null || productTitle == null) {
                throw new IllegalStateException("ProductTitle and productCode may not be null");
            }
        } else {
            throw new IllegalStateException("Combination of parameters is not supported");
        }
    }

    /**
     * Called from the amount dialog; oldAmount is the cart amount read when the dialog confirmed,
     * and amount is the typed quantity.
     */
    private void applyAmountChange(Product product, float oldAmount, float amount) {
        cartPresenter4.changeAmount(product, amount, oldAmount, AnalyticsScreen.PRODUCT);
    }

    private void onCategoryClick(Product product, View view) {
        presenter.onCategoryClick(product);
    }

    private void onAssocProductClick(Product product) {
        presenter.onAssocProductClick(product);
    }

    private void onRetryAssocClick(View v) {
        presenter.loadAssocProducts(productCode, assocCategoriesAdapter.getSelectedBundle());
    }

    /**
     * Keeps the selected category chip in view, tracks the bundle title, and loads that bundle's
     * products for this productCode.
     */
    private Unit openAssocBundle(AssocBundle assocBundle) {
        recyclerViewAssocBundlesCategories.scrollToPosition(assocCategoriesAdapter.getSelectedPosition());
        presenter.trackEvent(new AssocBundleEvent(assocBundle.getTitle()));
        presenter.loadAssocProducts(productCode, assocBundle);

        return null;
    }

    /**
     * Screen version 2 selects the v21 layout; any other value, including defaults, selects the
     * base v2 layout.
     */
    private int chooseLayout() {
        if (firebaseConfig.getScreenVersion() == 2) {
            return R.layout.activity_product_v21;
        } else {
            return R.layout.activity_product_v2;
        }
    }

    /**
     * Linear search by productId in which the first match wins; it returns 0 when there is no cart
     * or no match. Items [A:2, B:5] give 5 for B and 0 for C.
     */
    private float getCartAmount(Product product) {
        if (cartItems == null) {
            return 0f;
        }

        for (CartItemDb item : cartItems) {
            if (item.getProductId().equals(product.getProductId())) {
                return item.getAmount();
            }
        }

        return 0f;
    }

    /**
     * Only for screen version 2: hides the floating button layout and restyles the holder's
     * add-to-cart button to the change-amount background.
     */
    private void setupV2Buttons() {
        if (firebaseConfig.getScreenVersion() == 2) {
            fabLayout.setVisibility(View.GONE);
            productViewHolder.itemView.findViewById(R.id.buttonProductAddToCart)
                    .setBackgroundResource(R.drawable.button_product_change_amount);
        }
    }

    /**
     * Fills the delivery and pickup blocks and appends remains rows to viewRemainsContainer
     * without clearing it first. It shows the not-available block when neither block applies.
     */
    private void bindDeliveryAndPickup(Product product, String exception) {
        ProductDeliveryInfo productDeliveryInfo = product.getProductDeliveryInfo();
        ProductPickupInfo productPickupInfo = product.getProductPickupInfo();
        boolean hasDelivery = false;
        boolean hasPickup = false;

        // A delivery type of UNKNOWN counts as no delivery; the click handler is attached only
        // when the exception text is non-empty.
        if (productDeliveryInfo != null && productDeliveryInfo.getDeliveryType() != SupplyWayDeliveryType.UNKNOWN) {
            linearLayoutDelivery.setVisibility(View.VISIBLE);
            hasDelivery = true;

            if (!TextUtils.isEmpty(exception)) {
                linearLayoutDelivery.setOnClickListener((v) -> onDeliveryClick(exception, v));
            }
            StringBuilder sb = new StringBuilder();

            // The date part is the word for today or tomorrow, or the formatted supply date for
            // other types; if no supply date exists, it stays empty.
            if (productDeliveryInfo.getDeliveryType() == SupplyWayDeliveryType.TODAY) {
                sb.append(getString(R.string.date_today));
            } else if (productDeliveryInfo.getDeliveryType() == SupplyWayDeliveryType.TOMORROW) {
                sb.append(getString(R.string.date_tomorrow));
            } else {
                if (productDeliveryInfo.getSupplyDate() != null) {
                    sb.append(DateUtils.formatDate(new Date(productDeliveryInfo.getSupplyDate())));
                }
            }

            // A positive total adds the formatted amount and unit title, preceded by ", " only if
            // a date part exists: the tomorrow word, then ", 12", then the unit title.
            if (productDeliveryInfo.getTotal() > 0) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(AmountFormatter.format(productDeliveryInfo.getTotal()));
                sb.append(' ').append(product.getUnitTitle());
            }
            textViewDeliveryDescription.setText(sb.toString());
        } else {
            linearLayoutDelivery.setVisibility(View.GONE);
        }

        // Any non-null pickup info counts as pickup, even if every sub-part below turns out to be
        // empty.
        if (productPickupInfo != null) {
            hasPickup = true;

            linearLayoutPickup.setVisibility(View.VISIBLE);

            final StringBuilder sb = new StringBuilder();

            // The in-stock summary is today plus the number of bases, with the maximum remains
            // appended only when it is positive.
            if (productPickupInfo.getInStock() != null && !productPickupInfo.getInStock().getBasesRemains().isEmpty()) {
                sb.append(getString(R.string.date_today)).append(' ').append(getString(R.string.product_pickup_base_count,
                        productPickupInfo.getInStock().getBasesRemains().size()));

                if (productPickupInfo.getInStock().getMaxRemains() > 0) {
                    sb.append(getString(R.string.product_pickup_remains, AmountFormatter.format(productPickupInfo.getInStock().getMaxRemains()), product.getUnitTitle()));
                }
            }

            // The summary line uses only the first supply way; all supply ways get their own rows
            // further down.
            if (productPickupInfo.getSupplyToStock() != null && !productPickupInfo.getSupplyToStock().getList().isEmpty()) {
                final StringBuilder sbStock = new StringBuilder();
                RemainsSupplyWay remainsSupplyWay = productPickupInfo.getSupplyToStock().getList().get(0);

                if (remainsSupplyWay.getDeliveryType() == SupplyWayDeliveryType.TODAY) {
                    sbStock.append(getString(R.string.date_today));
                } else if (remainsSupplyWay.getDeliveryType() == SupplyWayDeliveryType.TOMORROW) {
                    sbStock.append(getString(R.string.date_tomorrow));
                } else if (remainsSupplyWay.getSupplyDate() > 0) {
                    sbStock.append(DateUtils.formatDate(new Date(remainsSupplyWay.getSupplyDate())));
                }

                if (sbStock.length() > 0) {
                    sbStock.append(' ');
                }

                // With a request date, the base count is phrased with today in lower case,
                // tomorrow in the not-today form, or the formatted date.
                if (remainsSupplyWay.getRequestDate() > 0) {
                    final Date requestDate = new Date(remainsSupplyWay.getRequestDate());

                    String strRequestDate;
                    if (DateUtils.isToday(requestDate)) {
                        strRequestDate = getString(R.string.date_today).toLowerCase();
                    } else if (DateUtils.isTomorrow(requestDate)) {
                        strRequestDate = getString(R.string.product_pickup_request_date_not_today, getString(R.string.date_tomorrow).toLowerCase());
                    } else {
                        strRequestDate = getString(R.string.product_pickup_request_date_not_today, DateUtils.formatDate(requestDate));
                    }

                    sbStock.append(getString(R.string.product_pickup_base_count_with_request_date,
                            remainsSupplyWay.getBasesRemains().size(), strRequestDate));
                } else {
                    sbStock.append(getString(R.string.product_pickup_base_count, remainsSupplyWay.getBasesRemains().size()));
                }

                // A newline separates the in-stock and supply lines only when both are non-empty.
                if (sb.length() > 0 && sbStock.length() > 0) {
                    sb.append('\n');
                }

                if (sbStock.length() > 0) {
                    sb.append(sbStock);
                }
            }

            // The description is hidden rather than left blank when neither summary produced text.
            if (sb.length() > 0) {
                textViewPickupDescription.setText(sb.toString());
                textViewPickupDescription.setVisibility(View.VISIBLE);
            } else {
                textViewPickupDescription.setVisibility(View.GONE);
            }

            // The central warehouse row is added only when its total is positive and the product
            // also has in-stock or supply information.
            if (productPickupInfo.getInCentralWarehouse() != null && (productPickupInfo.getInStock() != null || productPickupInfo.getSupplyToStock() != null)
                    && productPickupInfo.getInCentralWarehouse().getTotalRemains() > 0) {
                LinearLayoutCompat inCentralWarehouse = (LinearLayoutCompat) LayoutInflater.from(this).inflate(R.layout.view_product_remains_in_central_warehouse,
                        viewRemainsContainer, false);
                ((AppCompatTextView) inCentralWarehouse.findViewById(R.id.textViewInCentralWarehouse)). setText(getString(R.string.product_supply_to_stock_with_center_warehouse,
                        AmountFormatter.format(productPickupInfo.getInCentralWarehouse().getTotalRemains()),
                        product.getUnitTitle()));
                viewRemainsContainer.addView(inCentralWarehouse);
            }

            if (productPickupInfo.getInStock() != null && !productPickupInfo.getInStock().getBasesRemains().isEmpty()) {
                TextView header = (TextView) LayoutInflater.from(this).inflate(R.layout.view_product_pickup_remains_header, viewRemainsContainer, false);
                header.setText(getString(R.string.product_in_stock));
                // A 16 px-dimension top padding applies only when the central warehouse row sits
                // above this header; the bottom padding is always the 6 dimension.
                header.setPadding(0,
                        productPickupInfo.getInCentralWarehouse() != null && productPickupInfo.getInCentralWarehouse().getTotalRemains() > 0
                                ? getResources().getDimensionPixelSize(R.dimen.padding_16) : 0,
                        0,
                        getResources().getDimensionPixelSize(R.dimen.padding_6));
                viewRemainsContainer.addView(header);

                for (BasesRemains basesRemains : productPickupInfo.getInStock().getBasesRemains()) {
                    ProductRemainsViewV2 productRemainsView = new ProductRemainsViewV2(this);
                    // When the stock hides amounts, 0 is passed, so each row shows only the base
                    // title.
                    float remains = productPickupInfo.getInStock().isShowRemainsAmount() ? basesRemains.getRemains() : 0f;
                    productRemainsView.showRemains(basesRemains.getBaseTitle(), remains, product.getUnitTitle());
                    viewRemainsContainer.addView(productRemainsView);
                }
            }

            if (productPickupInfo.getSupplyToStock() != null && !productPickupInfo.getSupplyToStock().getList().isEmpty()) {
                for (int i = 0; i < productPickupInfo.getSupplyToStock().getList().size(); i++) {
                    RemainsSupplyWay remainsSupplyWay = productPickupInfo.getSupplyToStock().getList().get(i);

                    // Supply ways without bases add neither a header nor rows.
                    if (remainsSupplyWay.getBasesRemains().isEmpty()) {
                        continue;
                    }

                    TextView header = (TextView) LayoutInflater.from(this).inflate(R.layout.view_product_pickup_remains_header, viewRemainsContainer, false);

                    // The header gets top padding when something precedes it: in-stock bases, a
                    // central warehouse row, or a non-first list position. i counts list
                    // positions, including ways skipped above.
                    if (productPickupInfo.getInStock() != null && !productPickupInfo.getInStock().getBasesRemains().isEmpty()
                            || (productPickupInfo.getInCentralWarehouse() != null
                            && productPickupInfo.getInCentralWarehouse().getTotalRemains() > 0
                            || i > 0)) {
                        header.setPadding(0, getResources().getDimensionPixelSize(R.dimen.padding_16), 0, getResources().getDimensionPixelSize(R.dimen.padding_6));
                    } else {
                        header.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.padding_6));
                    }

                    // supplyDateDelivery is the long form (today, tomorrow or full date) and
                    // supplyDate the short date; both are empty when no supply date is known.
                    String supplyDateDelivery;
                    if (remainsSupplyWay.getDeliveryType() == SupplyWayDeliveryType.TODAY) {
                        supplyDateDelivery = getString(R.string.date_today);
                    } else if (remainsSupplyWay.getDeliveryType() == SupplyWayDeliveryType.TOMORROW) {
                        supplyDateDelivery = getString(R.string.date_tomorrow);
                    } else if (remainsSupplyWay.getSupplyDate() > 0) {
                        supplyDateDelivery = DateUtils.formatDate(new Date(remainsSupplyWay.getSupplyDate()));
                    } else {
                        supplyDateDelivery = "";
                    }

                    String supplyDate;
                    if (remainsSupplyWay.getSupplyDate() > 0) {
                        supplyDate = DateUtils.formatShortDate(new Date(remainsSupplyWay.getSupplyDate()));
                    } else {
                        supplyDate = "";
                    }

                    if (remainsSupplyWay.getRequestDate() > 0) {
                        final Date requestDate = new Date(remainsSupplyWay.getRequestDate());
                        String requestDateText = DateUtils.formatShortDate(requestDate);
                        String strRequestDate;
                        if (DateUtils.isToday(requestDate)) {
                            strRequestDate = getString(R.string.date_today).toLowerCase();
                        } else if (DateUtils.isTomorrow(requestDate)) {
                            strRequestDate = getString(R.string.date_tomorrow).toLowerCase();
                        } else {
                            strRequestDate = DateUtils.formatDate(requestDate);
                        }

                        // The plural resource is chosen by the number of bases, and today or
                        // not-today selects the variant; both variants receive the same four
                        // arguments.
                        header.setText(DateUtils.isToday(requestDate)
                                ? getResources().getQuantityString(R.plurals.product_supply_to_stock_with_request_date_today, remainsSupplyWay.getBasesRemains().size(),
                                supplyDateDelivery, supplyDate, strRequestDate, requestDateText)
                                : getResources().getQuantityString(R.plurals.product_supply_to_stock_with_request_date_not_today, remainsSupplyWay.getBasesRemains().size(),
                                supplyDateDelivery, supplyDate, strRequestDate, requestDateText));
                    } else {
                        header.setText(getResources().getQuantityString(R.plurals.product_supply_to_stock, remainsSupplyWay.getBasesRemains().size(),
                                supplyDateDelivery, supplyDate));
                    }

                    viewRemainsContainer.addView(header);

                    for (BasesRemains basesRemains : remainsSupplyWay.getBasesRemains()) {
                        ProductRemainsViewV2 productRemainsView = new ProductRemainsViewV2(this);
                        float remains = remainsSupplyWay.isShowRemainsAmount() ? basesRemains.getRemains() : 0f;
                        productRemainsView.showRemains(basesRemains.getBaseTitle(), remains, product.getUnitTitle());
                        viewRemainsContainer.addView(productRemainsView);
                    }
                }
            }
        } else {
            linearLayoutPickup.setVisibility(View.GONE);
        }

        // With neither delivery nor pickup, an inactive product or one whose availability is
        // anything but NOT_AVAILABLE is shown as not available and loses add-to-estimate;
        // otherwise the by-order text is shown.
        if (!hasDelivery && !hasPickup) {
            linearLayoutNotAvailable.setVisibility(View.VISIBLE);

            if (product.isInactive() || product.getRemains().getAvailability() != ProductAvailability.NOT_AVAILABLE) {
                hideAddToEstimate();
                textViewProductRemainTotal.setText(R.string.product_remain_not_available);
            } else {
                textViewProductRemainTotal.setText(R.string.product_remain_by_order);
            }
        } else {
            linearLayoutNotAvailable.setVisibility(View.GONE);
        }
    }
}
