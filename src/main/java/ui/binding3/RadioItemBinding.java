/*
 * Attaches a merge layout's radio button and two TextViews to a parent the caller gives, keeps
 * references to them, and uses the parent itself as the binding's root.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import ru.cynetro.petrovich.loyalty.R;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  public RadioItemBinding(@NonNull View rootView, @NonNull MaterialRadioButton radioButton,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.textPrimary = firstTextView;
    this.textSecondary = secondTextView;
  }

  /** Inflates layout/radio_item.xml (a merge) into the parent, as its children. */
  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so inflating it without a parent to attach to throws
    // InflateException. The non-null parent here makes the two-argument inflate attach the views.
    inflater.inflate(R.layout.radio_item, parent);
    // The lookups search all of the parent's children, not only the views just added. If the
    // parent already holds other views with these ids, those may be found instead. firstTextView
    // and secondTextView become textPrimary and textSecondary.
    return new RadioItemBinding(parent, ViewBindings.findChildViewById(parent, R.id.radioButton),
        ViewBindings.findChildViewById(parent, R.id.textPrimary), ViewBindings.findChildViewById(parent, R.id.textSecondary));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
