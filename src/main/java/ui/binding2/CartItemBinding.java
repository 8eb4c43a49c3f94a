/*
 * Holds direct references to the views of a cart product row rooted in a LinearLayoutCompat. Code
 * can reach the title, subtitle, prices, discount, image, quantity counter and button without
 * searching the view tree.
 */
package ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView;
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton;

public final class CartItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ProductCartCounterView cartCounter;
    @NonNull
    public final ImageView image;
    @NonNull
    public final StatefulMaterialButton button;
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Arguments are positional, and their order differs from the field order. priceText,
     * oldPriceText and discountText are all TextViews, and titleText and subtitleText are both
     * AppCompatTextViews. Swapping two of the same type compiles but binds the wrong view.
     */
    public CartItemBinding(
        @NonNull final LinearLayoutCompat root,
        @NonNull final StatefulMaterialButton button,
        @NonNull final ConstraintLayout container,
        @NonNull final ImageView image,
        @NonNull final ProductCartCounterView cartCounter,
        @NonNull final AppCompatTextView titleText,
        @NonNull final AppCompatTextView subtitleText,
        @NonNull final TextView priceText,
        @NonNull final TextView oldPriceText,
        @NonNull final TextView discountText
    ) {
        this.root = root;
        this.container = container;
        this.discountText = discountText;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.cartCounter = cartCounter;
        this.image = image;
        this.button = button;
    }

    /**
     * Narrows ViewBinding's View return type to the actual root class, so callers get the
     * LinearLayoutCompat without a cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
