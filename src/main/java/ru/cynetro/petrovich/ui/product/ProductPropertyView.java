/*
 * A horizontal row that shows one product property as a bold label followed by its value, built by
 * wrapping both parts in simple HTML and rendering the result in a single text view.
 */
package ru.cynetro.petrovich.ui.product;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;

public class ProductPropertyView extends LinearLayout {

    @BindView(R.id.textViewProperty)
    TextView textViewProperty;

    public ProductPropertyView(Context context) {
        super(context);

        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_product_property, this);
        ButterKnife.bind(this);
    }

    /**
     * For type "Color" and value "Red" the markup is "<b>Color:</b> Red", which shows as a bold
     * "Color:" followed by " Red"; both strings go in unescaped, so any markup they contain is
     * rendered too.
     */
    public void setProperty(String type, String value) {
        String s = "<b>" + type + ":</b> " + value;
        Spanned spannedString;
        // The two-argument fromHtml exists only from API 24, so older devices use the one-argument
        // form, and legacy mode keeps both paths parsing the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedString = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedString = Html.fromHtml(s);
        }
        textViewProperty.setText(spannedString);
    }
}
