/*
 * A RelativeLayout for one logo, title and description entry in the product info dialog. It
 * inflates its own child layout, binds the three child views, and, when declared in XML, fills
 * them from resource references given as attributes. Any attribute left out keeps whatever the
 * inflated layout shows by default.
 */
package ru.cynetro.petrovich.ui.product;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.Styleables;

public class ProductInfoItemInDialogView extends RelativeLayout {

    @BindView(R.id.imageViewLogo)
    ImageView imageViewLogo;

    @BindView(R.id.textViewDescription)
    TextView textViewDescription;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    /**
     * The only constructor takes an AttributeSet, so the view is meant to be created by layout
     * inflation and not in code.
     */
    public ProductInfoItemInDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // The inflate has to come before bind, because binding looks up the child views that this
        // call adds under this layout.
        inflate(context, R.layout.view_dialog_product_info_item, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            // The styleable array decides the index order used below, so reordering its entries
            // would mix up logo, title and description.
            TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.productInfoItemInDialogView);
            // attribute indices: 0 - description, 1 - logo, 2 - title
            int logoId = attributes.getResourceId(1, -1);
            // The default of -1 marks an attribute that was not set; in that case the call is
            // skipped and the layout's own image stays.
            if (logoId != -1) {
                imageViewLogo.setImageResource(logoId);
            }
            int titleId = attributes.getResourceId(2, -1);
            if (titleId != -1) {
                textViewTitle.setText(titleId);
            }
            int descriptionId = attributes.getResourceId(0, -1);
            if (descriptionId != -1) {
                textViewDescription.setText(descriptionId);
            }
            // Recycled only after all three reads, since the TypedArray must not be read once it
            // has been returned.
            attributes.recycle();
        }
    }

}
