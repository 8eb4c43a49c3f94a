/*
 * Bar with an item and weight line, a discount or struck-through old price, an animated total and
 * an order button. setCartTotals drives it: it slides the bar in or out when the item count moves
 * between zero and non-zero, and animates the total from the last shown price to the new one. The
 * last price and the running animator are kept in fields, so a later call, or detaching from the
 * window, can cancel an animation in flight. lockDescription stops totals updates from rewriting
 * the description line.
 */
package ru.cynetro.petrovich.ui.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.cart.CartTotals;
import ru.cynetro.petrovich.util.PriceFormatter;

public class BottomCartView extends LinearLayout {

    @BindView(R.id.textViewBottomCartDescription)
    TextView textViewBottomCartDescription;
    @BindView(R.id.textViewDiscount)
    TextView textViewDiscount;
    @BindView(R.id.textViewOldPrice)
    TextView textViewOldPrice;
    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;
    @BindView(R.id.buttonMakeOrder)
    Button buttonMakeOrder;

    private boolean shouldAnimateVisibility = false;
    private boolean parentTouched = false;
    /**
     * Last total shown for a non-empty cart and the start value of the next animation; at 0
     * initially, so the first update counts up from zero.
     */
    private float currentPrice = 0;
    /**
     * Once set, setCartTotals leaves the description alone, so text put there by setDeliveryDate
     * survives later updates; nothing clears it.
     */
    private boolean descriptionLocked = false;

    private ValueAnimator priceAnimator;

    public BottomCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setVisibility(GONE);
        // Children must be inflated before ButterKnife.bind, which looks each one up by id and
        // fails if it is absent.
        LinearLayout.inflate(getContext(), R.layout.view_bottom_cart, this);
        ButterKnife.bind(this);
        androidx.core.view.ViewCompat.setElevation(this, getResources().getDimensionPixelSize(R.dimen.bottom_cart_elevation));
    }

    private void updatePrice(ValueAnimator animator) {
        float newPrice = (float) animator.getAnimatedValue();
        textViewTotalPrice.setText(PriceFormatter.format(newPrice));
    }

    public void hideDescription() {
        textViewBottomCartDescription.setVisibility(GONE);
    }

    public void lockDescription() {
        descriptionLocked = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are removed before cancel so the cancel callback no longer writes into the
        // detached view's text.
        if (priceAnimator != null) {
            priceAnimator.removeAllUpdateListeners();
            priceAnimator.removeAllListeners();
            priceAnimator.cancel();
        }

        super.onDetachedFromWindow();
    }

    public void setCartTotals(CartTotals cartTotals) {
        final ViewGroup parent = (ViewGroup) getRootView();
        final int oldVisibility = getVisibility();
        // Zero items hides the bar; the slide plays only when visibility actually changes, so
        // repeated non-empty updates do not replay it.
        int newVisibility = cartTotals.getItems() == 0 ? View.GONE : View.VISIBLE;
        if (oldVisibility != newVisibility) {
            setVisibility(newVisibility);
            final Animation anim = newVisibility == View.VISIBLE ?
                    AnimationUtils.loadAnimation(getContext(), R.anim.slide_up) :
                    AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
            anim.setDuration(300);
            startAnimation(anim);
        }
        shouldAnimateVisibility = true;

        if (newVisibility == View.VISIBLE) {
            float currentPrice;

            // Stops an earlier price animation, removing its listeners first so its cancel
            // callback cannot overwrite the text with the older target.
            if (priceAnimator != null) {
                priceAnimator.removeAllUpdateListeners();
                priceAnimator.removeAllListeners();
                priceAnimator.cancel();
            }

            currentPrice = cartTotals.getPrice();

            // Animates only on change, e.g. last 100 and new 250 runs from 100 to 250 over 300 ms,
            // decelerating; an unchanged total just sets the text.
            if (this.currentPrice != currentPrice) {
                priceAnimator = ValueAnimator.ofFloat(this.currentPrice, currentPrice);
                priceAnimator.setDuration(300);
                priceAnimator.setInterpolator(new DecelerateInterpolator(2F));
                priceAnimator.addUpdateListener(this::updatePrice);
                priceAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    // End and cancel both write the exact target, since the last animated frame
                    // may not land on it, then detach the listeners.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        textViewTotalPrice.setText(PriceFormatter.format(currentPrice));
                        priceAnimator.removeAllUpdateListeners();
                        priceAnimator.removeAllListeners();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        textViewTotalPrice.setText(PriceFormatter.format(currentPrice));
                        priceAnimator.removeAllUpdateListeners();
                        priceAnimator.removeAllListeners();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                priceAnimator.start();
            } else {
                textViewTotalPrice.setText(PriceFormatter.format(currentPrice));
            }

            // Updated only on the visible path, so after the cart empties and refills the
            // animation starts from the last non-empty total.
            this.currentPrice = currentPrice;

            if (!descriptionLocked) {
                // Weight over 1000 printed with two decimals in the default locale, e.g. 2500
                // gives "2.50" or "2,50", then the kg_short string.
                float weight = cartTotals.getWeight() / 1000.0F;
                StringBuilder description = new StringBuilder(getResources().getQuantityString(R.plurals.bottom_cart_item_plural, cartTotals.getItems(), cartTotals.getItems()))
                        .append(" / ")
                        .append(getResources().getString(R.string.bottom_cart_weight,
                                String.format(Locale.getDefault(), "%.2f", weight)
                                        + " "
                                        + getResources().getString(R.string.kg_short)
                        ));

                textViewBottomCartDescription.setText(description.toString());
            }

        }

    }

    public void setDeliveryDate(String deliveryDate) {
        textViewBottomCartDescription.setVisibility(VISIBLE);
        textViewBottomCartDescription.setText(deliveryDate);
    }

    /**
     * setDiscount and setOldPrice each hide the other's view, so at most one shows; a zero value
     * hides this one as well.
     */
    public void setDiscount(float discount) {
        textViewOldPrice.setVisibility(View.GONE);
        if (discount == 0) {
            textViewDiscount.setVisibility(GONE);
        } else {
            textViewDiscount.setVisibility(VISIBLE);
            textViewDiscount.setText(getResources().getString(R.string.bottom_cart_discount, PriceFormatter.format(discount)));
        }
    }

    public void setMakeOrderClickListener(OnClickListener listener) {
        buttonMakeOrder.setOnClickListener(listener);
    }

    public void setOldPrice(float price) {
        textViewDiscount.setVisibility(View.GONE);
        if (price == 0) {
            textViewOldPrice.setVisibility(GONE);
        } else {
            textViewOldPrice.setVisibility(VISIBLE);
            textViewOldPrice.setText(PriceFormatter.format(price));
            // The strike-through flag is OR-ed into the existing paint flags rather than replacing
            // them.
            textViewOldPrice.setPaintFlags(textViewOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public void setParentTouched(boolean parentTouched) {
        this.parentTouched = parentTouched;
    }

    public void setShouldAnimateViewVisibility(boolean shouldAnimateViewVisibility) {
        shouldAnimateVisibility = shouldAnimateViewVisibility;
    }

}
