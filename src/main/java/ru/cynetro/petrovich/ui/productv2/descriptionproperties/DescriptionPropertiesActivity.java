/*
 * Shows a product's properties, specification rows, supplier details and free-text description on
 * one screen, using only data carried in the launching Intent. newIntent copies these values from
 * a Product into extras under fixed keys, and setupViews reads them back by the same keys once
 * onCreate has set the layout and bound the view fields. Each of the four sections is set to GONE
 * when it has nothing to show, so the screen holds only the parts that have data. The toolbar's
 * back arrow just finishes the activity.
 */
package ru.cynetro.petrovich.ui.productv2.descriptionproperties;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.ProductProperty;
import ru.cynetro.petrovich.data.model.ProductSupplier;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.product.ProductPropertyView;
import ru.cynetro.petrovich.ui.product.ProductSpecificationView;

public class DescriptionPropertiesActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPropertiesContainer)
    ViewGroup viewPropertiesContainer;
    @BindView(R.id.viewSpecificationContainer)
    ViewGroup viewSpecificationContainer;
    @BindView(R.id.textViewDescription)
    TextView textViewDescription;
    @BindView(R.id.linearLayoutSupplierContainer)
    LinearLayout linearLayoutSupplierContainer;
    @BindView(R.id.textViewSupplierInfo)
    AppCompatTextView textViewSupplierInfo;

    /**
     * Hands this activity to the component from getComponent so that component can fill its
     * injected members.
     */
    @Override
    protected void inject() {
        this.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: ButterKnife.bind finds views by id in the layout set here, and
        // setupViews uses those bound fields, so neither step can move earlier.
        this.setContentView(R.layout.activity_description_properties);
        ButterKnife.bind(this);
        this.setupViews();
    }

    /**
     * The key strings here must match the ones read in setupViews exactly; a mismatch makes the
     * extra come back null on the other side.
     */
    public static Intent newIntent(Context context, Product product) {
        Intent intent = new Intent(context, DescriptionPropertiesActivity.class);
        // The supplier is read back with getParcelableExtra, so ProductSupplier has to be
        // Parcelable for this round trip to work.
        intent.putExtra("ru.cynetro.petrovich.EXTRA.productSupplier", product.getSupplier());
        intent.putExtra("ru.cynetro.petrovich.EXTRA.title", product.getTitle());
        // Both lists are wrapped in new ArrayLists because putParcelableArrayListExtra accepts
        // only an ArrayList.
        intent.putParcelableArrayListExtra("ru.cynetro.petrovich.EXTRA.properties", new ArrayList(product.getProperties()));
        intent.putParcelableArrayListExtra("ru.cynetro.petrovich.EXTRA.specification", new ArrayList(product.getSpecifications()));
        intent.putExtra("ru.cynetro.petrovich.EXTRA.description", product.getDescription());
        return intent;
    }

    private void setupViews() {
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        this.toolbar.setNavigationOnClickListener(this::onBackClicked);
        this.toolbar.setTitle(this.getIntent().getStringExtra("ru.cynetro.petrovich.EXTRA.title"));
        ArrayList<ProductProperty> properties = this.getIntent().getParcelableArrayListExtra("ru.cynetro.petrovich.EXTRA.properties");
        // An empty list hides the container. A non-empty list whose entries all lack a title or
        // value leaves the container visible but with no rows.
        if (!properties.isEmpty()) {
            this.viewPropertiesContainer.setVisibility(View.VISIBLE);
            // Clears any children already in the container so rows are not added after earlier
            // content.
            this.viewPropertiesContainer.removeAllViews();
            for (ProductProperty property : properties) {
                // TextUtils.isEmpty treats null and "" alike, so an entry is skipped when either
                // its title or its value is null or empty.
                if (!TextUtils.isEmpty(property.getTitle()) && !TextUtils.isEmpty(property.getValue())) {
                    ProductPropertyView propertyView = new ProductPropertyView(this);
                    propertyView.setProperty(property.getTitle(), property.getValue());
                    this.viewPropertiesContainer.addView(propertyView);
                }
            }
        } else {
            this.viewPropertiesContainer.setVisibility(View.GONE);
        }

        // Same rules as the properties block above, but each row is a ProductSpecificationView.
        ArrayList<ProductProperty> specifications = this.getIntent().getParcelableArrayListExtra("ru.cynetro.petrovich.EXTRA.specification");
        if (!specifications.isEmpty()) {
            this.viewSpecificationContainer.setVisibility(View.VISIBLE);
            this.viewSpecificationContainer.removeAllViews();
            for (ProductProperty property : specifications) {
                if (!TextUtils.isEmpty(property.getTitle()) && !TextUtils.isEmpty(property.getValue())) {
                    ProductSpecificationView specificationView = new ProductSpecificationView(this);
                    specificationView.setSpecification(property.getTitle(), property.getValue());
                    this.viewSpecificationContainer.addView(specificationView);
                }
            }
        } else {
            this.viewSpecificationContainer.setVisibility(View.GONE);
        }

        ProductSupplier productSupplier = (ProductSupplier)this.getIntent().getParcelableExtra("ru.cynetro.petrovich.EXTRA.productSupplier");
        // The supplier block is shown only when a supplier exists and at least one of its title or
        // inn is non-empty; otherwise the whole container is hidden.
        if (productSupplier != null && (!TextUtils.isEmpty(productSupplier.getTitle()) || !TextUtils.isEmpty(productSupplier.getInn()))) {
            this.linearLayoutSupplierContainer.setVisibility(View.VISIBLE);
            // Example: title "Acme" with inn "123" gives "Acme", a line break, then the inn label,
            // a space and "123". Inn alone gives only the label line, and title alone gives just
            // "Acme".
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(productSupplier.getTitle())) {
                builder.append(productSupplier.getTitle());
            }

            if (!TextUtils.isEmpty(productSupplier.getInn())) {
                // The line break is added only when a title was appended, so text that has only
                // the inn never starts with an empty line.
                if (builder.length() > 0) {
                    builder.append('\n');
                }

                builder.append(this.getString(R.string.product_supplier_inn));
                builder.append(' ');
                builder.append(productSupplier.getInn());
            }

            this.textViewSupplierInfo.setText(builder);
        } else {
            this.linearLayoutSupplierContainer.setVisibility(View.GONE);
        }

        String description = this.getIntent().getStringExtra("ru.cynetro.petrovich.EXTRA.description");
        // A null or empty description hides the text view instead of showing a blank line.
        if (TextUtils.isEmpty(description)) {
            this.textViewDescription.setVisibility(View.GONE);
        } else {
            this.textViewDescription.setVisibility(View.VISIBLE);
            this.textViewDescription.setText(description);
        }
    }

    private void onBackClicked(View view) {
        // Closes this screen and returns to the previous one on the back stack.
        this.finish();
    }
}
