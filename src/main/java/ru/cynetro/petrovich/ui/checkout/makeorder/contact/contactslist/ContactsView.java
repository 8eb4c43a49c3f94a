/*
 * Calls ContactsPresenter makes on the contacts screen: a load shows showLoading, then setContacts
 * and showContent, or showError; deletes are bracketed by showProgress and hideProgress.
 */
package ru.cynetro.petrovich.ui.checkout.makeorder.contact.contactslist;

import android.content.Intent;

import java.util.List;

import ru.cynetro.petrovich.data.model.UserProfile;

/** The order's contact persons ({@link ContactsActivity}) as their presenter sees them. */
public interface ContactsView {
    void showContent();

    void showLoading();

    void showError();

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    void finishWithResult(Intent intent);

    /**
     * selectedPosition is -1 when no contact is given or the list doesn't hold it.
     */
    void setContacts(List<UserProfile> contacts, int selectedPosition);

    void startForResult(Intent intent);

    void removeContactAt(int position);

    void addContact(UserProfile userProfile);

    void showSelectedCount(int count);

    void startDeleteMode();

    void finishActionMode();

    void clearSelection();
}
