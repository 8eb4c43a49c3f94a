/*
 * Groups a title and a subtitle text view into one typed holder for code that fills a caption.
 */
package binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public CaptionBinding(@NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    // No container view is kept, so the title view serves as the root.
    return titleText;
  }
}
