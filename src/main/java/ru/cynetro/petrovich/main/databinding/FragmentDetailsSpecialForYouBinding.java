/*
 * Gives typed access to a details layout with a LinearLayout root: a progress bar, five text views
 * and a Material toolbar. inflate builds the view tree and passes its root to bind, which checks
 * each child in turn and constructs the binding only when all seven exist. Otherwise bind throws
 * NullPointerException with the missing view's resource name. Only the three-argument inflate is
 * offered, so callers must choose a parent and an attach flag.
 */
package ru.cynetro.petrovich.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.main.R;

/** View binding of layout/fragment_details_special_for_you.xml. */
public final class FragmentDetailsSpecialForYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewCurrentProgress;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDetails;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValue;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentDetailsSpecialForYouBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewCurrentProgress,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDetails,
      @NonNull TextView textViewTitle, @NonNull TextView textViewValue,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textViewCurrentProgress = textViewCurrentProgress;
    this.textViewDescription = textViewDescription;
    this.textViewDetails = textViewDetails;
    this.textViewTitle = textViewTitle;
    this.textViewValue = textViewValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsSpecialForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root rather than parent.
    // attachToParent then decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details_special_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsSpecialForYouBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and left unchanged on failure. After the nested ifs
    // fall through, it holds the first missing id in the order progressBar,
    // textViewCurrentProgress, textViewDescription, textViewDetails, textViewTitle, textViewValue,
    // toolbar. For example, if only textViewTitle is absent, the fifth check fails and the message
    // names that view's resource.
    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar != null) {
      id = R.id.textViewCurrentProgress;
      TextView textViewCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentProgress != null) {
        id = R.id.textViewDescription;
        TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
        if (textViewDescription != null) {
          id = R.id.textViewDetails;
          TextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
          if (textViewDetails != null) {
            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle != null) {
              id = R.id.textViewValue;
              TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
              if (textViewValue != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                  // Innermost point, reached only with all seven views found; the root cast throws
                  // ClassCastException for a root that is not a LinearLayout.
                  return new FragmentDetailsSpecialForYouBinding((LinearLayout) rootView,
                      progressBar, textViewCurrentProgress, textViewDescription, textViewDetails,
                      textViewTitle, textViewValue, toolbar);
                }
              }
            }
          }
        }
      }
    }
    // Any failed check falls out of the nesting to here, and getResourceName gives the readable
    // name of the id last set.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
