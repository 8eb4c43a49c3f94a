/*
 * Shows a list of product detail entries for a product id passed in the Intent. The presenter and
 * adapter are injected. onCreate inflates the layout, binds views, attaches this activity to the
 * presenter, sets up the RecyclerView with the adapter and asks the presenter to load details. The
 * presenter replies through showDetails, which passes the list to the adapter. onDestroy detaches
 * the view from the presenter.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.ProductDetail;
import ru.cynetro.petrovich.ui.base.BaseActivity;

public class ProductDetailsActivity extends BaseActivity implements ProductDetailsView {
    @Inject
    ProductDetailsPresenter presenter;
    @Inject
    ProductDetailsAdapter adapter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerViewDetails) RecyclerView recyclerViewDetails;

    /**
     * Only the product id is put into the Intent, under the key that onCreate reads back.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.productId", id);
        return intent;
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);

        presenter.attachView(this);
        setupViews();

        presenter.attachView(this);
        // getParcelableArrayListExtra returns null when the Intent has no extra under that key, so
        // loadDetails must accept a null list.
        presenter.loadDetails(getIntent().getStringExtra("ru.cynetro.petrovich.EXTRA.productId"),
                getIntent().getParcelableArrayListExtra("ru.cynetro.petrovich.EXTRA.details")
        );
    }

    private void setupViews() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        toolbar.setTitle(getString(R.string.product_details));

        // A vertical, non-reversed list, so entries appear top to bottom in adapter order.
        recyclerViewDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewDetails.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Detaches from the presenter before super.onDestroy, while the activity is still whole.
        presenter.detachView();
        super.onDestroy();
    }

    private void onBackClicked(View view) {
        finish();
    }

    // ProductDetailsView

    @Override
    public void showDetails(List<ProductDetail> details) {
        // The adapter receives the list exactly as the presenter passed it.
        adapter.setItems(details);
    }

}
