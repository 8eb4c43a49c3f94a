/*
 * Shows one product's details and lets the user change its amount in the cart. The product comes
 * either as a parcelable from the launch intent or as a code and title that the presenter loads.
 * ProductPresenter drives the screen through the ProductView callbacks: product data, tab
 * switching, loading and error states, and the price suggestion overlay. Cart actions from the
 * view holder go to cartPresenter3, which sends the cart contents back through setCartItems. Both
 * presenters are attached in setupContent before anything is loaded, and detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.product;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.data.model.AssocBundle;
import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.ProductProperty;
import ru.cynetro.petrovich.data.model.ProductRemainCount;
import ru.cynetro.petrovich.data.model.cart.CartItemDb;
import ru.cynetro.petrovich.data.model.cart.SmallCart;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.cart.CartListener;
import ru.cynetro.petrovich.ui.cart.CartPresenter2;
import ru.cynetro.petrovich.ui.catalogcategory.CatalogCategoryActivity;
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder;
import ru.cynetro.petrovich.ui.home.MainActivity;
import ru.cynetro.petrovich.ui.photosfullscreen.PhotoActivity;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.PriceFormatter;
import ru.cynetro.petrovich.util.ViewUtils;

/**
 * Acts as the view for both presenters and as the listener for the view holder's unit switch and
 * cart actions. It also listens for image clicks from the images adapter and for cart analytics
 * events.
 */
public class ProductActivity extends BaseNavigationActivity implements ProductView, ProductViewHolder.UnitSwitchListener, CartListener, ProductViewHolder.CartActionListener, ProductImagesAdapter.ProductImageListener, AnalyticsTracker {
    @Inject
    ProductPresenter presenter;
    /**
     * Handles adding, changing and decrementing cart amounts, and pushes the cart list back
     * through setCartItems.
     */
    @Inject
    CartPresenter2 cartPresenter3;
    @Inject
    ProductImagesAdapter imagesAdapter;

    /**
     * Created in setupContent from viewRoot, with this activity as all four of its listeners. It
     * binds the title, the prices and the cart controls.
     */
    private ProductViewHolder viewHolder;

    @BindView(R.id.buttonAllSimilar)
    Button buttonAllSimilar;

    @BindView(R.id.recyclerViewSimilar)
    RecyclerView recyclerViewSimilar;

    @BindView(R.id.layoutSimilarHeader)
    ViewGroup layoutSimilarHeader;

    @BindView(R.id.viewPagerProductImage)
    ViewPager viewPagerProductImage;

    @BindView(R.id.layoutCategories)
    LinearLayout layoutCategories;

    @BindView(R.id.textViewCategory)
    TextView textViewCategory;

    @BindView(R.id.pagerIndicator)
    CircleIndicator pagerIndicator;

    @BindView(R.id.tabLayoutParamsDescrRemain)
    TabLayout tabLayoutParamsDescrRemain;

    @BindView(R.id.buttonProductInfo)
    ImageButton buttonProductInfo;

    @BindView(R.id.viewRemainsContainer)
    ViewGroup viewRemainsContainer;

    @BindView(R.id.viewPropertiesContainer)
    ViewGroup viewPropertiesContainer;

    @BindView(R.id.textViewDescription)
    TextView textViewDescription;

    @BindView(R.id.viewData)
    View viewData;

    /**
     * Bound to the coordinator layout. Serves as the holder's root, the transition root and the
     * host for the one-shot pre-draw listeners.
     */
    @BindView(R.id.coordinatorLayout)
    ViewGroup viewRoot;

