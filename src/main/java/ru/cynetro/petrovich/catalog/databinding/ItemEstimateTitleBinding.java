/*
 * Inflates layout item_estimate_title and binds a radio button and a text view under a
 * LinearLayout root. bind uses a labelled block: each failed lookup breaks out with id still set
 * to the missing view. The code after the block then throws a NullPointerException naming it. Only
 * bind creates instances, since the constructor is private.
 */
package ru.cynetro.petrovich.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.catalog.R;

/** View binding of layout/item_estimate_title.xml. */
public final class ItemEstimateTitleBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView text;

  private ItemEstimateTitleBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; the explicit addView attaches root, so a true
   * flag needs a non-null parent.
   */
  @NonNull
  public static ItemEstimateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_estimate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * radioButton is looked up before text. If the radio button is absent, text is never searched
   * and the message names radioButton.
   */
  @NonNull
  public static ItemEstimateTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Returned only when both children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemEstimateTitleBinding((LinearLayout) rootView, radioButton, text);
    }
    // Reachable only by break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
