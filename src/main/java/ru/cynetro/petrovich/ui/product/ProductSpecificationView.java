/*
 * A horizontal row for one product specification, showing a title and a value, each parsed as
 * HTML. Before rendering, the exact value strings "true" and "false" are replaced with localized
 * yes/no style text, and any other value is shown as given.
 */
package ru.cynetro.petrovich.ui.product;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;

public class ProductSpecificationView extends LinearLayout {

    @BindView(R.id.textViewPropertyTitle)
    TextView textViewPropertyTitle;

    @BindView(R.id.textViewPropertyValue)
    TextView textViewPropertyValue;

    public ProductSpecificationView(Context context) {
        super(context);

        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_product_specification, this);
        ButterKnife.bind(this);

        // Vertical padding comes from the same dimension used by the remainder rows, so both kinds
        // of rows line up when stacked.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.product_specifications_padding);
        setPadding(0, padding, 0, padding);
    }

    /**
     * The value must be non-null, since it is compared with equals before anything else is done
     * with it.
     */
    public void setSpecification(String specificationPropertyTitle, String specificationPropertyValue) {
        // The two-argument fromHtml exists only from API 24; legacy mode on newer devices keeps
        // the output the same as the older one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewPropertyTitle.setText(Html.fromHtml(specificationPropertyTitle, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textViewPropertyTitle.setText(Html.fromHtml(specificationPropertyTitle));
        }
        // Only the exact lowercase strings are mapped, so "false" becomes the localized false text
        // while "False" or " false" is shown unchanged.
        if (specificationPropertyValue.equals("false")) {
            String text = getContext().getString(R.string.product_specification_false_value);
            specificationPropertyValue = text;
        } else if (specificationPropertyValue.equals("true")) {
            String text = getContext().getString(R.string.product_specification_true_value);
            specificationPropertyValue = text;
        }
        // The value goes through HTML parsing after mapping, so a localized string that contains
        // markup would be rendered as formatted text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewPropertyValue.setText(Html.fromHtml(specificationPropertyValue, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textViewPropertyValue.setText(Html.fromHtml(specificationPropertyValue));
        }
    }
}
