/*
 * Screen that shows, in one RecyclerView, the current base, the missed products and the available
 * bases, and passes every user action to an injected presenter. The presenter is attached before
 * it reads the launching intent, and it drives the screen back through the view methods. showData
 * fills the adapter and inflateMenu adds the done action. openCart, finishWithResult and
 * closeScreen lead away from the screen. The adapter reports its change-order button through
 * onConfirmOrder, and the presenter is detached in onDestroy.
 */
package ru.cynetro.petrovich.ui.todelete.basesdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.MissedProduct;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.cart.CartActivity;

public class BaseDetailsActivity extends BaseActivity implements BaseDetailsView, BasesDetailAdapter.ChangeOrderListener {

    @Inject
    BaseDetailsPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Inject
    BasesDetailAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up toolbar and recyclerView
        // in it.
        setContentView(R.layout.activity_base_details);
        ButterKnife.bind(this);
        // Attaching first lets handleIntent call back into this view; the adapter keeps any data
        // it receives in its fields until setAdapter below.
        presenter.attachView(this);

        toolbar.setTitle(getString(R.string.bases_title));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        presenter.handleIntent(getIntent());

        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    private void onNavigationClick(View view) {
        presenter.onBackClick();
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject presenter and adapter, and onCreate dereferences presenter, so this
        // must have run before it.
        getComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void inflateMenu() {
        toolbar.inflateMenu(R.menu.menu_done);
    }

    @Override
    public void showData(List<Base> avaliableBases, List<MissedProduct> missedProductList, Base currentBase) {
        // The listener is set before the data, so a header bound from this data has a target for
        // its change-order button.
        adapter.setOrderChangeListener(this);
        adapter.setData(avaliableBases, missedProductList, currentBase);
    }

    @Override
    public void closeScreen() {
        super.onBackPressed();
    }

    @Override
    public void openCart(Base selectedBase, List<MissedProduct> missedProductList) {
        startActivity(CartActivity.createIntentWithBase(this, true, selectedBase, missedProductList));
    }

    @Override
    public void finishWithResult(Intent data) {
        // The result must be set before finish() for the calling activity to receive it.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onConfirmOrder() {
        presenter.onChangeOrderClick(adapter.getCurrentBase(), adapter.getMissedProducts());
    }

    private boolean onMenuItemClick(MenuItem menuItem) {
        // Only action_done is consumed, and it hands the presenter the current base and the base
        // checked in the list; other ids return false, so the click is not marked as handled.
        switch (menuItem.getItemId()) {
            case R.id.action_done:
                presenter.onDoneClick(
                        adapter.getCurrentBase(),
                        adapter.getSelectedBase()
                );
                break;
            default:
                return false;
        }
        return true;
    }
}
