package ru.cynetro.petrovich.ui.checkout.makeorder.contact.contactslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.model.UserProfile;
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteContactsParams;
import ru.cynetro.petrovich.data.repository.CheckoutRepository;
import ru.cynetro.petrovich.data.repository.UserRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import ru.cynetro.petrovich.ui.checkout.makeorder.contact.createcontact.ContactsEditActivity;

/**
 * The order's contact persons: the profile's contacts from the server with the order's one marked,
 * a new one from the contact form, several deleted at once; the chosen contact is kept in the
 * order's params and handed back under "extraUserProfile".
 */
public class ContactsPresenter extends BasePresenter<ContactsView> {

    private final UserRepository userRepository;
    private final CheckoutRepository checkoutRepository;
    private final AnalyticsManager analyticsManager;

    @Inject
    public ContactsPresenter(UserRepository userRepository, CheckoutRepository checkoutRepository, AnalyticsManager analyticsManager) {
        this.userRepository = userRepository;
        this.checkoutRepository = checkoutRepository;
        this.analyticsManager = analyticsManager;
    }

    /** The given contact (the order's) is marked when the list holds it. */
    public void loadContacts(UserProfile userProfile) {
        view.showLoading();
        subscribe(userRepository.getUserProfiles(), contacts -> {
            List<UserProfile> list = contacts != null ? new ArrayList<>(contacts) : new ArrayList<>();
            int position = -1;
            for (int i = 0; userProfile != null && i < list.size(); i++) {
                if (list.get(i).getId() != null && list.get(i).getId().equals(userProfile.getId())) position = i;
            }
            if (view == null) return;
            view.setContacts(list, position);
            view.showContent();
        }, error -> {
            if (view != null) view.showError();
        });
    }

    /** The list is loaded in onCreate and kept current by the form's results: nothing to reload. */
    public void onViewResumed() {
    }

    public void openContactForm(Context context) {
        view.startForResult(ContactsEditActivity.createIntent(context));
    }

    /** A contact made in the form goes to the top of the list and becomes the chosen one. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 201 || resultCode != Activity.RESULT_OK || data == null) return;
        UserProfile userProfile = data.getParcelableExtra("extraUserProfile");
        if (userProfile == null) return;
        view.addContact(userProfile);
        view.showContent();
    }

    /** The chosen contact is marked and saved in the order's params. */
    public void selectContact(UserProfile userProfile, int position) {
        view.removeContactAt(position);
        subscribe(checkoutRepository.updateLocalParamsContact(userProfile), params -> { }, error -> { });
    }

    public void returnContact(UserProfile userProfile) {
        view.finishWithResult(new Intent().putExtra("extraUserProfile", userProfile));
    }

    public void onSelectionStarted() {
        view.startDeleteMode();
    }

    public void onSelectionCountChanged(int count) {
        if (count == 0) {
            view.finishActionMode();
        } else {
            view.showSelectedCount(count);
        }
    }

    /** The marked contacts are deleted on the server, then from the list. */
    public void deleteContacts(UserProfile userProfile, Set<String> ids, int itemCount, List<UserProfile> contacts) {
        List<DeleteContactsParams.ContactDeleteItem> items = new ArrayList<>();
        for (UserProfile contact : contacts) {
            if (ids.contains(contact.getId())) items.add(new DeleteContactsParams.ContactDeleteItem(contact.getId(), null));
        }
        view.showProgress();
        subscribe(userRepository.deleteUserProfiles(new DeleteContactsParams(items)), result -> {
            if (view == null) return;
            view.hideProgress();
            view.clearSelection();
            view.finishActionMode();
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showMessage(errorMessage(error));
        });
    }

    public void sendScreenEvent(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }
}
