/*
 * Fills one product-row layout for several lists: catalog, cart, missed-stock cart, estimate,
 * order history and read-only product views. It sets prices, units, rating, promo and service
 * icons, an out-of-stock overlay and amount controls, and routes taps to listener interfaces. Each
 * constructor inflates the ViewStubs its layout needs before ButterKnife binding and stores only
 * some listeners, leaving the rest null. The public bind methods share private helpers such as
 * bindProductInfo, bindUnits and bindCartControls, and every tap handler they attach forwards to
 * one of the stored listeners. So a holder should only be bound by methods whose handlers use
 * listeners its constructor supplied.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Setter;
import butterknife.ViewCollections;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.core.model.cart.ProductCartEvent;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.EstimateItem;
import ru.cynetro.petrovich.data.model.MissedProduct;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.cart.CartItem;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.extensions.ProductEventMapper;
import ru.cynetro.petrovich.ui.cart.promos.AppliedPromosAdapter;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.MarginItemDecoration;
import ru.cynetro.petrovich.util.PriceFormatter;

/**
 * RecyclerView reuses a holder for many positions, so any visibility, colour or listener a bind
 * method sets stays until a later bind sets it again. When adding a bind path, set every view
 * state it depends on instead of relying on the layout's defaults.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder {

    /**
     * ButterKnife Setter that applies one visibility constant to every view in a bound list.
     * bindPromos and both term binders use it to hide all icon slots before they show the ones
     * they fill.
     */
    private static final Setter<View, Integer> visibilitySetter = (v, value, index) -> v.setVisibility(value);

    @BindView(R.id.textViewProductTitle)
    TextView textViewProductTitle;

    @BindView(R.id.textViewProductCode)
    TextView textViewProductCode;

    @BindView(R.id.textViewProductPrice)
    TextView textViewProductPrice;

    @BindView(R.id.textViewProductPriceByCard)
    TextView textViewProductPriceByCard;

    @BindView(R.id.textViewProductUnit)
    TextView textViewProductUnit;

    @BindView(R.id.textViewProductUnitAlt)
    TextView textViewProductUnitAlt;

    @BindView(R.id.imageViewProductImage)
    ImageView imageViewProductImage;

    @BindView(R.id.buttonProductAddToCart)
    Button buttonProductAddToCart;

    @BindView(R.id.buttonProductDec)
    ImageButton buttonProductDec;

    /**
     * Shared with nothing else: only bindCartItem makes this view visible and writes a formatted
     * amount with its unit into it.
     */
    @BindView(R.id.textViewAmount)
    TextView textViewAmountInOrderHistory;

    /**
     * Four promo slots, filled in order by bindPromos: infinite-shelf badge, special promo,
     * regular promos, then the gift icon. Anything past the fourth slot is not shown.
     */
    @BindViews({R.id.imageViewPromo1, R.id.imageViewPromo2, R.id.imageViewPromo3, R.id.imageViewPromo4})
    List<ImageView> imageViewsPromos;

    @BindView(R.id.buttonProductInc)
    ImageButton buttonProductInc;

    @BindView(R.id.ratingBarRating)
    RatingBar ratingBarRating;

    /**
     * Shown instead of the amount text whenever a control binder is in its "selectable" or
     * "availability" state, with all control listeners cleared.
     */
    @BindView(R.id.progressBarProductCartOperation)
    View progressBarProductCartOperation;

    @BindView(R.id.textViewProductAmount)
    TextView textViewProductAmount;

    @BindView(R.id.textViewProductNotInStock)
    TextView textViewProductNotInStock;

    @BindView(R.id.textViewProductPriceDescription)
    TextView textViewProductPriceDescription;

    /**
     * Five service icon slots; term lists longer than five are cut off by the binding loops.
     */
    @BindViews({R.id.imageViewProductService1, R.id.imageViewProductService2, R.id.imageViewProductService3, R.id.imageViewProductService4, R.id.imageViewProductService5})
    List<ImageView> imageViewsTermsAndServices;

    @BindView(R.id.viewPromos)
    View viewPromos;

    @BindView(R.id.viewProductTermsAndServices)
    View viewProductTermsAndServices;

    @BindView(R.id.viewProductPriceAndCartBlock)
    View viewProductPriceAndCartBlock;

    @BindView(R.id.viewUnitHolder)
    View viewUnitHolder;

    @BindView(R.id.viewCartOperations)
    View viewCartOperations;

    @BindView(R.id.llUnit)
    View productUnits;

    @BindView(R.id.textViewGiftAmount)
    TextView textViewGiftAmount;

    @BindView(R.id.divider)
    View divider;

    /**
     * Null-checked everywhere it is used. The five-listener constructor sets it up once, and
     * bindMissedProduct gives it a fresh adapter on every bind.
     */
    @BindView(R.id.recyclerViewAppliedPromos)
    RecyclerView recyclerViewAppliedPromos;

    @BindView(R.id.layoutMissedInfo)
    FrameLayout layoutMissedInfo;

    @BindView(R.id.textViewMissedInfo)
    TextView textViewMissedInfo;

    /**
     * Each constructor assigns only some of these listeners; the rest stay null. Several tap
     * handlers call them without a null check, so the listener a handler needs must have been
     * passed in.
     */
    private ProductClickListener clickListener;
    private CartActionListener cartActionListener;
    private AlternateUnitListener alternateUnitListener;
    private ServiceUnitListener serviceListener;
    private UnitSwitchListener unitSwitchListener;
    private ProductSelectionListener selectionListener;
    private EstimateSelectionListener estimateSelectionListener;
    private EstimateCartListener estimateCartListener;

    /**
     * May be null; the two add-to-cart handlers skip tracking in that case.
     */
    private AnalyticsTracker analyticsTracker;


    /**
     * Catalog variant with alternate-unit and cart listeners. selectionListener and
     * analyticsTracker stay null here.
     */
    public ProductViewHolder(View itemView, ProductClickListener clickListener, AlternateUnitListener alternateUnitListener,
                             CartActionListener cartActionListener) {
        super(itemView);
        bindViews(itemView, clickListener);
        this.alternateUnitListener = alternateUnitListener;
        this.cartActionListener = cartActionListener;
    }

    public ProductViewHolder(View itemView, boolean hasDivider, ProductClickListener clickListener, AlternateUnitListener alternateUnitListener,
                             CartActionListener cartActionListener, ProductSelectionListener selectionListener, AnalyticsTracker analyticsTracker) {
        super(itemView);
        // The stub must be inflated before bindViews, because ButterKnife can only find the
        // terms-and-services views once the stub has been replaced by its layout.
        if (hasDivider) {
            ViewStub viewStubTermsAndServices = itemView.findViewById(R.id.viewStubTermsAndServices);
            viewStubTermsAndServices.inflate();
        }
        bindViews(itemView, clickListener);
        this.alternateUnitListener = alternateUnitListener;
        this.cartActionListener = cartActionListener;
        this.selectionListener = selectionListener;
        this.analyticsTracker = analyticsTracker;
    }

    public ProductViewHolder(View itemView, ProductClickListener clickListener, ServiceUnitListener serviceUnitListener,
                             CartActionListener cartActionListener, AnalyticsTracker analyticsTracker) {
        super(itemView);
        // Holder for bindProductReadOnly-style rows: serviceListener receives unit switches and
        // the service-icon taps made by bindSpecialTerms.
        bindViews(itemView, clickListener);
        this.serviceListener = serviceUnitListener;
        this.cartActionListener = cartActionListener;
        this.analyticsTracker = analyticsTracker;
    }

    public ProductViewHolder(View itemView, ProductClickListener clickListener, UnitSwitchListener unitSwitchListener,
                             CartActionListener cartActionListener, AnalyticsTracker analyticsTracker) {
        super(itemView);
        // Holder for bindProductWithUnitSwitch, whose unit taps go to unitSwitchListener.
        bindViews(itemView, clickListener);
        this.unitSwitchListener = unitSwitchListener;
        this.cartActionListener = cartActionListener;
        this.analyticsTracker = analyticsTracker;
    }

    public ProductViewHolder(View itemView, ProductClickListener clickListener, ProductSelectionListener selectionListener,
                             AnalyticsTracker analyticsTracker) {
        super(itemView);
        // Inflated unconditionally, so the terms-and-services row always exists in holders built
        // this way.
        ViewStub viewStubTermsAndServices = itemView.findViewById(R.id.viewStubTermsAndServices);
        viewStubTermsAndServices.inflate();
        bindViews(itemView, clickListener);
        this.selectionListener = selectionListener;
        this.analyticsTracker = analyticsTracker;
    }

    public ProductViewHolder(View itemView,
                             ProductClickListener clickListener,
                             CartActionListener cartActionListener,
                             ProductSelectionListener selectionListener,
                             AnalyticsTracker analyticsTracker) {
        super(itemView);
        // Both stubs are inflated before binding so the missed-info and terms views can be bound.
        // This is the holder bindMissedProduct expects.
        ViewStub viewStubTermsAndServices = itemView.findViewById(R.id.viewStubTermsAndServices);
        viewStubTermsAndServices.inflate();
        ViewStub viewStubMissedInfo = itemView.findViewById(R.id.viewStubMissedInfo);
        viewStubMissedInfo.inflate();
        bindViews(itemView, clickListener);
        this.cartActionListener = cartActionListener;
        this.selectionListener = selectionListener;
        this.analyticsTracker = analyticsTracker;

        // The decoration is added once here rather than in a bind method: addItemDecoration
        // appends to a list, so adding it on every bind would stack margins. Nested scrolling is
        // disabled so the inner promo list does not take scroll gestures from the outer list.
        if (recyclerViewAppliedPromos != null) {
            recyclerViewAppliedPromos.setNestedScrollingEnabled(false);
            recyclerViewAppliedPromos.addItemDecoration(new MarginItemDecoration(
                    0,
                    R.dimen.margin_16,
                    0,
                    0,
                    false,
                    -1
            ));
        }
    }

    /**
     * Constructor for estimate section
     */
    public ProductViewHolder(View itemView, ProductClickListener clickListener, EstimateCartListener estimateCartListener,
                             EstimateSelectionListener estimateSelectionListener) {
        super(itemView);
        // Estimate holder: only the estimate listeners are stored, so cart, selection and unit
        // handlers find null listeners if used.
        ViewStub viewStubTermsAndServices = itemView.findViewById(R.id.viewStubTermsAndServices);
        viewStubTermsAndServices.inflate();
        bindViews(itemView, clickListener);
        this.estimateCartListener = estimateCartListener;
        this.estimateSelectionListener = estimateSelectionListener;
    }

    /**
     * Cart row. The unit price goes into the by-card price field and the line total into the main
     * price field. The selected flag drives both the out-of-stock overlay colours in
     * bindProductInfo and the item background. Tapping a row or long-pressing it goes through
     * selectionListener, so the holder must have one.
     */
    public void bindCartProduct(int position, Product product, float sum, float amount, boolean selectable, boolean selected) {
        Context context = itemView.getContext();

        bindProductInfo(context, product, selected);

        itemView.setOnClickListener(v1 -> onCardClick(position, product, v1));

        // Null-checked because the gift-amount view is not present in every layout using this
        // holder.
        if (textViewGiftAmount != null) {
            textViewGiftAmount.setVisibility(View.GONE);
        }
        textViewProductPriceByCard.setText(PriceFormatter.formatPrice(product.getCurrentPrice()));
        textViewProductUnitAlt.setText(context.getString(R.string.product_price_for) + " " + product.getUnitTitle());
        textViewProductPrice.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
        textViewProductPrice.setText(PriceFormatter.formatPrice(sum));
        // Clears the unit-toggle look, since this path never attaches a unit click to the holder.
        viewUnitHolder.setBackground(null);
        textViewProductPriceDescription.setText(R.string.cart_sum_description);

        // Runs after the price texts are set; its handlers pass the bound amount as the old amount
        // in cart callbacks.
        bindCartControls(position, amount, selectable, product);
        itemView.setOnLongClickListener(v -> onCardLongClick(position, product, v));

        // Called after bindProductInfo so its overlay text colour is the final one. For a given
        // selected value both set the same colour.
        setSelectedBackground(selected, context);

        // Replaces the click-catching listener that bindProductInfo put on the overlay, so tapping
        // an out-of-stock cart row still toggles selection, and long-pressing it starts selection.
        if (textViewProductNotInStock != null) {
            textViewProductNotInStock.setOnClickListener(v -> onNotInStockClick(position, product, v));
            textViewProductNotInStock.setOnLongClickListener(v -> onNotInStockLongClick(position, product, v));
        }
    }

    public void bindMissedProduct(final Base base,
                                  final MissedProduct missedProduct,
                                  final int position,
                                  final Product product,
                                  final float sum,
                                  final float amount,
                                  final boolean selectable,
                                  final boolean selected,
                                  final List<Promo> appliedPromos,
                                  final boolean hasDivider) {
        // The whole cart-row binding runs first; this method then only adds the missed-stock text,
        // divider and applied promos.
        bindCartProduct(position, product, sum, amount, selectable, selected);
        if (layoutMissedInfo != null) {
            // base is read only in the visible branch, so it must be non-null whenever
            // missedProduct is.
            if (missedProduct == null || textViewMissedInfo == null) {
                layoutMissedInfo.setVisibility(View.GONE);
            } else {
                layoutMissedInfo.setVisibility(View.VISIBLE);
                String amountText;
                // Fractional units use float string concatenation, so an amount of 2.5 shows as
                // "2.5" followed by the unit title, and 2.0 shows as "2.0".
                if (product.isUnitFloat()) {
                    amountText = missedProduct.getAmountInBase() + " " + product.getUnitTitle();
                    textViewMissedInfo.setText(itemView.getContext().getString(R.string.cart_missed_info, base.getAddress(), amountText));
                } else {
                    // Piece units truncate toward zero before choosing the plural form and filling
                    // its number: 3.7 becomes "3" with the plural form for 3.
                    amountText = itemView.getContext().getResources().getQuantityString(R.plurals.piece_plurals,
                            (int) missedProduct.getAmountInBase(),
                            (int) missedProduct.getAmountInBase());
                    textViewMissedInfo.setText(itemView.getContext().getString(R.string.cart_missed_info, base.getAddress(), amountText));
                }
            }
        }
        if (divider != null) {
            // INVISIBLE rather than GONE keeps the divider's space, so rows with and without a
            // divider keep the same height.
            if (hasDivider) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.INVISIBLE);
            }
        }
        // A new adapter is built on each bind, so promos from a previously bound product never
        // remain in the list.
        AppliedPromosAdapter appliedPromosAdapter = new AppliedPromosAdapter();
        if (recyclerViewAppliedPromos != null) {
            recyclerViewAppliedPromos.setAdapter(appliedPromosAdapter);
            appliedPromosAdapter.setItems(appliedPromos, false);
        }
    }

    /**
     * Estimate row. The showsDivider flag is passed where other binds pass the highlight state: it
     * selects the overlay colours in bindProductInfo and the item background in
     * setSelectedBackground. Totals come from the estimate item, not the product.
     */
    public void bindEstimate(final EstimateItem estimateItem, boolean showsDivider, boolean selectable, boolean availability, int position) {
        Context context = itemView.getContext();

        Product product = estimateItem.getProduct();
        float sum = estimateItem.getTotals().getSum();
        float amount = estimateItem.getAmount();

        bindProductInfo(context, product, showsDivider);

        itemView.setOnClickListener(v1 -> onEstimateCardClick(estimateItem, position, product, v1));
        itemView.setOnLongClickListener(v -> onEstimateCardLongClick(estimateItem, position, v));

        // bindProductInfo makes this block INVISIBLE for inactive products. Estimate rows set it
        // back to VISIBLE so their sum and controls still show.
        if (viewProductPriceAndCartBlock != null) {
            viewProductPriceAndCartBlock.setVisibility(View.VISIBLE);
        }

        if (textViewGiftAmount != null) {
            textViewGiftAmount.setVisibility(View.GONE);
        }
        textViewProductPriceByCard.setText(PriceFormatter.formatPrice(product.getCurrentPrice()));
        String productCostString = context.getString(R.string.product_price_for) + " ";
        // A null or empty unit title falls back to the pieces string, so the label reads e.g.
        // price-for followed by the pieces word.
        if (product.getUnitTitle() == null || product.getUnitTitle().isEmpty()) {
            productCostString += context.getString(R.string.product_pieces);
        } else {
            productCostString += product.getUnitTitle();
        }
        textViewProductUnitAlt.setText(productCostString);
        textViewProductPrice.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
        textViewProductPrice.setText(PriceFormatter.formatPrice(sum));
        viewUnitHolder.setBackground(null);
        textViewProductPriceDescription.setText(R.string.cart_sum_description);

        // Controls are bound after the price texts. The estimate taps and long presses set above
        // reach estimateSelectionListener, which this holder must have.
        bindEstimateItem(context, estimateItem, position, amount, availability, selectable);
        setSelectedBackground(showsDivider, context);

        if (textViewProductNotInStock != null) {
            textViewProductNotInStock.setOnClickListener(v -> onEstimateNotInStockClick(estimateItem, position, v));
            textViewProductNotInStock.setOnLongClickListener(v -> onEstimateNotInStockLongClick(estimateItem, position, v));
        }
    }

    /**
     * Order-history-style row: shows the ordered amount as text instead of cart controls. divider
     * is used without a null check here, so the layout bound by this path must contain it.
     */
    public void bindCartItem(CartItem cartItem, boolean divided, boolean highlighted, int position) {
        Context context = itemView.getContext();

        Product product = cartItem.getProduct();

        bindDefaultProductInfo(context, product);

        itemView.setOnClickListener(v -> onProductTileClick(position, product, v));

        if (divided) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.INVISIBLE);
        }

        if (textViewGiftAmount != null) {
            textViewGiftAmount.setVisibility(View.GONE);
        }
        viewUnitHolder.setBackground(null);
        textViewProductPriceByCard.setText(PriceFormatter.formatPrice(product.getCurrentPrice()));
        textViewProductUnitAlt.setText(context.getString(R.string.product_price));
        textViewProductPrice.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
        textViewProductPrice.setText(PriceFormatter.formatPrice(cartItem.getTotals().getSum()));
        textViewProductPriceDescription.setText(context.getString(R.string.cart_sum_description));

        textViewAmountInOrderHistory.setVisibility(View.VISIBLE);

        // Default-locale pattern with its symbols overridden to a space for grouping and a dot for
        // decimals, and no trailing dot on whole numbers. With the usual three-digit grouping,
        // 1234.5 becomes "1 234.5" and 3.0 becomes "3".
        DecimalFormat df = new DecimalFormat();
        df.setDecimalSeparatorAlwaysShown(false);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);

        String amountText = df.format(cartItem.getAmount()) + " ";
        // Same fallback as the estimate label: no unit title gives the pieces string after the
        // amount.
        if (cartItem.getProduct().getUnitTitle() == null || cartItem.getProduct().getUnitTitle().isEmpty()) {
            amountText += context.getString(R.string.product_pieces);
        } else {
            amountText += cartItem.getProduct().getUnitTitle();
        }
        textViewAmountInOrderHistory.setText(amountText);

        // Hides the cart buttons because this path never binds them. A later bind through another
        // method does not make them visible again.
        if (viewCartOperations != null) {
            viewCartOperations.setVisibility(View.GONE);
        }
        setSelectedBackground(highlighted, context);

        itemView.setOnLongClickListener(v -> onProductTileLongClick(position, product, v));
    }

    /**
     * Catalog row with selection support. In selection mode, taps on the row and on the unit
     * holder toggle selection. Otherwise the row opens the product and the unit holder flips the
     * unit. Needs both selectionListener and alternateUnitListener.
     */
    public void bindProductWithUnits(int position, Product product, boolean alternate, boolean selectable, float amount, boolean selectMode) {
        Context context = itemView.getContext();

        bindDefaultProductInfo(context, product);

        bindUnits(context, product, alternate, false);
        bindCartControls(position, amount, selectable, product);
        if (product.isHasAlternateUnit()) {
            viewUnitHolder.setClickable(true);
            viewUnitHolder.setOnClickListener(v -> onUnitToggleClick(position, product, alternate, v));
        } else {
            // Order matters: View.setOnClickListener makes the view clickable even when given
            // null, so setClickable(false) has to come after it.
            viewUnitHolder.setOnClickListener(null);
            viewUnitHolder.setClickable(false);
        }
        itemView.setOnClickListener(v -> onProductRowClick(position, product, v));
        itemView.setOnLongClickListener(v -> onProductRowLongClick(position, product, v));

        setSelectedBackground(selectMode, context);
    }

    /**
     * Adds overlay handlers for inactive products. A tap toggles only in selection mode and does
     * nothing otherwise; a long press starts selection.
     */
    public void bindProductWithNotInStock(int position, Product product, boolean alternate, boolean selectable, float amount, boolean highlighted) {
        bindProductWithUnits(position, product, alternate, selectable, amount, highlighted);
        if (textViewProductNotInStock != null) {
            textViewProductNotInStock.setOnClickListener(v -> onProductItemClick(position, product, v));
            textViewProductNotInStock.setOnLongClickListener(v -> onProductItemLongClick(position, product, v));
        }
    }

    /**
     * ButterKnife binding must run after any ViewStub is inflated, which is why each constructor
     * inflates its stubs first.
     */
    private void bindViews(View itemView, ProductClickListener clickListener) {
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }


    /**
     * Unlike bindProductWithUnits, a unit tap here always flips the unit with no selection check.
     * The amount controls use the alternate variant, which reports position and blocks double
     * taps.
     */
    public void bindProductWithAlternateUnit(int position, Product product, boolean alternate, boolean selectable, float amount) {
        Context context = itemView.getContext();

        bindDefaultProductInfo(context, product);

        bindUnits(context, product, alternate, false);
        if (product.isHasAlternateUnit()) {
            viewUnitHolder.setClickable(true);
            viewUnitHolder.setOnClickListener(v -> onAlternateUnitClick(position, product, alternate, v));
        } else {
            viewUnitHolder.setOnClickListener(null);
            viewUnitHolder.setClickable(false);
        }

        bindCartControlsWithAlternate(position, amount, selectable, product);
    }

    /**
     * Position is passed as 0 because none of the handlers bindCartControls attaches reads it.
     * bindUnits runs after the controls, in mini mode.
     */
    public void bindProductWithUnitSwitch(Product product, boolean alternate, boolean selectable, float amount) {
        Context context = itemView.getContext();

        bindDefaultProductInfo(context, product);

        bindCartControls(0, amount, selectable, product);
        bindUnits(context, product, alternate, true);
        if (product.isHasAlternateUnit()) {
            // No setClickable(true) is needed here, since setting a listener makes the view
            // clickable.
            viewUnitHolder.setOnClickListener(v -> onUnitSwitchClick(product, alternate, v));
        } else {
            viewUnitHolder.setOnClickListener(null);
            viewUnitHolder.setClickable(false);
        }
    }

    /**
     * Service icons go through bindSpecialTerms and taps on them reach serviceListener. Unit taps
     * are attached to the llUnit view rather than viewUnitHolder. A listener is only set when an
     * alternate unit exists and is never cleared here.
     */
    public void bindProductReadOnly(Product product, boolean alternate, boolean selectable, float amount) {
        Context context = itemView.getContext();

        bindDefaultProductInfoWithSpecialTerms(context, product);

        bindCartControls(0, amount, selectable, product);
        bindUnits(context, product, alternate, true);
        if (product.isHasAlternateUnit()) {
            this.productUnits.setOnClickListener(v -> onServiceUnitClick(product, alternate, v));
        }
    }

    /**
     * Writes unit labels and both prices. The gold price goes to the by-card field and the retail
     * price to the main field. With an alternate unit, alternate=true activates the main label and
     * uses getPrice(), while alternate=false activates the alternate label and uses getPriceAlt().
     * Mini mode hides everything for inactive products, and mini without an alternate unit
     * restyles the label as plain text.
     */
    public void bindUnits(Context context, Product product, boolean alternate, boolean mini) {
        if (product.isInactive() && mini) {
            viewUnitHolder.setVisibility(View.GONE);
        } else {
            textViewProductUnit.setText(product.getUnitTitle());
            if (product.isHasAlternateUnit()) {
                textViewProductUnitAlt.setVisibility(View.VISIBLE);
                textViewProductUnitAlt.setText(product.getUnitTitleAlt());
            } else {
                textViewProductUnitAlt.setVisibility(View.GONE);
            }

            // Example: hasAlternateUnit is true and alternate is false, so the alternate label is
            // activated with white text, the main label turns greyish brown, and both prices come
            // from getPriceAlt().
            if (product.isHasAlternateUnit() && alternate) {
                textViewProductUnit.setActivated(true);
                textViewProductUnit.setTextColor(ContextCompat.getColor(context, R.color.white));
                textViewProductUnitAlt.setActivated(false);
                textViewProductUnitAlt.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
                PriceFormatter.bindPrice(textViewProductPriceByCard, product.getPrice().getGold());
                PriceFormatter.bindPrice(textViewProductPrice, product.getPrice().getRetail());
            } else if (product.isHasAlternateUnit() && !alternate) {
                textViewProductUnitAlt.setActivated(true);
                textViewProductUnitAlt.setTextColor(ContextCompat.getColor(context, R.color.white));
                textViewProductUnit.setActivated(false);
                textViewProductUnit.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
                PriceFormatter.bindPrice(textViewProductPriceByCard, product.getPriceAlt().getGold());
                PriceFormatter.bindPrice(textViewProductPrice, product.getPriceAlt().getRetail());
            } else {
                // Without an alternate unit, mini mode strips the label's background and padding
                // and lets it wrap on any number of lines, aligned bottom-start, since it then
                // holds the price caption text.
                if (!mini) {
                    textViewProductUnit.setActivated(false);
                    textViewProductUnit.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
                } else {
                    textViewProductUnitAlt.setVisibility(View.GONE);
                    textViewProductUnit.setBackground(null);
                    textViewProductUnit.setPadding(0,0,0,0);
                    textViewProductUnit.setMaxLines(Integer.MAX_VALUE);
                    textViewProductUnit.setGravity(Gravity.BOTTOM | Gravity.START);
                }
                PriceFormatter.bindPrice(textViewProductPriceByCard, product.getPrice().getGold());
                PriceFormatter.bindPrice(textViewProductPrice, product.getPrice().getRetail());
                // When a full unit title exists it replaces the label text set above. Mini mode
                // puts the price string and the price-for line on two lines, with getVinit()
                // supplying the unit word.
                if (product.getUnitTitleFull() != null) {
                    String textCost;
                    if (!mini) {
                        textCost = context.getString(R.string.product_price_for) + " " + product.getUnitTitleFull().getVinit();
                    } else {
                        textCost =  context.getString(R.string.product_price) + "\n" + context.getString(R.string.product_price_for) + " " + product.getUnitTitleFull().getVinit();
                    }
                    textViewProductUnit.setText(textCost);
                }
            }
        }
    }

    public void bindTitleAndCode(Context context, String title, String code) {
        // The code is shown after the product-code string resource and a space.
        textViewProductCode.setText(context.getString(R.string.product_code) + " " + code);
        textViewProductTitle.setText(title);
    }

    /**
     * Any fractional part is shown as exactly half a star: 3.2 and 3.7 both become 3.5, while 4.0
     * stays 4.0. The bar is hidden when the review count is zero or less, whatever the rating.
     */
    public void bindRating(float rating, int reviews) {
        int ratingInt = (int) rating;
        if ((rating - ratingInt) > 0) {
            rating = ratingInt + 0.5f;
        }
        if (reviews > 0) {
            ratingBarRating.setVisibility(View.VISIBLE);
            ratingBarRating.setRating(rating);
        } else {
            ratingBarRating.setVisibility(View.GONE);
        }
    }

    /**
     * Three states. If selectable, the buttons show with a progress view in place of the amount,
     * and all listeners are removed. If the amount is 0, only the add button shows. Otherwise dec,
     * inc and the amount show. The bound amount is captured in each lambda and later reported as
     * the old amount. position is not used.
     */
    public void bindCartControls(int position, float amount, boolean selectable, Product product) {
        if (selectable) {
            buttonProductAddToCart.setVisibility(View.GONE);
            buttonProductDec.setVisibility(View.VISIBLE);
            buttonProductInc.setVisibility(View.VISIBLE);
            textViewProductAmount.setVisibility(View.GONE);
            progressBarProductCartOperation.setVisibility(View.VISIBLE);

            buttonProductAddToCart.setOnClickListener(null);
            buttonProductInc.setOnClickListener(null);
            buttonProductDec.setOnClickListener(null);
            textViewProductAmount.setOnClickListener(null);
            buttonProductAddToCart.setOnLongClickListener(null);
        } else {
            // Exact float comparison: any nonzero amount, even 0.001, shows the stepper instead of
            // the add button.
            if (amount == 0) {
                buttonProductAddToCart.setVisibility(View.VISIBLE);
                buttonProductDec.setVisibility(View.GONE);
                buttonProductInc.setVisibility(View.GONE);
                textViewProductAmount.setVisibility(View.GONE);
            } else {
                buttonProductAddToCart.setVisibility(View.GONE);
                buttonProductDec.setVisibility(View.VISIBLE);
                buttonProductInc.setVisibility(View.VISIBLE);
                textViewProductAmount.setVisibility(View.VISIBLE);
                // Fractional units keep up to three decimals with a dot: 2.5 shows "2.5", 1.23456
                // shows "1.235". Piece units truncate, so 2.9 shows "2".
                if (product.isUnitFloat()) {
                    DecimalFormat df = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
                    textViewProductAmount.setText(df.format(amount));
                } else {
                    textViewProductAmount.setText(String.valueOf((int) amount));
                }
            }
            progressBarProductCartOperation.setVisibility(View.GONE);

            buttonProductAddToCart.setOnClickListener(v -> onAddToCartClick(product, amount, v));
            buttonProductInc.setOnClickListener(v -> onIncreaseClick(product, amount, v));
            buttonProductDec.setOnClickListener(v -> onDecreaseClick(product, amount, v));
            textViewProductAmount.setOnClickListener(v -> onAmountTextClick(amount, product, v));

            buttonProductAddToCart.setOnLongClickListener(v -> onAddLongClick(amount, product, v));
        }
    }

    /**
     * Variant that relabels the add button and reports positions. The add and inc taps make their
     * buttons unclickable until the next bind, which is why the setClickable(true) calls below are
     * needed.
     */
    public void bindCartControlsWithAlternate(int position, float amount, boolean selectable, Product product) {
        buttonProductAddToCart.setText(R.string.estimate_add_product_button_text);
        if (selectable) {
            buttonProductAddToCart.setVisibility(View.GONE);
            buttonProductDec.setVisibility(View.VISIBLE);
            buttonProductInc.setVisibility(View.VISIBLE);
            textViewProductAmount.setVisibility(View.GONE);
            progressBarProductCartOperation.setVisibility(View.VISIBLE);

            buttonProductAddToCart.setOnClickListener(null);
            buttonProductInc.setOnClickListener(null);
            buttonProductDec.setOnClickListener(null);
            textViewProductAmount.setOnClickListener(null);
            buttonProductAddToCart.setOnLongClickListener(null);
        } else {
            if (amount == 0) {
                buttonProductAddToCart.setVisibility(View.VISIBLE);
                buttonProductDec.setVisibility(View.GONE);
                buttonProductInc.setVisibility(View.GONE);
                textViewProductAmount.setVisibility(View.GONE);
            } else {
                buttonProductAddToCart.setVisibility(View.GONE);
                buttonProductDec.setVisibility(View.VISIBLE);
                buttonProductInc.setVisibility(View.VISIBLE);
                textViewProductAmount.setVisibility(View.VISIBLE);
                if (product.isUnitFloat()) {
                    DecimalFormat df = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
                    textViewProductAmount.setText(df.format(amount));
                } else {
                    textViewProductAmount.setText(String.valueOf((int) amount));
                }
            }
            progressBarProductCartOperation.setVisibility(View.GONE);
            buttonProductAddToCart.setClickable(true);
            buttonProductAddToCart.setOnClickListener(v -> onProductAddClick(product, position, amount, v));
            buttonProductInc.setClickable(true);
            buttonProductInc.setOnClickListener(v -> onProductIncreaseClick(product, position, amount, v));
            // The decrement button is disabled and dimmed only when the amount is exactly 1. The
            // null listener is set before setClickable(false) because setting a listener
            // re-enables clicking.
            if (amount == 1) {
                buttonProductDec.setOnClickListener(null);
                buttonProductDec.setClickable(false);
                buttonProductDec.setAlpha(0.4f);
            } else {
                buttonProductDec.setOnClickListener(v -> onProductDecreaseClick(product, position, amount, v));
                buttonProductDec.setClickable(true);
                buttonProductDec.setAlpha(1f);
            }
            textViewProductAmount.setOnClickListener(v -> onProductAmountClick(product, position, amount, v));
            buttonProductAddToCart.setOnLongClickListener(v -> onProductAddLongClick(product, position, amount, v));

        }
    }

    /**
     * Three states. If availability is true, the controls show a progress view and have no
     * listeners. If selectable is true and the item id is not "0", the controls are editable and
     * call estimateCartListener. Otherwise all buttons are hidden and the amount shows as text
     * with its unit. getEstimateItemId() must be non-null.
     */
    public void bindEstimateItem(Context context, EstimateItem estimateItem, int position, float amount, boolean selectable, boolean availability) {
        if (availability) {
            buttonProductAddToCart.setVisibility(View.GONE);
            buttonProductDec.setVisibility(View.VISIBLE);
            buttonProductInc.setVisibility(View.VISIBLE);
            textViewProductAmount.setVisibility(View.GONE);
            progressBarProductCartOperation.setVisibility(View.VISIBLE);

            buttonProductAddToCart.setOnClickListener(null);
            buttonProductInc.setOnClickListener(null);
            buttonProductDec.setOnClickListener(null);
            textViewProductAmount.setOnClickListener(null);
            buttonProductAddToCart.setOnLongClickListener(null);
        } else {
            // Items whose id equals "0" never get editable controls, matching the selection
            // handlers that ignore them.
            if (selectable && !estimateItem.getEstimateItemId().equals("0")) {
                if (amount == 0) {
                    buttonProductAddToCart.setVisibility(View.VISIBLE);
                    buttonProductDec.setVisibility(View.GONE);
                    buttonProductInc.setVisibility(View.GONE);
                    textViewProductAmount.setVisibility(View.GONE);
                } else {
                    buttonProductAddToCart.setVisibility(View.GONE);
                    buttonProductDec.setVisibility(View.VISIBLE);
                    buttonProductInc.setVisibility(View.VISIBLE);
                    textViewProductAmount.setVisibility(View.VISIBLE);
                    if (estimateItem.getProduct().isUnitFloat()) {
                        DecimalFormat df = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
                        textViewProductAmount.setText(df.format(amount));
                    } else {
                        textViewProductAmount.setText(String.valueOf((int) amount));
                    }
                }
                progressBarProductCartOperation.setVisibility(View.GONE);

                buttonProductAddToCart.setOnClickListener(v -> onEstimateAddClick(estimateItem, position, v));
                buttonProductInc.setOnClickListener(v -> onEstimateIncreaseClick(estimateItem, position, v));
                buttonProductDec.setOnClickListener(v -> onEstimateDecreaseClick(estimateItem, position, v));
                textViewProductAmount.setOnClickListener(v -> onEstimateAmountClick(estimateItem, amount, position, v));

                buttonProductAddToCart.setOnLongClickListener(v -> onEstimateAddLongClick(estimateItem, amount, position, v));
            } else {
                buttonProductAddToCart.setVisibility(View.GONE);
                buttonProductDec.setVisibility(View.GONE);
                buttonProductInc.setVisibility(View.GONE);
                progressBarProductCartOperation.setVisibility(View.GONE);

                buttonProductAddToCart.setOnClickListener(null);
                buttonProductInc.setOnClickListener(null);
                buttonProductDec.setOnClickListener(null);
                textViewProductAmount.setOnClickListener(null);
                buttonProductAddToCart.setOnLongClickListener(null);
                // Read-only text, e.g. 1.5 in a fractional unit shows "1.5" followed by the unit
                // title. 3 with no unit title shows "3" followed by the pieces string.
                if (amount == 0) {
                    textViewProductAmount.setVisibility(View.GONE);
                } else {
                    textViewProductAmount.setVisibility(View.VISIBLE);

                    final StringBuilder amountStringBuilder = new StringBuilder();
                    if (estimateItem.getProduct().isUnitFloat()) {
                        DecimalFormat df = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
                        amountStringBuilder.append(df.format(amount));
                    } else {
                        amountStringBuilder.append((int) amount);
                    }
                    amountStringBuilder.append(' ');
                    if (estimateItem.getProduct().getUnitTitle() == null || estimateItem.getProduct().getUnitTitle().isEmpty()) {
                        amountStringBuilder.append(context.getString(R.string.product_pieces));
                    } else {
                        amountStringBuilder.append(estimateItem.getProduct().getUnitTitle());
                    }
                    textViewProductAmount.setText(amountStringBuilder);
                }
            }
        }
    }

    /**
     * Temporarily inserts the special promo at index 0 of the product's own promo list, then
     * removes it after filling the slots. The returned list must be non-null and modifiable.
     * Example: infinite shelf, a special promo, three promos and gift text fill the four slots
     * with shelf, special, promo 1 and promo 2, leaving no slot for the gift.
     */
    private void bindPromos(Context context, Product product) {

        List<Promo> promoList = product.getPromoItems();
        if (product.getSpecialPromo() != null) {
            promoList.add(0, product.getSpecialPromo());
        }

        ViewCollections.set(imageViewsPromos, visibilitySetter, View.GONE);

        int i = 0;

        // The infinite-shelf badge always takes the first slot when present, pushing every promo
        // one slot later.
        if (product.isInfiniteShelf() && imageViewsPromos.size() > 0) {
            ImageView infiniteShelf = imageViewsPromos.get(0);
            infiniteShelf.setVisibility(View.VISIBLE);
            infiniteShelf.setImageResource(R.drawable.ic_infinite_shelf_small);
            infiniteShelf.setOnClickListener(v -> onSupplyDaysClick(product, v));
            i++;
        }

        for (Promo promo : promoList) {
            if (i >= imageViewsPromos.size()) {
                break;
            }
            ImageView imageView = imageViewsPromos.get(i);
            imageView.setVisibility(View.VISIBLE);

            // Promos without an icon URL get a local discount drawable instead of a Glide load.
            if (TextUtils.isEmpty(promo.getIcon())) {
                imageView.setImageResource(R.drawable.ic_discount);
            } else {
                Glide.with(context).load(promo.getIcon()).into(imageView);
            }

            imageView.setOnClickListener(v -> onPromoClick(promo, v));
            i++;
        }

        // Undoes the insertion above so repeated binds of the same product do not keep adding the
        // special promo.
        if (product.getSpecialPromo() != null) {
            promoList.remove(0);
        }

        // The gift icon only appears if a slot is still free. Its tap builds a Promo from the gift
        // text with icon "gift" and sends it through onPromoClick.
        if (!TextUtils.isEmpty(product.getGiftText()) && i < imageViewsPromos.size()) {
            ImageView giftImageView = imageViewsPromos.get(i);

            giftImageView.setVisibility(View.VISIBLE);
            giftImageView.setImageResource(R.drawable.ic_sale_present);
            Promo giftPromo = new Promo();
            giftPromo.setDescription(product.getGiftText());
            giftPromo.setIcon("gift");
            giftImageView.setOnClickListener(v -> onGiftClick(giftPromo, v));
        }
    }

    /**
     * Builds a new list of special terms followed by service items, so the product's lists are not
     * changed. Views missing from the layout skip the whole step. An empty list hides the row, and
     * at most five icons are shown. Taps reach clickListener.onSpecialTermClick.
     */
    private void bindAllTermsAndServices(Context context, Product product) {
        if (viewProductTermsAndServices != null && imageViewsTermsAndServices != null) {
            List<SpecialTermAndService> termItems = new ArrayList<>();
            termItems.addAll(product.getSpecialTermItems());
            termItems.addAll(product.getServiceItems());
            if (termItems.size() == 0) {
                viewProductTermsAndServices.setVisibility(View.GONE);
                return;
            }
            viewProductTermsAndServices.setVisibility(View.VISIBLE);

            ViewCollections.set(imageViewsTermsAndServices, visibilitySetter, View.GONE);

            int j = 0;
            for (final SpecialTermAndService specialTermAndService : termItems) {
                if (j >= imageViewsTermsAndServices.size()) {
                    break;
                }
                ImageView imageView = imageViewsTermsAndServices.get(j);
                imageView.setVisibility(View.VISIBLE);

                Glide.with(context).load(specialTermAndService.getIcon()).into(imageView);

                imageView.setOnClickListener(v -> onSpecialTermClick(specialTermAndService, v));
                j++;
            }
        }
    }

    /**
     * Uses the product's combined terms list directly. Each tap sends serviceListener the whole
     * list plus the tapped item, so only holders built with a ServiceUnitListener should reach
     * this. Items beyond the five slots are still in the list passed on.
     */
    private void bindSpecialTerms(Context context, Product product) {
        if (viewProductTermsAndServices != null && imageViewsTermsAndServices != null) {
            List<SpecialTermAndService> termItems = product.getSpecialTermsAndServices();
            if (termItems.size() == 0) {
                viewProductTermsAndServices.setVisibility(View.GONE);
                return;
            }
            viewProductTermsAndServices.setVisibility(View.VISIBLE);

            ViewCollections.set(imageViewsTermsAndServices, visibilitySetter, View.GONE);

            int j = 0;
            for (final SpecialTermAndService specialTermAndService : termItems) {
                if (j >= imageViewsTermsAndServices.size()) {
                    break;
                }
                ImageView imageView = imageViewsTermsAndServices.get(j);
                imageView.setVisibility(View.VISIBLE);

                Glide.with(context).load(specialTermAndService.getIcon()).into(imageView);

                imageView.setOnClickListener(v -> onServiceClick(termItems, specialTermAndService, v));
                j++;
            }
        }
    }

    /**
     * Shared base for most binds. For inactive products it hides the price block (INVISIBLE,
     * keeping the row height) and the applied promos, and shows the overlay. The overlay's colours
     * depend on highlighted. The whole visibility step is skipped when the layout has no overlay
     * view.
     */
    private void bindProductInfo(Context context, Product product, boolean highlighted) {
        bindProductImage(context, product);
        bindTitleAndCode(context, product.getTitle(), product.getCode());
        bindRating(product.getRating(), product.getReviewsCount());
        bindPromos(context, product);
        bindAllTermsAndServices(context, product);

        if (textViewProductNotInStock != null) {
            if (product.isInactive()) {
                if (viewProductPriceAndCartBlock != null) {
                    viewProductPriceAndCartBlock.setVisibility(View.INVISIBLE);
                }
                if (recyclerViewAppliedPromos != null) {
                    recyclerViewAppliedPromos.setVisibility(View.GONE);
                }
                textViewProductNotInStock.setVisibility(View.VISIBLE);
                // The overlay becomes clickable and so consumes taps, so they do not reach the
                // controls under it. Bind methods that want overlay taps replace this listener
                // afterwards.
                textViewProductNotInStock.setOnClickListener(v -> {
                    // catching click event
                });
                if (!highlighted) {
                    textViewProductNotInStock.setBackgroundColor(Color.parseColor("#EEFFFFFF"));
                    textViewProductNotInStock.
                            setTextColor(ContextCompat.getColor(context, R.color.warm_grey));
                } else {
                    textViewProductNotInStock.setBackgroundColor(Color.parseColor("#EECCCCCC"));
                    textViewProductNotInStock.
                            setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
                }
            } else {
                // Active products restore what an earlier inactive bind of this recycled holder
                // may have hidden.
                if (viewProductPriceAndCartBlock != null) {
                    viewProductPriceAndCartBlock.setVisibility(View.VISIBLE);
                }
                if (recyclerViewAppliedPromos != null) {
                    recyclerViewAppliedPromos.setVisibility(View.VISIBLE);
                }
                textViewProductNotInStock.setVisibility(View.GONE);
                textViewProductNotInStock.setOnClickListener(null);
            }
        }
    }

    private void bindDefaultProductInfo(Context context, Product product) {
        bindProductInfo(context, product, false);
    }

    private void bindDefaultProductInfoWithSpecialTerms(Context context, Product product) {
        bindProductInfoWithSpecialTerms(context, product, false);
    }

    /**
     * Same as bindProductInfo but with service-style terms, and it does not change the price block
     * or applied-promos visibility for inactive products.
     */
    private void bindProductInfoWithSpecialTerms(Context context, Product product, boolean highlighted) {
        bindProductImage(context, product);
        bindTitleAndCode(context, product.getTitle(), product.getCode());
        bindRating(product.getRating(), product.getReviewsCount());
        bindPromos(context, product);
        bindSpecialTerms(context, product);

        if (textViewProductNotInStock != null) {
            if (product.isInactive()) {
                textViewProductNotInStock.setVisibility(View.VISIBLE);
                textViewProductNotInStock.setOnClickListener(v -> {
                    // catching click event
                });
                if (!highlighted) {
                    textViewProductNotInStock.setBackgroundColor(Color.parseColor("#EEFFFFFF"));
                    textViewProductNotInStock.
                            setTextColor(ContextCompat.getColor(context, R.color.warm_grey));
                } else {
                    textViewProductNotInStock.setBackgroundColor(Color.parseColor("#EECCCCCC"));
                    textViewProductNotInStock.
                            setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
                }
            } else {
                textViewProductNotInStock.setVisibility(View.GONE);
                textViewProductNotInStock.setOnClickListener(null);
            }
        }
    }

    /**
     * Null-checked because not every layout using this holder has an image view.
     */
    private void bindProductImage(Context context, Product product) {
        if (imageViewProductImage != null) {
            Glide.with(context).load(product.getImage()).into(imageViewProductImage);
        }
    }

    /**
     * Sets the item background drawable and the overlay's text colour. Callers run it after
     * bindProductInfo, so its colour is the one that stays.
     */
    private void setSelectedBackground(boolean selectMode, Context context) {
        if (selectMode) {
            itemView.setBackgroundResource(R.drawable.bg_delete_item_selected);
            if (textViewProductNotInStock != null) {
                textViewProductNotInStock.
                        setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
            }
        } else {
            itemView.setBackgroundResource(R.drawable.bg_delete_item_normal);
            if (textViewProductNotInStock != null) {
                textViewProductNotInStock.
                        setTextColor(ContextCompat.getColor(context, R.color.warm_grey));
            }
        }
    }

    /**
     * Disables the add button so repeated taps do not send more adds before the list rebinds.
     * bindCartControlsWithAlternate enables it again.
     */
    private void onProductAddClick(Product product, int position, float amount, View view) {

        if (analyticsTracker != null) {
            analyticsTracker.trackEvent(new ProductCartEvent(ProductEventMapper.map(product)));
        }

        buttonProductAddToCart.setClickable(false);
        cartActionListener.onAddToCart(product, position, amount);
    }

    /**
     * Increase is reported as onAddToCart with the bound amount, and the button stays unclickable
     * until the next bind.
     */
    private void onProductIncreaseClick(Product product, int position, float amount, View view) {
        buttonProductInc.setClickable(false);
        cartActionListener.onAddToCart(product, position, amount);
    }

    /**
     * The dialog starts at the bound amount and allows decimals only for fractional units. For
     * those units the soft keyboard is requested up front. The chosen value reaches
     * onAmountSelected together with the old amount.
     */
    private void showAmountDialog(float oldAmount, final Product product) {
        Dialog dialog = DialogUtils.createAmountDialog(itemView.getContext(), oldAmount,
                product.isUnitFloat(), newAmount -> {
                    onAmountSelected(product, oldAmount, newAmount);
                });
        if (dialog.getWindow() != null && product.isUnitFloat()) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    /**
     * In selection mode a tap toggles the row instead of opening the product. selectionListener
     * must be non-null.
     */
    private void onCardClick(int position, Product product, View view) {
        if (selectionListener.isSelectionMode()) {
            selectionListener.toggleSelection(position, product);
        } else {
            if (clickListener != null) {
                clickListener.onProductClick(product);
            }
        }
    }

    /**
     * Amount text taps and long presses on the add button both ask the cart listener to edit the
     * amount, passing the bound amount and position.
     */
    private void onProductAmountClick(Product product, int position, float amount, View view) {
        cartActionListener.onAmountClick(product, position, amount);
    }

    private boolean onProductAddLongClick(Product product, int position, float amount, View view) {
        cartActionListener.onAmountClick(product, position, amount);
        // Returning true consumes the long press so no normal click follows it.
        return true;
    }

    private void onSpecialTermClick(SpecialTermAndService specialTermAndService, View v) {
        if (clickListener != null) {
            clickListener.onSpecialTermClick(specialTermAndService);
        }
    }

    /**
     * Passes the full terms list so the listener can show the tapped item among the others.
     */
    private void onServiceClick(List<SpecialTermAndService> list, SpecialTermAndService specialTermAndService, View v) {
        serviceListener.onServiceClick(list, specialTermAndService);
    }

    /**
     * Outside selection mode a tap on the overlay does nothing, because this listener replaced the
     * click-catching one.
     */
    private void onProductItemClick(int position, Product product, View view) {
        if (selectionListener.isSelectionMode()) {
            selectionListener.toggleSelection(position, product);
        }
    }

    /**
     * The gift is routed like any promo. The Promo built in bindPromos carries the gift text as
     * its description.
     */
    private void onGiftClick(Promo promo, View view) {
        if (clickListener != null) {
            clickListener.onPromoClick(promo);
        }
    }

    private void onPromoClick(final Promo promo, View view) {
        if (clickListener != null) {
            clickListener.onPromoClick(promo);
        }
    }

    /**
     * Passes only the product's supply-days value, not the product.
     */
    private void onSupplyDaysClick(final Product product, View view) {
        if (clickListener != null) {
            clickListener.onSupplyDaysClick(product.getSupplyDays());
        }
    }

    /**
     * Updates the view before the callback: from amount 0 it shows "1" at once and calls
     * onAmountChanged(product, 1, 0). The new amount reported is always 1, whatever the bound
     * amount was.
     */
    private void onAddToCartClick(Product product, float amount, View view) {
        if (analyticsTracker != null) {
            analyticsTracker.trackEvent(new ProductCartEvent(ProductEventMapper.map(product)));
        }
        if (amount == 0) {
            buttonProductAddToCart.setVisibility(View.GONE);
            buttonProductDec.setVisibility(View.VISIBLE);
            buttonProductInc.setVisibility(View.VISIBLE);
            textViewProductAmount.setVisibility(View.VISIBLE);

            if (product.isUnitFloat()) {
                DecimalFormat df = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
                textViewProductAmount.setText(df.format(1));
            } else {
                textViewProductAmount.setText(String.valueOf(1));
            }

        }

        cartActionListener.onAmountChanged(product, 1, amount);
    }

    private void onIncreaseClick(Product product, float amount, View view) {
        // Reads the displayed text rather than the bound amount, so quick repeated taps before a
        // rebind add up: "2" becomes 3, then 4. The text is always written with a dot and no
        // grouping, so Float.parseFloat can read it. The old amount reported is still the bound
        // one.
        String amountStr = textViewProductAmount.getText().toString();

        float value = Float.parseFloat(amountStr) + 1;

        DecimalFormat df = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
        textViewProductAmount.setText(df.format(value));

        cartActionListener.onAmountChanged(product, value, amount);
    }

    private void onDecreaseClick(Product product, float amount, View view) {
        String amountStr = textViewProductAmount.getText().toString();

        // Clamped at zero: text "0.5" gives -0.5, so the text stays "0.5" while the listener
        // receives 0 as the new amount.
        float value = Float.parseFloat(amountStr) - 1;

        if (value >= 0) {
            DecimalFormat df = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
            textViewProductAmount.setText(df.format(value));
        } else {
            value = 0;
        }

        cartActionListener.onAmountChanged(product, value, amount);
    }

    private void onAmountTextClick(float amount, Product product, View view) {
        showAmountDialog(amount, product);
    }

    /**
     * Consumes the long press so the amount dialog is not followed by an add-to-cart click.
     */
    private boolean onAddLongClick(float amount, Product product, View view) {
        showAmountDialog(amount, product);
        return true;
    }

    private void onAmountSelected(Product product, float oldAmount, float newAmount) {
        // The text is updated before the listener is told, matching the other optimistic amount
        // handlers.
        DecimalFormat df = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
        textViewProductAmount.setText(df.format(newAmount));

        cartActionListener.onAmountChanged(product, newAmount, oldAmount);
    }

    private void onProductDecreaseClick(Product product, int position, float amount, View view) {
        // Disabled until the next bind, like add and increase in this control variant.
        buttonProductDec.setClickable(false);
        cartActionListener.onDecrement(product, position, amount);
    }

    private void onAlternateUnitClick(int position, Product product, boolean alternate, View view) {
        // Asks for the opposite unit from the one bound; the holder does not change itself and
        // waits for a rebind.
        alternateUnitListener.onAlternateUnitSelected(position, product, !alternate);
    }

    private void onUnitToggleClick(int position, Product product, boolean alternate, View view) {
        // The unit holder also acts as a selection target in selection mode, so taps there do not
        // switch units then.
        if (selectionListener.isSelectionMode()) {
            selectionListener.toggleSelection(position, product);
        } else {
            alternateUnitListener.onAlternateUnitSelected(position, product, !alternate);
        }
    }

    /** A store's point in the phone's map app. */
    public void openMap(Context context, String longitude, String latitude) {
        // The URI puts latitude first although the method takes longitude first: openMap(ctx,
        // "10.0", "20.0") opens "geo:20.0,10.0?q=20.0,10.0". If no app can handle it, the
        // exception is only logged and nothing is shown.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            timber.log.Timber.e(e);
        }
    }

    private void onServiceUnitClick(Product product, boolean alternate, View view) {
        // Requests the opposite unit through serviceListener, which must be non-null.
        serviceListener.onUnitSwitched(product, !alternate);
    }

    private void onUnitSwitchClick(Product product, boolean alternate, View view) {
        // Same request through unitSwitchListener, used by the unit-switch holder.
        unitSwitchListener.onUnitSwitched(product, !alternate);
    }

    /**
     * Row and tile clicks behave the same: toggle in selection mode, otherwise open the product if
     * a click listener exists.
     */
    private void onProductRowClick(int position, Product product, View view) {
        if (selectionListener.isSelectionMode()) {
            selectionListener.toggleSelection(position, product);
        } else {
            if (clickListener != null) {
                clickListener.onProductClick(product);
            }
        }
    }

    private void onProductTileClick(int position, Product product, View view) {
        if (selectionListener.isSelectionMode()) {
            selectionListener.toggleSelection(position, product);
        } else {
            if (clickListener != null) {
                clickListener.onProductClick(product);
            }
        }
    }

    /**
     * In selection mode this returns false so the long press is not consumed; Android then
     * delivers a normal click on release, which toggles the row. Outside selection mode it starts
     * selection with this row and consumes the event.
     */
    private boolean onCardLongClick(int position, Product product, View view) {
        if (selectionListener.isSelectionMode()) {
            return false;
        } else {
            selectionListener.startSelection(position, product);
            return true;
        }
    }

    /**
     * Same rule for the out-of-stock overlay in cart rows.
     */
    private boolean onNotInStockLongClick(int position, Product product, View view) {
        if (selectionListener.isSelectionMode()) {
            return false;
        } else {
            selectionListener.startSelection(position, product);
            return true;
        }
    }

    private boolean onProductItemLongClick(int position, Product product, View view) {
        if (selectionListener.isSelectionMode()) {
            return false;
        } else {
            selectionListener.startSelection(position, product);
            return true;
        }
    }

    private boolean onProductTileLongClick(int position, Product product, View view) {
        if (selectionListener.isSelectionMode()) {
            return false;
        } else {
            selectionListener.startSelection(position, product);
            return true;
        }
    }

    private boolean onProductRowLongClick(int position, Product product, View view) {
        if (selectionListener.isSelectionMode()) {
            return false;
        } else {
            selectionListener.startSelection(position, product);
            return true;
        }
    }

    /**
     * Overlay taps in cart rows only matter in selection mode.
     */
    private void onNotInStockClick(int position, Product product, View view) {
        if (selectionListener.isSelectionMode()) {
            selectionListener.toggleSelection(position, product);
        }
    }

    private void onEstimateAddClick(EstimateItem estimateItem, int position, View view) {
        // The add button and the increase button both map to onItemIncrease; the listener sees no
        // difference between them.
        estimateCartListener.onItemIncrease(estimateItem, position);
    }

    private void onEstimateIncreaseClick(EstimateItem estimateItem, int position, View view) {
        estimateCartListener.onItemIncrease(estimateItem, position);
    }

    private void onEstimateDecreaseClick(EstimateItem estimateItem, int position, View view) {
        estimateCartListener.onItemDecrease(estimateItem, position);
    }

    /**
     * Amount text taps and add-button long presses both open amount input with the bound amount.
     */
    private void onEstimateAmountClick(EstimateItem estimateItem, float amount, int position, View view) {
        estimateCartListener.onAmountInput(estimateItem, amount, position);
    }

    private boolean onEstimateAddLongClick(EstimateItem estimateItem, float amount, int position, View view) {
        estimateCartListener.onAmountInput(estimateItem, amount, position);
        return true;
    }

    /**
     * In selection mode, taps on items with id "0" are ignored instead of opening the product.
     */
    private void onEstimateCardClick(EstimateItem estimateItem, int position, Product product, View view) {
        if (estimateSelectionListener.isSelectionMode()) {
            if (!estimateItem.getEstimateItemId().equals("0")) {
                estimateSelectionListener.toggleEstimateSelection(estimateItem, position);
            }
        } else {
            if (clickListener != null) {
                clickListener.onProductClick(product);
            }
        }
    }

    /**
     * Outside selection mode only items whose id is not "0" can start selection; for id "0" the
     * long press is not consumed.
     */
    private boolean onEstimateCardLongClick(EstimateItem estimateItem, int position, View view) {
        if (estimateSelectionListener.isSelectionMode()) {
            return false;
        }
        if (!estimateItem.getEstimateItemId().equals("0")) {
            estimateSelectionListener.startEstimateSelection(estimateItem, position);
            return true;
        }
        return false;
    }

    /**
     * Outside selection mode, taps on the overlay do nothing here.
     */
    private void onEstimateNotInStockClick(EstimateItem estimateItem, int position, View view) {
        if (estimateSelectionListener.isSelectionMode()) {
            if (!estimateItem.getEstimateItemId().equals("0")) {
                estimateSelectionListener.toggleEstimateSelection(estimateItem, position);
            }
        }
    }

    private boolean onEstimateNotInStockLongClick(EstimateItem estimateItem, int position, View view) {
        if (estimateSelectionListener.isSelectionMode()) {
            return false;
        }
        if (!estimateItem.getEstimateItemId().equals("0")) {
            estimateSelectionListener.startEstimateSelection(estimateItem, position);
            return true;
        }
        return false;
    }

    /**
     * Receives navigation-style taps: product, promo (including the gift), service term and supply
     * days.
     */
    public interface ProductClickListener {
        void onProductClick(Product product);

        void onPromoClick(Promo promo);

        void onSpecialTermClick(SpecialTermAndService specialTermAndService);

        void onSupplyDaysClick(int supplyDays);
    }

    /**
     * Receives the requested unit state, already inverted from the bound one, with the row
     * position.
     */
    public interface AlternateUnitListener {
        void onAlternateUnitSelected(int position, Product product, boolean alternate);
    }

    /**
     * Used by holders bound with bindProductReadOnly: unit switches from the llUnit view and taps
     * on service icons.
     */
    public interface ServiceUnitListener {
        void onUnitSwitched(Product product, boolean alternate);

        void onServiceClick(List<SpecialTermAndService> termAndServiceList, SpecialTermAndService specialTermAndService);
    }

    public interface UnitSwitchListener {
        void onUnitSwitched(Product product, boolean alternate);
    }

    /**
     * onAmountChanged gets the new amount first and the bound amount second. In the alternate
     * control variant, onAddToCart serves both add and increase, and onDecrement serves decrease.
     */
    public interface CartActionListener {
        void onAmountChanged(Product product, float newAmount, float oldAmount);

        void onAmountClick(Product product, int position, float amount);

        void onAddToCart(Product product, int position, float amount);

        void onDecrement(Product product, int position, float amount);
    }

    /**
     * Same cart operations as CartActionListener, with onAmountEdit taking the amount before the
     * position.
     */
    public interface CartEventListener {
        void onAmountEdit(Product product, float amount, int position);

        void onAddToCart(Product product, int position, float amount);

        void onDecrement(Product product, int position, float amount);

        void onAmountChanged(Product product, float newAmount, float oldAmount);
    }

    /**
     * isSelectionMode is checked on every tap to choose between toggling and normal handling.
     * startSelection is called from long presses outside selection mode.
     */
    public interface ProductSelectionListener {
        void startSelection(int position, Product product);

        void toggleSelection(int position, Product product);

        boolean isSelectionMode();
    }

    /**
     * Estimate counterpart of ProductSelectionListener. Handlers never call it for items whose id
     * is "0".
     */
    public interface EstimateSelectionListener {
        void toggleEstimateSelection(EstimateItem estimateItem, int position);

        void startEstimateSelection(EstimateItem estimateItem, int position);

        boolean isSelectionMode();
    }

    /**
     * Receives the estimate control taps, passing the estimate item and its row position.
     */
    public interface EstimateCartListener {
        void onItemDecrease(EstimateItem estimateItem, int position);

        void onItemIncrease(EstimateItem estimateItem, int position);

        void onAmountInput(EstimateItem estimateItem, float amount, int position);

        void onProductAdd(Product product, int position);
    }
}