    /**
     * These views form the price suggestion overlay, which showSuggestion fills in and positions
     * over the card price block.
     */
    @BindView(R.id.textViewProductPriceSuggestion)
    TextView textViewProductPrice;
    @BindView(R.id.textViewProductPriceByCardSuggestion)
    TextView textViewProductPriceByCard;
    @BindView(R.id.viewSuggestion)
    ViewGroup layoutSuggestion;
    @BindView(R.id.textViewNoCardSuggestion)
    TextView textViewNoCardSuggestion;
    @BindView(R.id.textViewCardSuggestion)
    TextView textViewCardSuggestion;
    @BindView(R.id.layoutCardPriceSuggestion)
    ViewGroup layoutCardPriceSuggestion;
    @BindView(R.id.layoutNoCardPriceSuggestion)
    ViewGroup layoutNoCardPriceSuggestion;
    @BindView(R.id.layoutPriceSuggestion)
    ViewGroup layoutPriceSuggestion;
    @BindView(R.id.buttonSuggestionOk)
    Button buttonSuggestionOk;
    @BindView(R.id.dividerCard)
    View dividerCard;
    @BindView(R.id.dividerNoCard)
    View dividerNoCard;
    @BindView(R.id.viewError)
    ErrorView viewError;
    @BindView(R.id.textViewProductTitle)
    TextView textViewProductTitle;

    @BindView(R.id.viewProgress)
    View viewLoading;

    @BindView(R.id.viewProductPriceAndCartBlock)
    View viewProductPriceAndCartBlock;

    @BindView(R.id.flexboxUMayNeed)
    FlexboxLayout flexboxUMayNeed;

    @BindView(R.id.textViewProductUMayNeedTitle)
    TextView textViewProductUMayNeedTitle;
    /**
     * Holds the last value from onUnitSwitched, so a later showProduct keeps the same price and
     * unit mode.
     */
    private boolean cardPrice = false;
    /**
     * Set by showProductNoCard and showProductWithCard, and passed to every bind of the cart
     * controls.
     */
    private boolean showAmountControls = false;

    /**
     * Set from the intent or by showProduct. It stays null in the code and title launch path until
     * the presenter delivers the product.
     */
    private Product product;
    /**
     * Set in both launch paths, so retrying always has a code to reload by.
     */
    private String productCode;
    private String productTitle;
    /**
     * Null until the first setCartItems; cartAmountOf treats null as an empty cart.
     */
    private List<CartItemDb> cartItems;

    private SimilarProductsAdapter similarAdapter;

    /**
     * Rebinds only the cart controls, always at position 0, using the product's current cart
     * amount. Returns early while no product is known, for example when the cart arrives before a
     * product loaded by code.
     */
    private void renderProduct(Product product) {
        if (product == null) return;

        viewHolder.bindCartControls(0, cartAmountOf(product), showAmountControls, product);
    }

    @Override
    protected int getQsgLayoutId() {
        return R.layout.view_product_qsg_suggestion;
    }

