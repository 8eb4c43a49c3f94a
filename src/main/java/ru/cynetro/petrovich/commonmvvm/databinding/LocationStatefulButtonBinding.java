/*
 * Binds a merge layout whose icon and progress indicator become children of the parent they are
 * inflated into, so the binding's root is that parent. inflate attaches the layout to the parent
 * and then calls bind on it. bind looks both views up and fails with the resource name of
 * whichever one is absent.
 */
package ru.cynetro.petrovich.commonmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.cynetro.petrovich.commonmvvm.R;

/**
 * Binding of layout/location_stateful_button.xml, a merge layout: the root is the parent it is
 * inflated into.
 */
public final class LocationStatefulButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private LocationStatefulButtonBinding(@NonNull View rootView, @NonNull ImageView imageViewIcon,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationStatefulButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating a merge layout needs a parent and attaches the new views to it. bind(parent) then
    // finds those children there.
    inflater.inflate(R.layout.location_stateful_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LocationStatefulButtonBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. So when the icon is found but the progress
    // indicator is not, the message names progress_indicator rather than image_view_icon.
    int id = R.id.image_view_icon;
    ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
    if (imageViewIcon != null) {
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator != null) {
        return new LocationStatefulButtonBinding(rootView, imageViewIcon, progressIndicator);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
