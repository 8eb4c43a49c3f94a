/*
 * Binds ErrorView's image, message, retry and report views by id from a source view, and nulls
 * them on unbind.
 */
package ru.cynetro.petrovich.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ErrorView_ViewBinding implements Unbinder {
    private ErrorView target;

    public ErrorView_ViewBinding(ErrorView target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view has
        // another type; the retry view must be an AppCompatTextView.
        target.imageViewError = Utils.findRequiredViewAsType(source, R.id.imageViewError, "field 'imageViewError'", ImageView.class);
        target.textViewError = Utils.findRequiredViewAsType(source, R.id.textViewErrorText, "field 'textViewError'", TextView.class);
        target.textViewRetryButton = Utils.findRequiredViewAsType(source, R.id.textViewRetryButton, "field 'textViewRetryButton'", AppCompatTextView.class);
        target.buttonErrorReport = Utils.findRequiredViewAsType(source, R.id.buttonSendErrorReport, "field 'buttonErrorReport'", Button.class);
    }

    @Override
    public void unbind() {
        ErrorView target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewError = null;
        target.textViewError = null;
        target.textViewRetryButton = null;
        target.buttonErrorReport = null;
    }
}
