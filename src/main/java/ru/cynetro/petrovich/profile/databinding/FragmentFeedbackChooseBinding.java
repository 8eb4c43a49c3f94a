/*
 * Binds the feedback-choice layout. `bind` casts the given view to LinearLayout and hands it to
 * the private constructor. The constructor looks up the two text rows, the call row and its phone
 * text under that root, once each.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_feedback_choose.xml. */
public final class FragmentFeedbackChooseBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView textViewLeaveFeedback;
  @NonNull public final TextView textViewErrorReport;
  @NonNull public final LinearLayout layoutCall;
  @NonNull public final TextView textViewPhone;

  private FragmentFeedbackChooseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // `findViewById` searches the whole tree under the root, the root included, and returns the
    // first match. An id repeated in this layout would bind only its first view.
    this.textViewLeaveFeedback = rootView.findViewById(R.id.textViewLeaveFeedback);
    this.textViewErrorReport = rootView.findViewById(R.id.textViewErrorReport);
    this.layoutCall = rootView.findViewById(R.id.layoutCall);
    this.textViewPhone = rootView.findViewById(R.id.textViewPhone);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackChooseBinding bind(@NonNull View rootView) {
    // A root of any other class throws ClassCastException here, before any lookup runs.
    return new FragmentFeedbackChooseBinding((LinearLayout) rootView);
  }
}
