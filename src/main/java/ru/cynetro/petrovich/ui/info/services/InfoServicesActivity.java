/*
 * Shows the list of services under a header row and acts on taps from that list. onCreate sets the
 * layout, binds the views, attaches the presenter, and wires up the adapter, divider and toolbar.
 * Taps come back through the ServiceListener methods. Only the service with id 0 opens another
 * screen, and a header tap opens a services page. The toolbar's back arrow is routed to the
 * presenter, onBackClicked performs the system back action, and the presenter is detached on
 * destroy.
 */
package ru.cynetro.petrovich.ui.info.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.deliverycalculator.DeliveryCalculatorActivity;
import ru.cynetro.petrovich.util.chatbot.ChatbotActionRouter;

public class InfoServicesActivity extends BaseActivity implements InfoServicesView, InfoServicesAdapter.ServiceListener {

    @Inject
    InfoServicesPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, InfoServicesActivity.class);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    InfoServicesAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    public void onBackClicked() {
        super.onBackPressed();
    }

    @Override
    public void onServiceClicked(InfoServicesAdapter.ServiceItem item) {
        // Only the delivery entry has a visible detail button in the adapter, so it is the only
        // item that reaches this with an action.
        if (item.id == 0) {
            startActivity(DeliveryCalculatorActivity.createIntent(this));
        }
    }

    @Override
    public void onSupportClicked() {
        ChatbotActionRouter.openUrl(this, "http://shop.example/services/");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the toolbar and the list
        // in it; using either field before binding would hit null.
        setContentView(R.layout.activity_info_services);
        ButterKnife.bind(this);

        presenter.attachView(this);

        toolbar.setTitle(getString(R.string.info_all_services));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        adapter.setListener(this);

        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider between rows, using the given drawable instead of the default one.
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_white_two));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // A tap on the arrow goes to the presenter rather than finishing the activity here.
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatbotActionRouter.onActivityPaused(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatbotActionRouter.onActivityResumed(this);
    }


    private void onNavigationClick(View v) {
        presenter.onNavigationBackClicked();
    }
}
