/*
 * Sets a custom action bar titled from the extras, then sets up the WebView and loads the link.
 * JavaScript, overview mode and wide viewport are turned on so that pages lay out at full width
 * and are scaled to fit the screen. A link counts as a PDF only when both the extension extra and
 * the link contain "PDF", in any case; such a link goes to the embedded viewer and any other link
 * loads as it is.
 */
package com.evrorix.forevermark.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evrorix.forevermark.R;

/**
 * Shows a stone's video or grading report in a WebView. Extras: title, link, extension ("PDF" for
 * a document) and, from the certificate tile, diamondshape and diamondid. A PDF link opens in the
 * embedded document viewer, as the detail screen's report tab does.
 */
public class WebViewActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        View bar = LayoutInflater.from(this).inflate(R.layout.actionbar_sub, null);
        String title = getIntent().getStringExtra("title");
        // With a stone id the title joins title, shape and id: "Report", "Round" and "123" give
        // "Report: Round #123". Without an id the title shows alone.
        String stone = getIntent().getStringExtra("diamondid");
        ((TextView) bar.findViewById(R.id.action_bar_title)).setText(stone == null ? title
                : title + ": " + getIntent().getStringExtra("diamondshape") + " #" + stone);
        bar.findViewById(R.id.imgmenu).setVisibility(View.GONE);
        bar.findViewById(R.id.imgbackarrow).setOnClickListener(v -> finish());
        getSupportActionBar().setCustomView(bar);

        webView = findViewById(R.id.webViewPage);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // A default WebViewClient keeps link taps inside this view instead of handing them to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        String link = getIntent().getStringExtra("link");
        String extension = getIntent().getStringExtra("extension");
        // Both strings are upper-cased, so "pdf", "Pdf" and "PDF" all match.
        if (extension != null && extension.toUpperCase().contains("PDF") && link.toUpperCase().contains("PDF")) {
            // Uri.encode escapes the link so that its own "?" and "&" stay inside the url
            // parameter instead of splitting the viewer's query.
            webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(link));
        } else {
            webView.loadUrl(link);
        }
    }
}
