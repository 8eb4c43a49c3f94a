/*
 * Feeds an existing file to Android's print framework without rendering it. onLayout reports one
 * document with an unknown page count. onWrite then copies the file's bytes unchanged into the
 * descriptor the framework supplies. Both steps check the cancellation signal.
 */
package ru.cynetro.petrovich.ui.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Hands a PDF file (a cart, an estimate, an order's document) to the system's printing as it is. */
public class FilePrintAdapter extends PrintDocumentAdapter {

    /**
     * The file is opened again on every write. If it is missing or unreadable, onWriteFailed is
     * called.
     */
    private final File file;

    public FilePrintAdapter(File file) {
        this.file = file;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(file.getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();
        // Passing true reports the layout as changed, so the framework asks for a fresh write.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        // try-with-resources closes both streams, including the one on the destination descriptor,
        // whether the copy succeeds, is cancelled, or fails.
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            int read;
            // Cancellation is checked between chunks, so at most one more 8 KB chunk is written
            // after it. For example, a 20 KB file is copied as 8, 8 and 4 KB.
            while ((read = in.read(buffer)) > 0 && !cancellationSignal.isCanceled()) {
                out.write(buffer, 0, read);
            }
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // The whole file is reported as written, whatever page ranges were asked for.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }
}
