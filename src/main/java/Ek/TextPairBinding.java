package Ek;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Layout showing a pair of text labels.
 */
public final class TextPairBinding implements p1.a_2 {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public TextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Both children are required. The first one missing stops binding with an exception naming it.
   */
  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup so the error message names the view that failed.
    int id;
    missingId: {
      id = R.id.firstText;
      TextView firstText = (TextView) B6.l_2.A(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = (TextView) B6.l_2.A(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TextPairBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message reads like "Missing required view with ID: <package>:id/secondText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
