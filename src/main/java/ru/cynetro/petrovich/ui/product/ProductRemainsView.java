/*
 * A horizontal row that shows a stock remainder as a title beside an amount joined with its unit
 * name, padded above and below by a shared spacing dimension.
 */
package ru.cynetro.petrovich.ui.product;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;

public class ProductRemainsView extends LinearLayout {

    @BindView(R.id.textViewBaseTitle)
    TextView textViewBaseTitle;

    @BindView(R.id.textViewRemainAmount)
    TextView textViewRemainAmount;

    public ProductRemainsView(Context context) {
        super(context);

        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_product_remains, this);
        ButterKnife.bind(this);

        // Uses the same spacing dimension as the specification rows so that stacked rows of both
        // kinds stay evenly spaced.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.product_specifications_padding);
        setPadding(0, padding, 0, padding);
    }

    /**
     * With remainder 12 and unitsName "pcs" the amount text is "12 pcs"; the number is printed as
     * is, so 0 or a negative count appears unchanged, and a null unit name prints as "null".
     */
    public void setRemains(String reservedTitle, int remainder, String unitsName) {
        textViewBaseTitle.setText(reservedTitle);
        String remains = remainder + " " + unitsName;
        textViewRemainAmount.setText(remains);
    }
}
