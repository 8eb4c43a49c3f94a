/*
 * Reacts to every editor action by returning true, which tells the TextView the action is
 * consumed, whatever the actionId or key event.
 */
package app.presentation;

import android.view.KeyEvent;
import android.widget.TextView;

import ru.cynetro.petrovich.calculator.presentation.address.SearchAddressDialog;

public final class SearchAddressEditorListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        SearchAddressDialog.Companion companion = SearchAddressDialog.Companion;
        return true;
    }
}
