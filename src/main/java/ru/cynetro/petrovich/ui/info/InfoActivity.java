/*
 * Shows a fixed list of info entries and opens the matching screen or page when one is tapped.
 * Injection supplies the presenter and the adapter. setupContent wires the adapter into a vertical
 * RecyclerView and registers this activity as its click listener. onItemClick2 then routes each
 * tap by the item's numeric id. The presenter is attached during setup and detached on destroy,
 * and the chatbot router is told of every pause and resume.
 */
package ru.cynetro.petrovich.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.base.BaseView;
import ru.cynetro.petrovich.ui.deliverycalculator.DeliveryCalculatorActivity;
import ru.cynetro.petrovich.ui.info.services.InfoServicesActivity;
import ru.cynetro.petrovich.ui.map.shops.MapShopsActivity;
import ru.cynetro.petrovich.util.chatbot.ChatbotActionRouter;

public class InfoActivity extends BaseNavigationActivity implements BaseView, InfoAdapter.InfoItemListener {

    @Inject
    InfoPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, InfoActivity.class);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    InfoAdapter adapter;

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // Attaches first, so the presenter has a view from setup until onDestroy detaches it.
        presenter.attachView(this);
        setBottomCartEnabled(false);
        setRefreshOnStart(false);
        toolbar.setTitle(getString(R.string.info_title));

        // Must happen before any tap, because the row holders call the listener with no null check
        // and a tap with no listener would throw.
        adapter.setListener(this);

        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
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

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    public int getSelectedMenuId() {
        return 8;
    }

    @Override
    public void onItemClick2(InfoAdapter.InfoItem item) {
        // Ids are the ones InfoAdapter assigns in its constructor. For example, id 0 is the
        // calculator entry and opens the delivery calculator, while id 1 opens the return
        // conditions page through the chatbot router instead of starting an activity.
        switch (item.id) {
            case 0:
                startActivity(DeliveryCalculatorActivity.createIntent(this));
                break;
            case 1:
                ChatbotActionRouter.openUrl(this, "http://shop.example/buyers/return/");
                break;
            case 2:
                startActivity(InfoServicesActivity.createIntent(this));
                break;
            case 3:
                startActivity(MapShopsActivity.createIntent(this, 0));
                break;
        }
    }
}
