/*
 * Binds the product detail screen: a LinearLayoutCompat root holding the add-to-cart button, price
 * block, image pager with its indicator, rating, badge list, stock and review texts and more. bind
 * builds it from a view tree: it looks up each child by ID in a fixed order, casts it to its
 * expected type and, once all are found, wraps them with the cast root. Lookups stop at the first
 * missing view, and the exception names that view's resource ID. Every field is final and set once
 * in the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import androidx.viewbinding.ViewBindings;

public final class ProductDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final StatefulMaterialButton buttonProductAddToCart;

    @NonNull
    public final ConstraintLayout constraintLayoutPrice;

    /**
     * Filled from the view with ID productDetailIndicator.
     */
    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final ProductCartCounterView productCounterView;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    /**
     * Filled from the view with ID productDetailBadges.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView textViewOutOfStock;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final AppCompatTextView oldPrice;

    /**
     * Filled from the view with ID productDetailArticle, not an ID named after the field.
     */
    @NonNull
    public final AppCompatTextView badge;

    /**
     * Filled from the view with ID productDetailTitle.
     */
    @NonNull
    public final AppCompatTextView discount;

    @NonNull
    public final TextView textViewRemains;

    @NonNull
    public final AppCompatTextView textViewReviewCount;

    /**
     * Filled from the view with ID productDetailUnit.
     */
    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Filled from the view with ID productDetailUnitAlt.
     */
    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Takes the views in the same order as the fields; many parameters share the AppCompatTextView
     * type, so a swapped argument compiles but binds the wrong field.
     */
    public ProductDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull StatefulMaterialButton buttonProductAddToCart, @NonNull ConstraintLayout constraintLayoutPrice,
            @NonNull ScrollingPagerIndicator indicator, @NonNull ProductCartCounterView productCounterView,
            @NonNull AppCompatRatingBar ratingBar, @NonNull RecyclerView list,
            @NonNull AppCompatTextView textViewOutOfStock, @NonNull AppCompatTextView price,
            @NonNull AppCompatTextView oldPrice, @NonNull AppCompatTextView badge,
            @NonNull AppCompatTextView discount, @NonNull TextView textViewRemains,
            @NonNull AppCompatTextView textViewReviewCount, @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView description, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.buttonProductAddToCart = buttonProductAddToCart;
        this.constraintLayoutPrice = constraintLayoutPrice;
        this.indicator = indicator;
        this.productCounterView = productCounterView;
        this.ratingBar = ratingBar;
        this.list = list;
        this.textViewOutOfStock = textViewOutOfStock;
        this.price = price;
        this.oldPrice = oldPrice;
        this.badge = badge;
        this.discount = discount;
        this.textViewRemains = textViewRemains;
        this.textViewReviewCount = textViewReviewCount;
        this.subtitle = subtitle;
        this.description = description;
        this.pager = pager;
    }

    // Looks up every required child view; a missing one is reported by its resource name.
    @NonNull
    public static ProductDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can still read the ID of the
        // lookup that failed.
        int id;
        // Labeled block: each break missingId jumps past the return straight to the error path, so
        // one throw serves all seventeen lookups.
        missingId: {
            id = R.id.buttonProductAddToCart;
            // findChildViewById searches the root's descendants and returns null if none has the
            // ID; if a view with the ID has a different type, the cast throws ClassCastException
            // instead of reaching the null check.
            StatefulMaterialButton buttonProductAddToCart = (StatefulMaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonProductAddToCart == null) {
                break missingId;
            }

            id = R.id.constraintLayoutPrice;
            ConstraintLayout constraintLayoutPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutPrice == null) {
                break missingId;
            }

            id = R.id.productDetailIndicator;
            ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.productCounterView;
            ProductCartCounterView productCounterView = (ProductCartCounterView) ViewBindings.findChildViewById(rootView, id);
            if (productCounterView == null) {
                break missingId;
            }

            id = R.id.productDetailRatingBar;
            AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.productDetailBadges;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // A Space with this ID must also exist, or binding fails the same way as for any other
            // missing view.
            id = R.id.productDetailSpace;
            Space space = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.textViewOutOfStock;
            AppCompatTextView textViewOutOfStock = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewOutOfStock == null) {
                break missingId;
            }

            id = R.id.productDetailPrice;
            AppCompatTextView price = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.productDetailOldPrice;
            AppCompatTextView oldPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.productDetailArticle;
            AppCompatTextView badge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.productDetailTitle;
            AppCompatTextView discount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.textViewRemains;
            TextView textViewRemains = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewRemains == null) {
                break missingId;
            }

            id = R.id.textViewReviewCount;
            AppCompatTextView textViewReviewCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewReviewCount == null) {
                break missingId;
            }

            id = R.id.productDetailUnit;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.productDetailUnitAlt;
            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.productDetailPager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast, not looked up, so bind throws ClassCastException if rootView is
            // not a LinearLayoutCompat; this happens only after every child was found.
            return new ProductDetailBinding((LinearLayoutCompat) rootView, buttonProductAddToCart,
                    constraintLayoutPrice, indicator, productCounterView, ratingBar, list,
                    textViewOutOfStock, price, oldPrice, badge, discount, textViewRemains,
                    textViewReviewCount, subtitle, description, pager);
        }
        // Reached only through a break; for example, if productDetailPrice is absent, id still
        // equals R.id.productDetailPrice and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same object passed to bind, typed as LinearLayoutCompat.
        return rootView;
    }
}
