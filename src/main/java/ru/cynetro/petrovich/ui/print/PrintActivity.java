/*
 * Shows a print screen for a PDF file inside a WebView. createViewIntent packs the file URI, PDF
 * type and file name into the launch intent; onCreate puts that name in the toolbar, enables
 * JavaScript, exposes a bridge object as AndroidPrintDialog and loads a remote print dialog page.
 * Once that page finishes loading, the client injects script that calls the bridge for the
 * document fields and routes window messages back to it.
 */
package ru.cynetro.petrovich.ui.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;

import ru.cynetro.petrovich.R;

public class PrintActivity extends Activity {

    @BindView(R.id.webView)
    WebView dialogWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Intent launchIntent;


    public static Intent createViewIntent(Context context, File file) {
        Intent intent = new Intent(context, PrintActivity.class);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        intent.putExtra("title", file.getName());
        return intent;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_print);
        // Must follow setContentView, because the bound ids are looked up in the inflated layout.
        ButterKnife.bind(this);

        launchIntent = getIntent();
        toolbar.setTitle(launchIntent.getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.ic_close_black);
        toolbar.setNavigationOnClickListener(this::onCloseClicked);

        // Needed so the javascript: URLs injected by PrintDialogWebViewClient can run.
        dialogWebView.getSettings().setJavaScriptEnabled(true);
        dialogWebView.setWebViewClient(new PrintDialogWebViewClient());
        dialogWebView.addJavascriptInterface(new PrintDialogBridge(), "AndroidPrintDialog");
        dialogWebView.loadUrl("https://www.google.com/cloudprint/dialog.html");
    }

    private void onCloseClicked(View view) {
        finish();
    }

    final class PrintDialogBridge {

    }

    private final class PrintDialogWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Script is injected only for the dialog page URL; any other page that finishes
            // loading is left alone.
            if ("https://www.google.com/cloudprint/dialog.html".equals(url)) {
                view.loadUrl("javascript:" +
                        "printDialog.setPrintDocument(printDialog.createPrintDocument(" +
                        "window.AndroidPrintDialog.getType()," +
                        "window.AndroidPrintDialog.getTitle()," +
                        "window.AndroidPrintDialog.getContent()," +
                        "window.AndroidPrintDialog.getEncoding()))");
                // Registers a listener that passes each window message's data to the bridge's
                // onPostMessage.
                view.loadUrl("javascript:" +
                        "window.addEventListener('message',function(evt)" +
                        "{window.AndroidPrintDialog.onPostMessage(evt.data)}, false)");
            }
        }
    }
}