    @Override
    public int getSelectedMenuId() {
        return -1;
    }

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }

    /**
     * Accepts two launch forms. A full product parcelable wins whenever it is present, and its
     * code is copied into productCode. Otherwise both the code and the title extras must be
     * present and non-null. Any other combination, or a null value, throws IllegalStateException,
     * so the screen never starts without a product code.
     */
    private void readIntentArgs() {
        if (getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.product")) {
            product = getIntent().getExtras().getParcelable("ru.cynetro.petrovich.EXTRA.product");
            if (product == null)
                throw new IllegalStateException("Product may not be null");
            productCode = product.getCode();
        } else if (getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.productCode") && getIntent().getExtras().containsKey("ru.cynetro.petrovich.EXTRA.productTitle")) {
            productTitle = getIntent().getExtras().getString("ru.cynetro.petrovich.EXTRA.productTitle");
            productCode = getIntent().getExtras().getString("ru.cynetro.petrovich.EXTRA.productCode");
            if (productCode == null || productTitle == null)
                throw new IllegalStateException("ProductTitle and productCode may not be null");
        } else
            throw new IllegalStateException("Combination of parameters is not supported");
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_product;
    }

    private void onNavigationClick(View v) {
        presenter.goBack();
    }

    private void onSuggestionOkClicked(View v) {
        presenter.onSuggestionOk();
    }

    /**
     * Reloads by code, which works the same whether the screen was opened with a product or with a
     * code.
     */
    private void onRetryClicked(View v) {
        presenter.loadProductByCode(productCode);
    }

    /**
     * Shows a static info layout; the null listener means OK only dismisses the dialog.
     */
    private void onProductInfoClicked(View v) {
        new AlertDialog.Builder(this)
                .setView(R.layout.dialog_product_info)
                .setPositiveButton(R.string.dialog_action_ok, null)
                .show();
    }

    /**
     * Callback for the amount dialog. It passes the amount the holder reported for the tap
     * together with the newly entered amount.
     */
    private void addToCartWithAmount(Product product, float previousAmount, float newAmount) {
        cartPresenter3.changeAmount(product, newAmount, previousAmount, AnalyticsScreen.PRODUCT);
    }

    private void onAssocBundleClicked(AssocBundle assocBundle, View v) {
        presenter.openAssocBundle(assocBundle);
    }

    private void onSectionClicked(Category category, View v) {
        presenter.openSection(category);
    }

    /**
     * Both presenters are attached first, so any callback they make during init or loadCart
     * reaches this view. presenter.init runs only after the view holder, the images adapter and
     * the pager are set up, because showProduct uses all of them.
     */
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        presenter.attachView(this);
        cartPresenter3.attach(this);

        // The search action is removed from the toolbar menu before the toolbar is set up, so this
        // screen never offers search.
        toolbar.getMenu().removeItem(R.id.action_search);
        ViewUtils.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        readIntentArgs();

        viewHolder = new ProductViewHolder(viewRoot, this, this, this, this);
        // Tab positions map to presenter calls: 0 is description, 1 is properties and 2 is
        // remains. Any other position is ignored. The presenter then calls back the matching show
        // method.
        tabLayoutParamsDescrRemain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0: {
                        presenter.onDescriptionTab();
                        break;
                    }
                    case 1: {
                        presenter.onPropertiesTab();
                        break;
                    }
                    case 2: {
                        presenter.onRemainsTab();
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The suggestion OK button is null-checked here, unlike the other bound views.
        if (buttonSuggestionOk != null) buttonSuggestionOk.setOnClickListener(this::onSuggestionOkClicked);

        viewError.setErrorButtonRetry(this::onRetryClicked);
        buttonProductInfo.setOnClickListener(this::onProductInfoClicked);

        imagesAdapter.setImageListener(this);
        viewPagerProductImage.setAdapter(imagesAdapter);
        pagerIndicator.setViewPager(viewPagerProductImage);
        // Registering the indicator's observer makes its dots follow each setImages call on the
        // adapter.
        imagesAdapter.registerDataSetObserver(pagerIndicator.getDataSetObserver());
        presenter.init(product, productCode, productTitle);

        // The loaded cart arrives later through setCartItems, which rebinds the cart controls.
        cartPresenter3.loadCart();

        // The similar products list scrolls horizontally.
        similarAdapter = new SimilarProductsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewSimilar.setLayoutManager(linearLayoutManager);
        recyclerViewSimilar.setAdapter(similarAdapter);
    }

    /**
     * When this screen is the task root, it starts MainActivity before finishing, so closing it
     * leaves the home screen behind instead of ending the task.
     */
    @Override
    public void closeScreen() {
        if (isTaskRoot()) {
            startActivity(MainActivity.createIntent(this));
            finish();
        } else finish();
    }

    /**
     * showDescription, showRemainsTab and showProperties each leave exactly one of the three tab
     * panels visible.
     */
    @Override
    public void showDescription() {
        viewRemainsContainer.setVisibility(View.GONE);
        textViewDescription.setVisibility(View.VISIBLE);
        viewPropertiesContainer.setVisibility(View.GONE);
    }

    @Override
    public void showRemainsTab() {
        viewRemainsContainer.setVisibility(View.VISIBLE);
        textViewDescription.setVisibility(View.GONE);
        viewPropertiesContainer.setVisibility(View.GONE);
    }

    @Override
    public void showProperties() {
        viewRemainsContainer.setVisibility(View.GONE);
        textViewDescription.setVisibility(View.GONE);
        viewPropertiesContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the error state; its retry button calls onRetryClicked.
     */
    @Override
    public void showError() {
        viewData.setVisibility(View.GONE);
        viewError.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
    }

    /**
     * Cart analytics events are handed to the product presenter rather than tracked here.
     */
    @Override
    public void trackEvent(CartEvent cartEvent) {
        presenter.onCartEvent(cartEvent);
    }


    @Override
    public void showErrorMessage(String message) {
        viewError.setErrorMessage(message);
    }

    /**
     * super is not called. The presenter decides what back does, for example by calling
     * closeScreen.
     */
    @Override
    public void onBackPressed() {
        presenter.goBack();
    }

    /**
     * Only rebinds the holder's title and code with the given part name and code. No navigation
     * happens here.
     */
    @Override
    public void openLink(String partName, String productCode) {
        viewHolder.bindTitleAndCode(this, productCode, partName);
    }

    @Override
    public void onAddToCart(Product product, int position, float amount) {
        cartPresenter3.addToCart(product, AnalyticsScreen.PRODUCT, amount);
    }

    @Override
    public void onAmountChanged(Product product, float newAmount, float deltaAmount) {
        cartPresenter3.changeAmount(product, newAmount, deltaAmount, AnalyticsScreen.PRODUCT);
    }

    @Override
    public void onDecrement(Product product, int position, float amount) {
        cartPresenter3.decrement(product, amount);
    }

    /**
     * The flag is stored before rebinding, so later binds keep the chosen mode.
     */
    @Override
    public void onUnitSwitched(Product product, boolean cardPrice) {
        this.cardPrice = cardPrice;
        viewHolder.bindProductWithUnitSwitch(product, cardPrice, showAmountControls, cartAmountOf(product));
    }

    /**
     * The dialog is prefilled with the product's cart amount. For fractional units the keyboard is
     * shown at once, so a decimal can be typed right away.
     */
    @Override
    public void onAmountClick(Product product, int position, float amount) {
        Dialog dialog = DialogUtils.createAmountDialog(this, cartAmountOf(product), product.isUnitFloat(), newAmount -> addToCartWithAmount(product, amount, newAmount));
        if (dialog.getWindow() != null && product.isUnitFloat())
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.show();
    }


    /**
     * Can run more than once. Every container is cleared before it is refilled, so rows are never
     * duplicated.
     */
    @Override
    public void showProduct(Product product) {
        this.product = product;
        textViewProductTitle.setPadding(0, 0, 0, 0);
        viewProductPriceAndCartBlock.setVisibility(View.VISIBLE);
        viewHolder.bindProductWithUnitSwitch(product, cardPrice, showAmountControls, cartAmountOf(product));
        // When the image list is null or empty, the single main image is shown instead, and the
        // indicator's visibility is left unchanged. With exactly one image in the list, the
        // indicator turns INVISIBLE and keeps its space in the layout.
        if (product.getImages() == null || product.getImages().isEmpty()) {
            List<String> images = new ArrayList<>();
            images.add(product.getImage());
            imagesAdapter.setImages(images);
        } else {
            imagesAdapter.setImages(product.getImages());
            if (product.getImages().size() == 1) pagerIndicator.setVisibility(View.INVISIBLE);
        }

        viewPropertiesContainer.removeAllViews();

        for (ProductProperty property : product.getProperties()) {
            ProductPropertyView propertyView = new ProductPropertyView(this);
            propertyView.setProperty(property.getTitle(), property.getValue());
            viewPropertiesContainer.addView(propertyView);
        }

        // The specifications header is inflated straight into the container, and only when there
        // is at least one specification.
        if (product.getSpecifications().size() != 0) {
            LayoutInflater.from(this).inflate(R.layout.view_product_specifications_title, viewPropertiesContainer, true);
            for (ProductProperty property : product.getSpecifications()) {
                ProductSpecificationView propertyView = new ProductSpecificationView(this);
                propertyView.setSpecification(property.getTitle(), property.getValue());
                viewPropertiesContainer.addView(propertyView);
            }
        }
        // An empty or null description shows a placeholder string instead.
        String description = product.getDescription();
        if (TextUtils.isEmpty(description))
            description = getString(R.string.product_no_description);

        textViewDescription.setText(description);

        viewRemainsContainer.removeAllViews();
        for (ProductRemainCount remains : product.getRemain()) {
            ProductRemainsView remainsView = new ProductRemainsView(this);
            remainsView.setRemains(remains.getBaseTitle(), remains.getRemains(), product.getUnitTitle());
            viewRemainsContainer.addView(remainsView);
        }

        flexboxUMayNeed.removeAllViews();
        // Bundles with blank titles are skipped, so they get no clickable link.
        for (AssocBundle assocBundle : product.getAssocBundles()) {
            if (TextUtils.isEmpty(assocBundle.getTitle())) continue;
            TextView popularCategoryTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_product_u_may_need_item, flexboxUMayNeed, false);
            popularCategoryTextView.setPaintFlags(popularCategoryTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            popularCategoryTextView.setText(assocBundle.getTitle());
            popularCategoryTextView.setOnClickListener(view -> onAssocBundleClicked(assocBundle, view));
            flexboxUMayNeed.addView(popularCategoryTextView);
        }

        // The "may need" section is hidden when no bundle produced a view. For example, two
        // bundles that both have empty titles leave the child count at 0, so the section is hidden
        // even though the list is not empty.
        if (product.getAssocBundles().size() == 0 || flexboxUMayNeed.getChildCount() == 0) {
            textViewProductUMayNeedTitle.setVisibility(View.GONE);
            flexboxUMayNeed.setVisibility(View.GONE);
        } else {
            textViewProductUMayNeedTitle.setVisibility(View.VISIBLE);
            flexboxUMayNeed.setVisibility(View.VISIBLE);
        }


        // The category row is only made visible here and is never hidden when the section is null.
        if (product.getSection() != null) {
            layoutCategories.setVisibility(View.VISIBLE);
            Category category = product.getSection();

            textViewCategory.setPaintFlags(textViewCategory.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textViewCategory.setText(category.getTitle());
            textViewCategory.setOnClickListener(view -> onSectionClicked(category, view));
        }

        // The data view is revealed on the next frame, after all the bindings above, and animated
        // from viewRoot on API 17 and up. The listener removes itself so it runs once, and returns
        // true so that frame is drawn.
        viewRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    TransitionManager.beginDelayedTransition(viewRoot);

                viewData.setVisibility(View.VISIBLE);
                viewError.setVisibility(View.GONE);
                viewLoading.setVisibility(View.GONE);

                if (textViewProductPrice != null)
                    textViewProductPrice.requestLayout();

                if (textViewProductPriceByCard != null)
                    textViewProductPriceByCard.requestLayout();

                viewRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }


    /**
     * Despite its name, this shows the loading state: the data and error views are hidden and the
     * progress view is shown.
     */
    @Override
    public void showAmountControls() {
        viewData.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        viewLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingChanged(boolean show) {
    }


    @Override
    public void onSmallCartUpdated(SmallCart smallCart) {

    }

    /**
     * The flag must be set before renderProduct, because the bind reads it.
     */
    @Override
    public void showProductNoCard(Product product) {
        showAmountControls = false;
        renderProduct(product);
    }

    @Override
    public void showProductWithCard(Product product) {
        showAmountControls = true;
        renderProduct(product);
    }

    /**
     * Scans the cart and returns the amount of the first item whose product id equals this
     * product's id. It returns 0 when the cart is not loaded or the product is not in it. For
     * example, for a cart of [A: 2.5, B: 1], product B gives 1 and product C gives 0.
     */
    private float cartAmountOf(Product product) {
        if (cartItems == null) {
            return 0;
        }
        for (CartItemDb item : cartItems) {
            if (item.getProductId().equals(product.getProductId())) {
                return item.getAmount();
            }
        }
        return 0;
    }

    /**
     * Rebinding here keeps the displayed amount in step with each cart update.
     */
    @Override
    public void setCartItems(List<CartItemDb> cartItems) {
        this.cartItems = cartItems;
        renderProduct(product);
    }

    /**
     * The card view gets the gold price and the no-card view gets the retail price from the
     * alternative price.
     */
    @Override
    public void showSuggestion(Product product) {
        layoutSuggestion.setVisibility(View.VISIBLE);
        PriceFormatter.setFormattedPrice(textViewProductPriceByCard, product.getPriceAlt().getGold());
        PriceFormatter.setFormattedPrice(textViewProductPrice, product.getPriceAlt().getRetail());

        // Positioning needs measured sizes, so it waits for the pre-draw pass. The overlay starts
        // 4dp left of the card price block. For example, with an overlay height of 600, an overlay
        // Y of 200 and a card block height of 100, y is 300, giving top margins of 125 and 230.
        // Returning false cancels this frame so the stale layout is not drawn. The fade-ins are
        // staggered: the card divider at 0ms, the card text at 200ms, the no-card divider at 300ms
        // and the no-card text at 500ms, each lasting 300ms.
        viewRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Lay the suggestion overlay over the product's card price block
                View productLayoutCardPrice = findViewById(R.id.layoutCardPrice);
                layoutPriceSuggestion.setX(viewProductPriceAndCartBlock.getX() + productLayoutCardPrice.getX() - ViewUtils.dpToPx(4));
                layoutPriceSuggestion.setY(viewProductPriceAndCartBlock.getY() + productLayoutCardPrice.getY());
                int y = (int) (layoutPriceSuggestion.getMeasuredHeight() - layoutPriceSuggestion.getY() - layoutCardPriceSuggestion.getMeasuredHeight());
                ((RelativeLayout.LayoutParams) textViewNoCardSuggestion.getLayoutParams()).topMargin = (int) (y / 2.4f);
                ((RelativeLayout.LayoutParams) textViewCardSuggestion.getLayoutParams()).topMargin = (int) (y / 1.3f);
                layoutNoCardPriceSuggestion.getLayoutParams().width = productLayoutCardPrice.getMeasuredWidth();
                layoutCardPriceSuggestion.getLayoutParams().width = productLayoutCardPrice.getMeasuredWidth();
                layoutNoCardPriceSuggestion.getLayoutParams().height = productLayoutCardPrice.getMeasuredHeight();
                layoutCardPriceSuggestion.getLayoutParams().height = productLayoutCardPrice.getMeasuredHeight();
                layoutCardPriceSuggestion.requestLayout();
                layoutNoCardPriceSuggestion.requestLayout();
                textViewNoCardSuggestion.requestLayout();
                textViewCardSuggestion.requestLayout();
                dividerCard.setAlpha(0);
                dividerCard.animate().alpha(1).setDuration(300L).start();
                dividerNoCard.setAlpha(0);
                dividerNoCard.animate().alpha(1).setDuration(300L).setStartDelay(300L).start();
                textViewNoCardSuggestion.setAlpha(0);
                textViewNoCardSuggestion.animate().alpha(1).setDuration(300L).setStartDelay(500L);
                textViewCardSuggestion.setAlpha(0);
                textViewCardSuggestion.animate().alpha(1).setDuration(300L).setStartDelay(200L);
                viewRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        // The drawer stays locked closed while the overlay is shown; hideSuggestion unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void hideSuggestion() {
        layoutSuggestion.setVisibility(View.GONE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void openCategory(Category category) {
        startActivity(CatalogCategoryActivity.newCategoryIntent(this, category, AnalyticsScreen.PRODUCT));
    }

    @Override
    public void onAssocBundleAdded(AssocBundle assocBundle) {

    }

    /**
     * Opens the full-screen photo viewer at the given image position.
     */
    @Override
    public void openPhotos(ArrayList<String> images, int position) {
        startActivity(PhotoActivity.createIntent(this, images, position));
    }

    @Override
    public void onProductClick(Product product) {
    }


    /**
     * Both presenters are detached here, matching the attach calls in setupContent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        cartPresenter3.detach();
    }
}
