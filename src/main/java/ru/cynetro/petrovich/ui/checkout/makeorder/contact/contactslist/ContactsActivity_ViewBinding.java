/*
 * Fills ContactsActivity's six view fields from the activity's view tree when onCreate calls
 * ButterKnife.bind(this), and nulls them again on unbind; the injected and other plain fields are
 * left untouched.
 */
package ru.cynetro.petrovich.ui.checkout.makeorder.contact.contactslist;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

public class ContactsActivity_ViewBinding implements Unbinder {
    private ContactsActivity target;

    public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        // viewEmpty is declared as a plain View, so the untyped lookup is used; it still throws if
        // the id is missing.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.linearLayoutAddContact = Utils.findRequiredViewAsType(source, R.id.linearLayoutAddContact, "field 'linearLayoutAddContact'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        ContactsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing twice.
        this.target = null;

        target.toolbar = null;
        target.viewFlipper = null;
        target.viewError = null;
        target.recyclerView = null;
        target.viewEmpty = null;
        target.linearLayoutAddContact = null;
    }
}
