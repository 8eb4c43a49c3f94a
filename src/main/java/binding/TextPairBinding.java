package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import layouts.LayoutBinding;

/**
 * Stores the two text views as given, with no copying or runtime null check.
 */
public final class TextPairBinding implements LayoutBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public TextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
