/*
 * Binding for the upload block, whose layout is a merge: a card, a list and an overlay shown when
 * uploading is off. inflate adds the merged children directly into the given parent and then binds
 * against that parent, so the root is the parent itself. bind checks the three views in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.subfeaturefilepicker.R;

/** View binding of layout/media_upload.xml (a merge into the MediaUploadView). */
public final class MediaUploadBinding implements ViewBinding {
  /**
   * The root is typed as plain View because it is whatever parent the merge was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView materialCardViewUploadMedia;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewUploadMediaDisabled;

  private MediaUploadBinding(@NonNull View rootView, @NonNull MaterialCardView materialCardViewUploadMedia,
      @NonNull RecyclerView recyclerView, @NonNull View viewUploadMediaDisabled) {
    this.rootView = rootView;
    this.materialCardViewUploadMedia = materialCardViewUploadMedia;
    this.recyclerView = recyclerView;
    this.viewUploadMediaDisabled = viewUploadMediaDisabled;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaUploadBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a non-null root, which it attaches to. Without one,
    // LayoutInflater throws InflateException.
    inflater.inflate(R.layout.media_upload, parent);
    // The binding is made against the parent, because a merge layout has no root of its own.
    return bind(parent);
  }

  @NonNull
  public static MediaUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id that was not found, and the throw below reports that id.
    missingId: {
      id = R.id.materialCardViewUploadMedia;
      MaterialCardView materialCardViewUploadMedia = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewUploadMedia == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewUploadMediaDisabled;
      View viewUploadMediaDisabled = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadMediaDisabled == null) {
        break missingId;
      }

      // No cast is needed here, because the root stays a plain View.
      return new MediaUploadBinding(rootView, materialCardViewUploadMedia, recyclerView, viewUploadMediaDisabled);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
