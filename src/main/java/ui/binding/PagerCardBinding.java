/*
 * Binds an image pager, an empty-state image, a page indicator, a second image and a card from a
 * merge layout. inflate puts them into parent, and bind looks each up by id, returning a binding
 * only if all five exist. The constructor is private, so every instance has gone through that
 * check.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.commonui.presentation.views.pageindicator.PageIndicator;

/** View binding of layout/pager_card.xml, a merge layout. */
public final class PagerCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 viewPagerImages;

  @NonNull
  public final ImageView emptyImagesAndVideo;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final MaterialCardView card;

  private PagerCardBinding(@NonNull View rootView, @NonNull ViewPager2 viewPagerImages, @NonNull ImageView emptyImagesAndVideo, @NonNull PageIndicator pageIndicator, @NonNull ImageView imageSecond, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.viewPagerImages = viewPagerImages;
    this.emptyImagesAndVideo = emptyImagesAndVideo;
    this.pageIndicator = pageIndicator;
    this.imageSecond = imageSecond;
    this.card = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.pager_card, parent);
    // inflate's return value, which is parent when attaching, is dropped, and bind searches parent
    // directly.
    return bind(parent);
  }

  @NonNull
  public static PagerCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a nested check fails it still holds the id that
    // was not found. For example, a missing pageIndicator leaves id at R.id.pageIndicator, and the
    // later ids are never tried.
    int id;
    id = R.id.viewPagerImages;
    ViewPager2 viewPagerImages = ViewBindings.findChildViewById(rootView, id);
    if (viewPagerImages != null) {
      id = R.id.emptyImagesAndVideo;
      ImageView emptyImagesAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (emptyImagesAndVideo != null) {
        id = R.id.pageIndicator;
        PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
        if (pageIndicator != null) {
          id = R.id.imageSecond;
          ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
          if (imageSecond != null) {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
              // Only the innermost branch reaches this return; every other path falls through to
              // the throw.
              return new PagerCardBinding(rootView, viewPagerImages, emptyImagesAndVideo, pageIndicator, imageSecond, card);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
