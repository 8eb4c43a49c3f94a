/*
 * Lets a screen pick one image from the device and receive it as a file in the app's cache. The
 * constructor registers a GetContent launcher, and reset() opens the picker for any image type.
 * onPicked copies the returned content to a new cache file named after the image's display name,
 * then calls the listener. When the copy fails, the listener is not called, and an indefinite
 * snackbar on the toolbar view stays until hideAlert() dismisses it.
 */
package ru.cynetro.petrovich.components;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import com.google.android.material.snackbar.Snackbar;

import ru.cynetro.petrovich.R;

/**
 * A screen's photo picker: reset() drops the last pick and opens the system's image picker; the
 * picked image is copied into the app's cache and handed to the listener. Where the image can't
 * be read, the screen's toolbar says so until hideAlert().
 */
public class ToolbarController implements DefaultLifecycleObserver {

    private final AppCompatActivity activity;
    private final int toolbarId;
    private final PhotoPickerListener listener;
    private final ActivityResultLauncher<String> picker;
    private Snackbar alert;

    public ToolbarController(AppCompatActivity activity, int toolbarId, PhotoPickerListener listener) {
        this.activity = activity;
        this.toolbarId = toolbarId;
        this.listener = listener;
        // An activity result callback must be registered before the activity is started, so this
        // object has to be built early, such as while the activity is created.
        picker = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);
    }

    public void reset() {
        picker.launch("image/*");
    }

    public void hideAlert() {
        if (alert != null) {
            alert.dismiss();
        }
    }

    private void onPicked(Uri uri) {
        // GetContent delivers null when the user leaves the picker without choosing, and nothing
        // happens then.
        if (uri == null) {
            return;
        }
        String name = displayName(uri);
        // The millisecond prefix keeps two picks with the same name apart, unless both happen in
        // the same millisecond.
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks. A 20,000-byte image takes reads of 8192, 8192 and 3616
            // bytes, and the loop stops when read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // alert keeps only the last snackbar made, so hideAlert() dismisses just the most
            // recent one.
            alert = Snackbar.make(activity.findViewById(toolbarId), activity.getString(R.string.review_file_attach_error), Snackbar.LENGTH_INDEFINITE);
            alert.show();
            return;
        }
        listener.onFileSelected(file, name);
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        // Falls back to the URI's last path segment when the provider gives no display name, and
        // to photo.jpg when that segment is null too.
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "photo.jpg";
    }
}
