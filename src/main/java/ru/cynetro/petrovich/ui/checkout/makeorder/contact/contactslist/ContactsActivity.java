/*
 * Lists a user's saved contacts, lets one be picked, opens a form to add another, and removes
 * several at once through an action mode. Clicks, selection and lifecycle events go to
 * ContactsPresenter, which answers through the ContactsView methods to switch the flipper, fill
 * the adapter, show progress or start and end delete mode. userProfile is the fallback choice,
 * taken first from the intent and then from each tapped contact.
 */
package ru.cynetro.petrovich.ui.checkout.makeorder.contact.contactslist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.data.model.UserProfile;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class ContactsActivity extends BaseActivity implements ContactsView, ContactsAdapter.ContactSelectionListener, ContactsAdapter.SelectionCountListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.viewFlipper) ViewFlipper viewFlipper;
    @BindView(R.id.recyclerView) EmptyRecyclerView recyclerView;
    @BindView(R.id.viewError) ErrorView viewError;
    @BindView(R.id.viewEmpty) View viewEmpty;
    @BindView(R.id.linearLayoutAddContact) LinearLayoutCompat linearLayoutAddContact;

    /**
     * Both must already be injected when onCreate runs, as both are used there.
     */
    @Inject ContactsPresenter presenter;
    @Inject ContactsAdapter adapter;
    Dialog progressDialog;
    /**
     * actionModeTitle and actionMode are set in startDeleteMode and nulled in onDestroyActionMode,
     * so they are non-null only while delete mode is open.
     */
    TextView actionModeTitle;
    ActionMode.Callback actionModeCallback;

    private UserProfile userProfile;
    ActionMode actionMode;

    /**
     * The profile is stored under the key onCreate reads back with getParcelableExtra, so the two
     * strings must stay the same.
     */
    public static Intent createIntent(Context context, UserProfile userProfile) {
        Intent intent = new Intent(context, ContactsActivity.class);
        intent.putExtra("extraUserProfile", userProfile);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        // The view is attached before any other presenter call, including loadContacts below, so
        // the presenter's callbacks have a view to reach.
        presenter.attachView(this);

        // Null if the activity was started without this extra; the value goes straight into
        // loadContacts.
        userProfile = getIntent().getParcelableExtra("extraUserProfile");

        toolbar.setTitle(getString(R.string.contacts_title));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        adapter.setListener(this);
        adapter.setSelectionListener(this);

        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(viewEmpty);

        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false reports the menu as unchanged; it is set up once in
                // onCreateActionMode.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Only the delete item is handled, with the selected ids, the item count and the
                // full list; the mode stays open until the presenter calls finishActionMode.
                if (item.getItemId() == R.id.action_delete_items) {
                    presenter.deleteContacts(userProfile, adapter.getSelectedIds(), adapter.getItemCount(), adapter.getContacts());
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // This runs however the mode ends, whether through finishActionMode or the mode's
                // own close button, so references and adapter state are reset in one place.
                actionMode = null;
                actionModeTitle = null;
                adapter.setDeleteMode(false);
                adapter.clearSelection();
            }
        };

        presenter.loadContacts(userProfile);

        linearLayoutAddContact.setOnClickListener(this::onAddContactClick);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        viewError.setErrorButtonRetry(this::onRetryClick);
    }

    private void onAddContactClick(View v) {
        presenter.openContactForm(this);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onRetryClick(View v) {
        presenter.loadContacts(userProfile);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity; the presenter is detached last.
        progressDialog.dismiss();
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onViewResumed();
        // Sent on every resume, not only the first.
        presenter.sendScreenEvent(new ScreenEvent(AnalyticsScreen.ORDER_CONTACTS, getSourceScreen()));
    }

    @Override
    public void showContent() {
        // Flipper children by index: 0 for showLoading, 1 for showContent, 2 for showError.
        // Switching only when the index differs keeps ViewAnimator from replaying the in-animation
        // on a child already shown.
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public void showLoading() {
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
        }
    }

    @Override
    public void showError() {
        if (viewFlipper.getDisplayedChild() != 2) {
            viewFlipper.setDisplayedChild(2);
        }
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showMessage(toolbar, message);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void finishWithResult(Intent intent) {
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onContactSelected(UserProfile userProfile, int position) {
        // The tapped profile also becomes the fallback that onBackPressed returns when the adapter
        // has no selected contact.
        this.userProfile = userProfile;
        presenter.selectContact(userProfile, position);
    }

    @Override
    public void setContacts(List<UserProfile> contacts, int selectedPosition) {
        adapter.setContacts(contacts, selectedPosition);
    }

    @Override
    public void startForResult(Intent intent) {
        // handleActivityResult sees request code 201, since onActivityResult forwards every code
        // without filtering.
        startActivityForResult(intent, 201);
    }

    @Override
    public void removeContactAt(int position) {
        adapter.selectPosition(position);
    }

    @Override
    public void addContact(UserProfile userProfile) {
        adapter.addContact(userProfile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSelectionCountChanged(int count) {
        presenter.onSelectionCountChanged(count);
    }

    @Override
    public void showSelectedCount(int count) {
        // Only valid while delete mode is open, since actionModeTitle is null otherwise; with
        // count 3 the title is the delete title text, a space and 3.
        actionModeTitle.setText(getString(R.string.cart_mode_delete_title) + " " + count);
    }

    @Override
    public void onSelectionStarted() {
        presenter.onSelectionStarted();
    }

    @Override
    public void startDeleteMode() {
        actionMode = toolbar.startActionMode(actionModeCallback);
        // The title is a custom view inflated without a parent and reads 1 until showSelectedCount
        // replaces the number.
        actionModeTitle = (TextView) LayoutInflater.from(this)
                .inflate(R.layout.view_delete_items_action_mode, null);
        actionMode.setCustomView(actionModeTitle);
        actionModeTitle.setText(getString(R.string.cart_mode_delete_title) + " 1");

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_flipper_transition_bottom_to_top);
        animation.setStartOffset(100);
        actionModeTitle.startAnimation(animation);

        adapter.setDeleteMode(true);
    }

    @Override
    public void finishActionMode() {
        // Does nothing when no mode is open; finishing one runs onDestroyActionMode, which resets
        // the adapter and clears the references.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void clearSelection() {
        adapter.deleteSelected();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes only if the presenter ends it.
        // The adapter's selected contact wins; otherwise the last profile from the intent or
        // onContactSelected is returned.
        UserProfile userProfile = adapter.getSelectedContact() != null ? adapter.getSelectedContact() : this.userProfile;
        presenter.returnContact(userProfile);
    }
}
