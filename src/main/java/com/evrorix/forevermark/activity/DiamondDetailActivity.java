/*
 * Shows the full record of one stone, looked up by the stock id in the launching intent, and lets
 * the user view its image, video and grading report, send or cancel an enquiry, change its
 * wishlist or cart state, share it, and download files. onCreate parses the saved login response,
 * then calls initViews, setupActionBar and initData in that order, and initData starts the detail
 * request. bindDiamondData fills every field from a detail response and stores the stone in
 * category, which all later click, tab and download handlers read. The options menu and confirm
 * dialogs are static widgets held by Utils and AppUtils, so each handler sets their listeners
 * again. On leaving, setResultExtras returns the stone's wishlist and enquiry flags with result
 * code 14.
 */
package com.evrorix.forevermark.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import unnamed.JewelleryConstants;
import unnamed.Utils;
import unnamed.AddToCartRequestTask;
import unnamed.AppConstants2;
import unnamed.AppUtils;
import unnamed.DesignerCallback;
import unnamed.DialogCallback;
import unnamed.DiamondDetailRequest;
import unnamed.DiamondRequestTask;
import unnamed.DiamondResultAdapter;
import unnamed.EnquiryRequestTask;
import unnamed.ExcelReportRequestTask;
import unnamed.ImageDownloadTask;
import unnamed.ImagePagerAdapter;
import unnamed.SearchRequestTask;
import unnamed.SendEnquiryRequestTask;
import unnamed.ShareRequestTask;

/**
 * All views and screen state are public fields, so the request tasks built with this activity can
 * reach them. Handlers that read category assume bindDiamondData has already stored a stone in it.
 */
public class DiamondDetailActivity extends AppCompatActivity {

    public RelativeLayout mainLayout;
    public LinearLayout bottomLayout, rowMainLayout, subMainLayout;
    public LinearLayout mainSsLayout, imageLayout, videoLayout, certificateLayout;
    public TextView locationText, discountText, flsText, ctcText, weightText, colorText, clarityText;
    public ImageView diamondImage, zoomImage, shareImage, downloadImage;
    public TextView shapeText, totalAmountText;
    public TextView typeText;
    public TextView codeText;
    public TextView statusText, certNoText;
    public TextView shadeText, dimensionText, labText, totalDepthText, tableText, crownAngleText, crownHeightText, pavilionHeightText, pavilionAngleText, culetText, ratioText;
    public TextView locText, starLengthText, girdleText, eyeCleanText;
    public LinearLayout noDataLayout, fancyLayout;
    public TextView messageText, fancyText, stockNoText, inscriptionText, symmetryText, polishText, cutText;
    public Toolbar toolbar;
    public ImageView backArrow, menuIcon;
    public TextView heartArrowText;
    public Button enquiryButton;
    /**
     * Read from the "Stockid" intent extra. It is sent with the detail, enquiry and Excel requests
     * and returned by setResultExtras when it is not blank.
     */
    public String stockId;
    /**
     * Stays -1 until bindDiamondData runs. After that it holds the index of the last record bound,
     * and the enquiry and wishlist tasks receive it together with categories.
     */
    public int selectedPosition = -1;
    /**
     * The stone now on screen. It is null until bindDiamondData runs. Listeners read this field
     * when they fire, not when they are set, so they always use the latest bound record.
     */
    public CategoryModel category;
    public ArrayList<CategoryModel> categories = new ArrayList<CategoryModel>();
    public ImageView noDataImage;
    public WebView webView, gradingWebView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProgressBar progressBar;
    public LinearLayout sellerLayout;
    /**
     * Shown by initData while the detail request runs. It is dismissed by bindDiamondData after
     * binding, or by showNoData.
     */
    public DialogCallback loader;
    public TextView sellerNameText, gradingNoText;
    public TextView basePriceText, labelBasePriceText;
    /**
     * downloadExcelReport registers this receiver for the download-complete broadcast and
     * onDestroy unregisters it. Any completion broadcast the receiver gets shows the same toast.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utils.showToast(DiamondDetailActivity.this, "Downloading Complete");
        }
    };
    /**
     * The saved login response, parsed once in onCreate. The cart and status checks read it.
     * bindDiamondData takes a parameter with the same name, so inside that method the field must
     * be reached as this.responseModel.
     */
    public ResponseModel responseModel;
    public Bitmap savedBitmap;
    public TextView keyToSymbolText, reportCommentText, supCommentText;
    /**
     * Filled and sent only by requestDiamondDetail. The menu and button handlers build their own
     * local request models.
     */
    public RequestModel requestModel = new RequestModel();
    /**
     * Taken from the "Position" intent extra. setResultExtras sends it back only when it is
     * non-zero, so a caller gets no position back for item 0.
     */
    public int listPosition = 0;
    /**
     * onRequestPermissionsResult routes a granted result with this request code to
     * downloadDetailImage.
     */
    public int imageRequestCode = 123;
    /**
     * Starts empty, but getStringExtra can set it to null when the intent has extras without
     * "navigationtype". Every comparison below guards against null or calls equals on the
     * constant.
     */
    public String navigationType = "";

    /**
     * The result is set before super.onBackPressed() finishes the activity, so the caller receives
     * the updated flags.
     */
    @Override
    public void onBackPressed() {
        setResultExtras();
        super.onBackPressed();
    }

    /**
     * Must run before setupActionBar, which uses sellerLayout and the action bar, and before
     * initData, which uses the layouts, the loader targets and enquiryButton.
     */
    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        // Once this toolbar is the support action bar, the getSupportActionBar calls below
        // configure it. The custom view and hidden title leave only the view inflated in
        // setupActionBar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        noDataImage = findViewById(R.id.imgnodata);
        bottomLayout = findViewById(R.id.loutbottomproductdetail);
        rowMainLayout = findViewById(R.id.loutrowmain);
        subMainLayout = findViewById(R.id.loutsubmain);
        mainSsLayout = findViewById(R.id.loutMainSS);
        imageLayout = findViewById(R.id.loutimage);
        videoLayout = findViewById(R.id.loutvideo);
        certificateLayout = findViewById(R.id.loutcertificate);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        webView = findViewById(R.id.webview);
        gradingWebView = findViewById(R.id.webview_grading_report);
        diamondImage = findViewById(R.id.diamondImage);
        progressBar = findViewById(R.id.probr);
        zoomImage = findViewById(R.id.imgZoomFullScreen);
        shareImage = findViewById(R.id.imgShare);
        downloadImage = findViewById(R.id.imgDownload);
        fancyText = findViewById(R.id.textfancy);
        shapeText = findViewById(R.id.textshape);
        typeText = findViewById(R.id.texttype);
        codeText = findViewById(R.id.textcode);
        totalAmountText = findViewById(R.id.texttotalamt);
        locationText = findViewById(R.id.textlocation);
        discountText = findViewById(R.id.textdiscount);
        flsText = findViewById(R.id.textfls);
        ctcText = findViewById(R.id.textctc);
        weightText = findViewById(R.id.textweight);
        colorText = findViewById(R.id.textcolor);
        clarityText = findViewById(R.id.textclarity);
        symmetryText = findViewById(R.id.textsymm);
        polishText = findViewById(R.id.textpolish);
        cutText = findViewById(R.id.textcut);
        heartArrowText = findViewById(R.id.textyes);
        inscriptionText = findViewById(R.id.textInscription);
        eyeCleanText = findViewById(R.id.texteyeclean);
        stockNoText = findViewById(R.id.textstockno);
        basePriceText = findViewById(R.id.txtBasePrice);
        labelBasePriceText = findViewById(R.id.txtLabelBasePrice);
        sellerNameText = findViewById(R.id.txtSellerName);
        gradingNoText = findViewById(R.id.textGrading_No);
        statusText = findViewById(R.id.textstatus);
        certNoText = findViewById(R.id.textcertno);
        shadeText = findViewById(R.id.textshade);
        dimensionText = findViewById(R.id.textdimension);
        labText = findViewById(R.id.textlab);
        totalDepthText = findViewById(R.id.texttotaldepth);
        tableText = findViewById(R.id.texttable);
        crownAngleText = findViewById(R.id.textcrownangle);
        crownHeightText = findViewById(R.id.textcrownheight);
        pavilionAngleText = findViewById(R.id.textpavillionangle);
        pavilionHeightText = findViewById(R.id.textpavillionheight);
        culetText = findViewById(R.id.textculet);
        ratioText = findViewById(R.id.textratio);
        locText = findViewById(R.id.textloc);
        starLengthText = findViewById(R.id.textstarlength);
        girdleText = findViewById(R.id.textgirdle);
        keyToSymbolText = findViewById(R.id.textkeytosymbol);
        reportCommentText = findViewById(R.id.textReportcomment);
        supCommentText = findViewById(R.id.textsupcomment);
        mainLayout = findViewById(R.id.routmain);
        noDataLayout = findViewById(R.id.loutnodata);
        fancyLayout = findViewById(R.id.loutFancy);
        sellerLayout = findViewById(R.id.loutSeller);
        messageText = findViewById(R.id.textmessage);
        enquiryButton = findViewById(R.id.btnenquiry);
        // Tab order matters. Index 0 is the image, 1 the video and 2 the grading report, and
        // showTabContent, the zoom handler and the download code all test these indices.
        tabLayout.addTab(tabLayout.newTab().setText("Image"));
        tabLayout.addTab(tabLayout.newTab().setText("Video"));
        tabLayout.addTab(tabLayout.newTab().setText("Grading Report"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Each tab gets its own inflated text view as a custom view. Inflating with a null parent
        // ignores the layout parameters of the layout file's root.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_text, null);
            tabLayout.getTabAt(i).setCustomView(tv);
        }
        // Content changes only when the user picks a different tab; picking the current tab again
        // does nothing. The first tab's content is drawn by bindDiamondData through
        // showTabContent(0).
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTabContent(tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Zoom opens a full-screen viewer for the current tab. Each branch snapshots mainSsLayout
        // through its drawing cache, compresses it to a PNG byte array and passes it as the
        // "image" extra next to the file address in "link".
        zoomImage.setOnClickListener(v -> {
            if (tabLayout.getSelectedTabPosition() == 0) {
                // A null or whitespace-only address counts as missing, and an alert is shown
                // instead of opening a viewer.
                if (category.getImage_File_Name() != null && category.getImage_File_Name().trim().length() > 0) {
                    mainSsLayout.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(mainSsLayout.getDrawingCache());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    Intent intent = new Intent(DiamondDetailActivity.this, PhotoDetailActivity.class);
                    intent.putExtra("link", category.getImage_File_Name());
                    intent.putExtra("imagename", category.getShape());
                    intent.putExtra("imagecode", category.getStock_Id());
                    intent.putExtra("Title", "Image");
                    intent.putExtra("image", bytes);
                    startActivity(intent);
                } else {
                    Utils.showAlert(DiamondDetailActivity.this, "Gemline", "Image not available");
                }
            } else if (tabLayout.getSelectedTabPosition() == 2) {
                if (category.getCertificate_File_Name() != null && category.getCertificate_File_Name().trim().length() > 0) {
                    String str = category.getCertificate_File_Name();
                    mainSsLayout.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(mainSsLayout.getDrawingCache());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    Intent intent;
                    // Routing ignores case and only checks for "PDF" anywhere in the address. For
                    // example "…/report.pdf" becomes "…/REPORT.PDF" and goes to WebViewActivity
                    // with extension "PDF"; any other address goes to PhotoDetailActivity titled
                    // "Grading report".
                    if (str.toUpperCase().contains("PDF")) {
                        intent = new Intent(DiamondDetailActivity.this, WebViewActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.certificate));
                        intent.putExtra("image", bytes);
                        intent.putExtra("link", "" + (category.getCertificate_File_Name()));
                        intent.putExtra("extension", "PDF");
                    } else {
                        intent = new Intent(DiamondDetailActivity.this, PhotoDetailActivity.class);
                        intent.putExtra("link", category.getCertificate_File_Name());
                        intent.putExtra("imagename", category.getShape());
                        intent.putExtra("imagecode", category.getStock_Id());
                        intent.putExtra("Title", "Grading report");
                        intent.putExtra("image", bytes);
                    }
                    startActivity(intent);
                } else {
                    Utils.showAlert(DiamondDetailActivity.this, "Gemline", "Image not available");
                }
            } else {
                if (category.getVideo_FIle_Name() != null && category.getVideo_FIle_Name().trim().length() > 0) {
                    mainSsLayout.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(mainSsLayout.getDrawingCache());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] bytes = stream.toByteArray();
                    Intent intent;
                    intent = new Intent(DiamondDetailActivity.this, WebViewActivity.class);
                    intent.putExtra("title", getResources().getString(R.string.video));
                    intent.putExtra("image", bytes);
                    intent.putExtra("link", "" + (category.getVideo_FIle_Name()));
                    intent.putExtra("extension", "PDF");
                    startActivity(intent);
                } else {
                    Utils.showAlert(DiamondDetailActivity.this, "Gemline", "Video not available");
                }
            }
        });
        // Any exception from the permission check or the download start is caught here, and
        // nothing is shown to the user.
        downloadImage.setOnClickListener(v -> {
            try {
                downloadImageWithPermission();
            } catch (Exception e) {
                e.getMessage();
            }
        });
        shareImage.setOnClickListener(v -> shareImage());
    }

    /**
     * Switches the media area between the image view and the two web views for tab pos, and shows
     * or hides the zoom, download and share icons to match. With a missing file, each tab shows
     * the placeholder drawable in the image view.
     */
    public void showTabContent(int pos) {
        Log.e("SelectedPosition", "" + pos);
        if (pos == 0) {
            webView.setVisibility(View.GONE);
            gradingWebView.setVisibility(View.GONE);
            diamondImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // The image tab hides all three icons when there is no image address, so zoom,
            // download and share never act on an empty address from this tab.
            if (AppUtils.isNullOrEmpty(category.getImage_File_Name())) {
                diamondImage.setImageResource(R.drawable.icn_no_diamond);
                zoomImage.setVisibility(View.GONE);
                downloadImage.setVisibility(View.GONE);
                shareImage.setVisibility(View.GONE);
            } else {
                zoomImage.setVisibility(View.VISIBLE);
                downloadImage.setVisibility(View.VISIBLE);
                shareImage.setVisibility(View.VISIBLE);
                // Glide loads the image in the background and ties the request to this activity's
                // lifecycle.
                Glide.with(this).load(category.getImage_File_Name()).into(diamondImage);
            }
            Log.e("Detail Image URl ", ">>> " + category.getImage_File_Name());
        } else if (pos == 1) {
            // Both web views start INVISIBLE rather than GONE, so they keep their space while the
            // page loads. onPageFinished makes the video view visible only if tab 1 is still
            // selected, so a late finish does not cover another tab.
            webView.setVisibility(View.INVISIBLE);
            gradingWebView.setVisibility(View.INVISIBLE);
            diamondImage.setVisibility(View.GONE);
            // The video tab never offers download or share, whether or not a video exists.
            downloadImage.setVisibility(View.GONE);
            shareImage.setVisibility(View.GONE);
            if (AppUtils.isNullOrEmpty(category.getVideo_FIle_Name())) {
                webView.setVisibility(View.GONE);
                gradingWebView.setVisibility(View.GONE);
                diamondImage.setVisibility(View.VISIBLE);
                zoomImage.setVisibility(View.GONE);
                diamondImage.setImageResource(R.drawable.icn_no_diamond);
            } else {
                zoomImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                String strUrl = category.getVideo_FIle_Name();
                webView.loadUrl(strUrl);
                try {
                    webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.getSettings().setBuiltInZoomControls(false);
                    webView.clearCache(true);

                    webView.setScrollContainer(false);
                    webView.setPadding(0, 0, 0, 0);
                    // Each visit to tab 1 installs a new client. shouldOverrideUrlLoading loads
                    // every navigated link in this same view and returns true, so links never
                    // leave the app for an external browser.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            if (tabLayout.getSelectedTabPosition() == 1) {
                                progressBar.setVisibility(View.GONE);
                                webView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            if (tabLayout.getSelectedTabPosition() == 1) {
                                progressBar.setVisibility(View.VISIBLE);

                            }
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                        }

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            // The WebView's SSL error handler is passed to Utils.handleSslError,
                            // which decides whether the load continues.
                            Utils.handleSslError(DiamondDetailActivity.this, handler);
                        }


                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }

                    });
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } else if (pos == 2) {
            webView.setVisibility(View.INVISIBLE);
            gradingWebView.setVisibility(View.INVISIBLE);
            diamondImage.setVisibility(View.GONE);
            // With no certificate address, the tab falls back to the placeholder image and hides
            // every icon and the spinner.
            if (AppUtils.isNullOrEmpty(category.getCertificate_File_Name())) {
                webView.setVisibility(View.GONE);
                gradingWebView.setVisibility(View.GONE);
                diamondImage.setVisibility(View.VISIBLE);
                zoomImage.setVisibility(View.GONE);
                downloadImage.setVisibility(View.GONE);
                shareImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                diamondImage.setImageResource(R.drawable.icn_no_diamond);
            } else {
                downloadImage.setVisibility(View.VISIBLE);
                shareImage.setVisibility(View.VISIBLE);
                zoomImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                String strUrl = category.getCertificate_File_Name();
                // PDF addresses go through loadPdfViewer, because a WebView does not render a PDF
                // itself. Other addresses, such as an image or HTML report, are loaded directly as
                // a page.
                if (strUrl.toUpperCase().contains("PDF")) {
                    loadPdfViewer(strUrl, gradingWebView, progressBar);
                } else {
                    gradingWebView.loadUrl(strUrl);
                    Log.e("Detail Str URL ", ">>> " + strUrl);
                    try {
                        gradingWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                        gradingWebView.getSettings().setJavaScriptEnabled(true);
                        gradingWebView.getSettings().setLoadWithOverviewMode(true);
                        gradingWebView.getSettings().setUseWideViewPort(true);
                        gradingWebView.getSettings().setBuiltInZoomControls(false);
                        gradingWebView.clearCache(true);
                        gradingWebView.setScrollContainer(false);
                        gradingWebView.setPadding(0, 0, 0, 0);
                        gradingWebView.setWebViewClient(new WebViewClient() {
                            // Like the video client, this one reveals its view and hides the
                            // spinner only while tab 2 is selected.
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                if (tabLayout.getSelectedTabPosition() == 2) {
                                    progressBar.setVisibility(View.GONE);
                                    gradingWebView.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                if (tabLayout.getSelectedTabPosition() == 2) {
                                    progressBar.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                super.onReceivedError(view, request, error);
                            }

                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                Utils.handleSslError(DiamondDetailActivity.this, handler);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        }
    }

    // Removes the toolbar of the embedded document viewer
    public String HIDDEN_TOOLBAR_SCRIPT = "javascript:(function() {" +
            "document.querySelector('[role=\"toolbar\"]').remove();})()";

    /**
     * Shows a PDF in webView by loading it inside the hosted document viewer's embedded mode. The
     * parameters have the same names as the fields. The spinner is first shown through the field
     * and later controlled through the parameter, and these are the same object when
     * showTabContent makes the call.
     */
    public final void loadPdfViewer(final String strPdfUrl, final WebView webView, final ProgressBar progressBar) {
        Log.e("Str Pdf Url", strPdfUrl);
        this.progressBar.setVisibility(View.VISIBLE);
        webView.invalidate();
        // JavaScript must be on, both for the viewer page and for the HIDDEN_TOOLBAR_SCRIPT
        // injected through a "javascript:" address after the page loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // The PDF address is encoded, so no '&' or '#' in it becomes part of the
        // viewer's own query string.
        webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(strPdfUrl));
        // The client is installed after loadUrl, but its callbacks still apply to the load just
        // started.
        webView.setWebViewClient(new WebViewClient() {
            // Belongs to one client instance. If onPageFinished comes without an earlier
            // onPageStarted, the whole load is retried through loadPdfViewer, which installs a new
            // client whose flag starts false again.
            boolean pageStarted = false;

            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                pageStarted = true;
                if (tabLayout.getSelectedTabPosition() == 2) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageStarted) {
                    // Loading the script address runs it in the finished page and removes the
                    // element with role "toolbar". The spinner hide and reveal that follow happen
                    // only if the grading tab is still selected.
                    webView.loadUrl(HIDDEN_TOOLBAR_SCRIPT);
                    if (tabLayout.getSelectedTabPosition() == 2) {
                        progressBar.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                } else {
                    loadPdfViewer(strPdfUrl, webView, progressBar);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Utils.handleSslError(DiamondDetailActivity.this, handler);
            }


        });
    }

    /**
     * Replaces the content with the no-data message and image and dismisses the loader. The loader
     * must already exist, since onCreate creates it.
     */
    public void showNoData() {
        mainLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        noDataImage.setVisibility(View.VISIBLE);
        loader.dismiss();
    }

    /**
     * Inflates the custom title bar with the given name and wires the back arrow and the options
     * menu. The back arrow sets the result before finish(), the same as a back press. Because of
     * the navigationType check, this must be called after onCreate has read that value.
     */
    public void setupActionBar(String name) {
        View view = LayoutInflater.from(this).inflate(R.layout.actionbar_sub, null);
        TextView txt = view.findViewById(R.id.action_bar_title);
        txt.setText(name);
        backArrow = view.findViewById(R.id.imgbackarrow);
        menuIcon = view.findViewById(R.id.imgmenu);
        getSupportActionBar().setCustomView(view);
        backArrow.setOnClickListener(v -> {
            setResultExtras();
            finish();
        });
        // The menu icon is hidden only when navigationType equals
        // JewelleryConstants.enquiryListType. A null, blank or other value leaves it visible.
        if (navigationType != null && navigationType.trim().length() > 0 && navigationType.equals(JewelleryConstants.enquiryListType)) {
            menuIcon.setVisibility(View.GONE);
        } else {
            menuIcon.setVisibility(View.VISIBLE);
        }
        // The seller row is hidden here, and nothing in this class makes it visible again.
        // bindDiamondData only sets the name text or hides the row again.
        sellerLayout.setVisibility(View.GONE);
        // The menu is a set of static widgets in Utils, built by Utils.initMenu only while
        // Utils.menuCount is 0. Every time the menu opens, this handler sets the shared widgets'
        // text, visibility and listeners again for this stone, replacing whatever another screen
        // set before.
        menuIcon.setOnClickListener(v -> {
            if (Utils.menuCount == 0) {
                Utils.initMenu(DiamondDetailActivity.this);
                Log.e("In Menu Count", "" + Utils.menuCount);
            }
            // The enquiry entry is hidden only for the exact value "0". A null or any other value
            // shows it.
            if (category.getIs_Send_Enquiry() != null && category.getIs_Send_Enquiry().equals("0")) {
                Utils.enquiryText.setVisibility(View.GONE);
                Utils.enquiryIcon.setVisibility(View.GONE);
                Utils.enquiryDivider.setVisibility(View.GONE);
            } else {
                Utils.enquiryText.setVisibility(View.VISIBLE);
                Utils.enquiryIcon.setVisibility(View.VISIBLE);
                Utils.enquiryDivider.setVisibility(View.VISIBLE);
            }

            // These calls assume the enquiry and wishlist flags are non-null. "1" means the stone
            // is already in that list, so the entry offers removal; any other value offers adding.
            if (category.getIs_Enqurylist().equals("1")) {
                Utils.enquiryText.setText(getString(R.string.cancel_enquiry));
            } else {
                Utils.enquiryText.setText(getString(R.string.send_enquiry));
            }
            if (category.getIs_Wishlist().equals("1")) {
                Utils.wishlistText.setText(getString(R.string.remove_from_wishlist));
            } else {
                Utils.wishlistText.setText(getString(R.string.add_to_wishlist));
            }
            Utils.menuDivider.setVisibility(View.GONE);
            Utils.cancelButton.setOnClickListener(v1 -> {
                if (null != Utils.menuDialog)
                    Utils.menuDialog.dismiss();
            });
            Utils.downloadButton.setOnClickListener(v1 -> checkPermissionAndSend());
            Utils.shareButton.setOnClickListener(v1 -> new ShareRequestTask(DiamondDetailActivity.this, stockId, "detail"));
            // Builds a request from the stone's stock id, the user id from the saved login
            // response, the token and the device type. If the stone is already enquired, removal
            // waits for the confirm dialog; otherwise SendEnquiryRequestTask starts at once.
            Utils.enquiryText.setOnClickListener(v12 -> {
                Utils.showLoading(DiamondDetailActivity.this, getString(R.string.waitmsg));
                final RequestModel requestModel = new RequestModel();
                ResponseModel responseModel = new Gson().fromJson(Utils.getSavedResponse(DiamondDetailActivity.this), ResponseModel.class);
                requestModel.setStockid(category.getStock_Id());
                requestModel.setUser_Id(responseModel.getUserInfo().getUser_Id());
                requestModel.setToken(Utils.getToken(DiamondDetailActivity.this));
                requestModel.setDevice_Type(AppConstants2.deviceType);
                // The confirm dialog is opened only when AppUtils.dialogState is 0, but its confirm
                // and cancel listeners are replaced every time.
                if (category.getIs_Enqurylist().equals("1")) {
                    if (Utils.dialogState == 0) {
                        AppUtils.showDialog(DiamondDetailActivity.this, "Gemline", AppConstants2.removeDiamondsMessage);
                    }
                    Utils.confirmButton.setOnClickListener(view1 -> {
                        // The task gets selectedPosition, categories and the "detail" mode string,
                        // and the confirm dialog is closed unless the activity is finishing.
                        new EnquiryRequestTask(DiamondDetailActivity.this, requestModel, selectedPosition, categories, "detail", null);
                        if (!DiamondDetailActivity.this.isFinishing())
                            Utils.confirmDialog.dismiss();
                    });
                    // Cancelling closes both the loading dialog opened at the start of this click
                    // and the confirm dialog.
                    AppUtils.negativeButton.setOnClickListener(v15 -> {
                        if (null != AppUtils.loadingDialog)
                            AppUtils.loadingDialog.dismiss();
                        if (!DiamondDetailActivity.this.isFinishing())
                            Utils.confirmDialog.dismiss();
                    });
                } else {
                    new SendEnquiryRequestTask(DiamondDetailActivity.this, requestModel, selectedPosition, categories, "detail", null);
                }

                // The menu closes as soon as the action starts; it does not wait for the task to
                // finish.
                if (null != Utils.menuDialog)
                    Utils.menuDialog.dismiss();
            });
            // Any earlier loading dialog is dismissed before a new one is shown. The request
            // carries stock type "2". Removal goes through the confirm dialog and a
            // SearchRequestTask in "search" mode. Adding starts a DiamondRequestTask directly with
            // "detail" as both mode strings.
            Utils.wishlistText.setOnClickListener(v14 -> {
                if (null != AppUtils.loadingDialog)
                    AppUtils.loadingDialog.dismiss();
                Utils.showLoading(DiamondDetailActivity.this, getString(R.string.waitmsg));
                final RequestModel requestModel = new RequestModel();
                ResponseModel responseModel = new Gson().fromJson(Utils.getSavedResponse(DiamondDetailActivity.this), ResponseModel.class);
                requestModel.setStockid(category.getStock_Id());
                requestModel.setUser_Id(responseModel.getUserInfo().getUser_Id());
                requestModel.setToken(Utils.getToken(DiamondDetailActivity.this));
                requestModel.setDevice_Type(AppConstants2.deviceType);
                requestModel.setStockType("2");
                if (category.getIs_Wishlist().equals("1")) {
                    if (Utils.dialogState == 0) {
                        AppUtils.showDialog(DiamondDetailActivity.this, "Gemline", AppConstants2.removeDiamondsMessage);
                    }
                    Utils.confirmButton.setOnClickListener(view1 -> {
                        new SearchRequestTask(DiamondDetailActivity.this, requestModel, selectedPosition, categories, "search", null);
                        if (!DiamondDetailActivity.this.isFinishing())
                            Utils.confirmDialog.dismiss();
                    });
                } else {
                    new DiamondRequestTask(DiamondDetailActivity.this, requestModel, selectedPosition, categories, "detail", "detail", null);
                }

                if (null != Utils.menuDialog)
                    Utils.menuDialog.dismiss();
            });
            // Cart
            if (responseModel != null && responseModel.getUserInfo().getUser_Type().equals("3")) {
                Utils.cartButton.setVisibility(View.VISIBLE);
                Utils.cartDivider.setVisibility(View.VISIBLE);
            } else {
                Utils.cartButton.setVisibility(View.GONE);
                Utils.cartDivider.setVisibility(View.GONE);
            }
            // The label is reset to "add to cart" each time the menu opens, and the click handler
            // compares against this text to pick add or remove.
            Utils.cartButton.setText(getResources().getString(R.string.add_to_cart));
            Utils.cartButton.setOnClickListener(v1 -> {
                // The cart action needs at least one entry in
                // DiamondResultAdapter.selectedPositions, a static collection, and shows
                // selectAtLeastOneMessage when it is empty. The request itself carries this
                // stone's stock id.
                if (DiamondResultAdapter.selectedPositions.size() > 0) {
                    if (null != AppUtils.loadingDialog)
                        AppUtils.loadingDialog.dismiss();
                    Utils.showLoading(DiamondDetailActivity.this, getString(R.string.waitmsg));
                    final RequestModel requestModel = new RequestModel();
                    ResponseModel responseModel1 = new Gson().fromJson(Utils.getSavedResponse(DiamondDetailActivity.this), ResponseModel.class);
                    requestModel.setStockid(category.getStock_Id());
                    requestModel.setUser_Id(responseModel1.getUserInfo().getUser_Id());
                    requestModel.setToken(Utils.getToken(DiamondDetailActivity.this));
                    requestModel.setDevice_Type(AppConstants2.deviceType);
                    requestModel.setStockType("2");
                    if (Utils.cartButton.getText().equals(getResources().getString(R.string.add_to_cart))) {
                        // The task gets position -1, no list, "multiple" mode and a callback with
                        // empty success and failure methods, so this screen does not react to the
                        // result.
                        new AddToCartRequestTask(DiamondDetailActivity.this, requestModel, -1, null,
                                "multiple", null, new DesignerCallback() {
                            @Override
                            public void onSuccess(ResponseModel responseModel) {

                            }

                            @Override
                            public void onFailure(ResponseModel responseModel) {

                            }
                        });
                    } else {
                        if (Utils.dialogState == 0) {
                            AppUtils.showDialog(DiamondDetailActivity.this, "Gemline", getResources().getString(R.string.removeWishList));
                        }
                        Utils.confirmButton.setOnClickListener(view1 -> {
                            new SearchRequestTask(DiamondDetailActivity.this, requestModel, -1, null,
                                    "multiple", null);

                            if (!DiamondDetailActivity.this.isFinishing())
                                Utils.confirmDialog.dismiss();
                        });
                        AppUtils.negativeButton.setOnClickListener(v13 -> {
                            if (null != AppUtils.loadingDialog)
                                AppUtils.loadingDialog.dismiss();
                            if (!DiamondDetailActivity.this.isFinishing())
                                Utils.confirmDialog.dismiss();

                        });
                    }
                } else {
                    Utils.showAlert(DiamondDetailActivity.this, "Gemline", JewelleryConstants.selectAtLeastOneMessage);
                }
                if (null != Utils.menuDialog)
                    Utils.menuDialog.dismiss();
            });
        });
    }

    /**
     * A null response shows the no-data state. Otherwise every record in the data list is bound in
     * turn, each pass overwriting category, selectedPosition and every view, so the screen ends on
     * the last record. With one record, selectedPosition becomes 0. With an empty list nothing is
     * bound, but the main layout is still shown and the loader dismissed.
     */
    public void bindDiamondData(final Activity context, ResponseModel responseModel) {
        // Logs the whole response as JSON at verbose level.
        Log.v("AAAAA", "" + new Gson().toJson(responseModel));
        if (responseModel != null) {
            mainLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            categories = responseModel.getData();
            for (int i = 0; i < responseModel.getData().size(); i++) {
                category = responseModel.getData().get(i);
                selectedPosition = i;
                // The status check uses the saved login response, not the detail response
                boolean isStatusEnable = !this.responseModel.getUserInfo().getAccount_Id().equals("556");
                // The enquiry button shows, green with "send enquiry", only when all three hold:
                // navigationType is not AppConstants2.enquiryListType, the login account is not
                // the one fixed id, and the send-enquiry flag is "1". For example, an empty
                // navigationType, another account and flag "1" show it.
                if ((null == navigationType || navigationType.trim().length() <= 0 || !navigationType.equals(AppConstants2.enquiryListType)) && isStatusEnable && !AppUtils.isNullOrEmpty(category.getIs_Send_Enquiry()) && category.getIs_Send_Enquiry().equals("1")) {
                    enquiryButton.setVisibility(View.VISIBLE);
                    enquiryButton.setText(getString(R.string.send_enquiry));
                    enquiryButton.setBackgroundResource(R.drawable.shape_topcorner_green_round);
                } else {
                    enquiryButton.setVisibility(View.GONE);
                }
                // An enquired stone gets the cancel label and red background, but its visibility
                // stays as decided above. A button hidden there stays hidden.
                if (category.getIs_Enqurylist() != null && category.getIs_Enqurylist().equals("1")) {
                    enquiryButton.setText(getString(R.string.cancel_enquiry));
                    enquiryButton.setBackgroundResource(R.drawable.shape_topcorner_red_round);
                }
                if (AppUtils.isNullOrEmpty(category.getInscription_No())) {
                    inscriptionText.setText("-");
                } else {
                    inscriptionText.setText(category.getInscription_No());
                }
                if (AppUtils.isNullOrEmpty(category.getGrading_No())) {
                    gradingNoText.setText("-");
                } else {
                    gradingNoText.setText(category.getGrading_No());
                }
                // Null, empty or "0" gives "No" and "1" gives "Yes". Any other value leaves the
                // text from the previous pass or the layout. The eye-clean field follows the same
                // rule.
                if (AppUtils.isNullOrEmpty(category.getHeart_And_Arrow())) {
                    heartArrowText.setText("No");
                } else if (category.getHeart_And_Arrow().equals("0")) {
                    heartArrowText.setText("No");
                } else if (category.getHeart_And_Arrow().equals("1")) {
                    heartArrowText.setText("Yes");
                }
                if (AppUtils.isNullOrEmpty(category.getEye_Clean())) {
                    eyeCleanText.setText("No");
                } else if (category.getEye_Clean().equals("0")) {
                    eyeCleanText.setText("No");
                } else if (category.getEye_Clean().equals("1")) {
                    eyeCleanText.setText("Yes");
                }
                // The location fills two views. When it is missing, the header view is blanked and
                // the detail view shows "-".
                if (category.getDiamond_Location() != null && category.getDiamond_Location().trim().length() > 0) {
                    locationText.setText(category.getDiamond_Location());
                    locText.setText(category.getDiamond_Location());
                } else {
                    locationText.setText("");
                    locText.setText("-");
                }

                // From here on, each field uses the same rule: a null or whitespace-only value
                // shows "-", and anything else is shown as given, sometimes with a prefix or unit.
                if (category.getPrice_Per_Carat() != null && category.getPrice_Per_Carat().trim().length() > 0) {
                    ctcText.setText(category.getPrice_Per_Carat());
                } else {
                    ctcText.setText("-");
                }
                if (category.getFinal_Amount() != null && category.getFinal_Amount().trim().length() > 0) {
                    totalAmountText.setText(category.getFinal_Amount());
                } else {
                    totalAmountText.setText("-");
                }

                if (category.getStock_No() != null && category.getStock_No().trim().length() > 0) {
                    stockNoText.setText("#" + category.getStock_No());
                } else {
                    stockNoText.setText("-");
                }
                if (category.getBase_Price() != null && category.getBase_Price().trim().length() > 0) {
                    basePriceText.setText(category.getBase_Price());
                    // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named color and throws
                    // IllegalArgumentException on anything else.
                    // AppUtils.setTextColor then leaves the text's colour as it is.
                    AppUtils.setTextColor(basePriceText, category.getBase_Price_LBL_Color());
                    // The label gets a " ($) :" suffix. For example, a label "Rap" shows "Rap ($)
                    // :".
                    labelBasePriceText.setText(category.getBase_Price_LBL() + " ($) :");
                    AppUtils.setTextColor(labelBasePriceText, category.getBase_Price_LBL_Color());
                } else {
                    basePriceText.setText("-");
                }
                if (category.getUsername() != null && category.getUsername().trim().length() > 0) {
                    sellerNameText.setText(category.getUsername());
                } else {
                    sellerLayout.setVisibility(View.GONE);
                }
                // A null label hides the label view but keeps its space, and the value is prefixed
                // with "$ :". This replaces what the base-price branch above set.
                if (category.getBase_Price_LBL() == null) {
                    labelBasePriceText.setVisibility(View.INVISIBLE);
                    basePriceText.setText("$ :" + category.getBase_Price());
                }
                // The discount is parsed as a double and shown with two decimals and a percent
                // sign. For example, "12.5" becomes "12.50%". parseDouble throws
                // NumberFormatException on text that is not a number, and String.format uses the
                // default locale's decimal separator.
                if (category.getDiscount() != null && category.getDiscount().trim().length() > 0) {
                    Double discount = Double.parseDouble(category.getDiscount());
                    discountText.setText(String.format("%.2f", discount) + "%");
                } else {
                    discountText.setText("-");
                }
                if (category.getShape() != null && category.getShape().trim().length() > 0) {
                    shapeText.setText(category.getShape());
                } else {
                    shapeText.setText("-");
                }
                if (category.getType() != null && category.getType().trim().length() > 0) {
                    typeText.setText(category.getType());
                } else {
                    typeText.setText("-");
                }
                if (category.getColor() != null && category.getColor().trim().length() > 0) {
                    colorText.setText(category.getColor());
                } else {
                    colorText.setText("-");
                }
                if (category.getClarity() != null && category.getClarity().trim().length() > 0) {
                    clarityText.setText(category.getClarity());
                } else {
                    clarityText.setText("-");
                }
                if (category.getWeight() != null && category.getWeight().trim().length() > 0) {
                    weightText.setText(category.getWeight());
                } else {
                    weightText.setText("-");
                }
                if (category.getFluorescence() != null && category.getFluorescence().trim().length() > 0) {
                    flsText.setText(category.getFluorescence());
                } else {
                    flsText.setText("-");
                }
                if (category.getCut() != null && category.getCut().trim().length() > 0) {
                    cutText.setText(category.getCut());
                } else {
                    cutText.setText("-");
                }

                if (category.getPolish() != null && category.getPolish().trim().length() > 0) {
                    polishText.setText(category.getPolish());
                } else {
                    polishText.setText("-");
                }
                if (category.getSymmetry() != null && category.getSymmetry().trim().length() > 0) {
                    symmetryText.setText(category.getSymmetry());
                } else {
                    symmetryText.setText("-");
                }
                if (category.getStock_Id() != null && category.getStock_Id().trim().length() > 0) {
                    codeText.setText("#" + category.getStock_Id());
                } else {
                    codeText.setText("-");
                }
                if (category.getAvailability() != null && category.getAvailability().trim().length() > 0) {
                    statusText.setText(category.getAvailability());
                } else {
                    statusText.setText("-");
                }
                if (category.getShade() != null && category.getShade().trim().length() > 0) {
                    shadeText.setText(category.getShade());
                } else {
                    shadeText.setText("-");
                }
                if (category.getCertificate_Number() != null && category.getCertificate_Number().trim().length() > 0) {
                    certNoText.setText(category.getCertificate_Number());
                } else {
                    certNoText.setText("-");
                }
                if (category.getLab() != null && category.getLab().trim().length() > 0) {
                    labText.setText(category.getLab());
                } else {
                    labText.setText("-");
                }
                if (category.getMeasurement() != null && category.getMeasurement().trim().length() > 0) {
                    dimensionText.setText(category.getMeasurement());
                } else {
                    dimensionText.setText("-");
                }
                // Depth, table and girdle get a "%" suffix, the two angles a degree sign, and the
                // two heights " (mm) ". For example, a crown angle of "34.5" shows "34.5°".
                if (category.getDepth_Percentage() != null && category.getDepth_Percentage().trim().length() > 0) {
                    totalDepthText.setText(category.getDepth_Percentage() + "%");
                } else {
                    totalDepthText.setText("-");
                }
                if (category.getTable_Percentage() != null && category.getTable_Percentage().trim().length() > 0) {
                    tableText.setText(category.getTable_Percentage() + "%");
                } else {
                    tableText.setText("-");
                }
                if (category.getCrown_Angle() != null && category.getCrown_Angle().trim().length() > 0) {
                    crownAngleText.setText(category.getCrown_Angle() + "\u00b0");
                } else {
                    crownAngleText.setText("-");
                }
                if (category.getCrown_Height() != null && category.getCrown_Height().trim().length() > 0) {
                    crownHeightText.setText(category.getCrown_Height() + " (mm) ");
                } else {
                    crownHeightText.setText("-");
                }
                if (category.getPavillion_Height() != null && category.getPavillion_Height().trim().length() > 0) {
                    pavilionHeightText.setText(category.getPavillion_Height() + " (mm) ");
                } else {
                    pavilionHeightText.setText("-");
                }
                if (category.getPavillion_Angle() != null && category.getPavillion_Angle().trim().length() > 0) {
                    pavilionAngleText.setText(category.getPavillion_Angle() + "\u00b0");
                } else {
                    pavilionAngleText.setText("-");
                }
                if (category.getCulet() != null && category.getCulet().trim().length() > 0) {
                    culetText.setText(category.getCulet());
                } else {
                    culetText.setText("-");
                }
                if (category.getRatio() != null && category.getRatio().trim().length() > 0) {
                    ratioText.setText(category.getRatio());
                } else {
                    ratioText.setText("-");
                }
                if (category.getStar_Length() != null && category.getStar_Length().trim().length() > 0) {
                    starLengthText.setText(category.getStar_Length());
                } else {
                    starLengthText.setText("-");
                }
                if (category.getGirdle_Percentage() != null && category.getGirdle_Percentage().trim().length() > 0) {
                    girdleText.setText(category.getGirdle_Percentage() + "%");
                } else {
                    girdleText.setText("-");
                }
                if (category.getKey_To_Symbol() != null && category.getKey_To_Symbol().trim().length() > 0) {
                    keyToSymbolText.setText(category.getKey_To_Symbol());
                } else {
                    keyToSymbolText.setText("-");
                }
                if (category.getSupplier_Comment() != null && category.getSupplier_Comment().trim().length() > 0) {
                    supCommentText.setText(category.getSupplier_Comment());
                } else {
                    supCommentText.setText("-");
                }
                if (category.getReport_Comment() != null && category.getReport_Comment().trim().length() > 0) {
                    reportCommentText.setText(category.getReport_Comment());
                } else {
                    reportCommentText.setText("-");
                }
                // Fancy colour is shown only when the flag is "1", as intensity, overtone and
                // colour joined by single spaces. Otherwise the whole row is hidden.
                if (category.getIs_Fancy() != null && category.getIs_Fancy().trim().length() > 0 && category.getIs_Fancy().equals("1")) {
                    fancyText.setText(category.getFancy_Intensity() + " " + category.getFancy_Overtone() + " " + category.getFancy_Color());
                } else {
                    fancyLayout.setVisibility(View.GONE);
                }
                // The first tab added to an empty TabLayout is selected by default, so drawing tab
                // 0 here matches the tab strip.
                showTabContent(0);
                // These listeners read the category field when they fire, so after the loop they
                // act on the last bound record. Each pass replaces the listeners set by the one
                // before.
                certificateLayout.setOnClickListener(v -> {
                    if (category.getCertificate_File_Name() != null && category.getCertificate_File_Name().trim().length() > 0) {
                        Intent intent = new Intent(DiamondDetailActivity.this, WebViewActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.certificate));
                        intent.putExtra("diamondshape", category.getShape());
                        intent.putExtra("diamondid", category.getStock_Id());
                        intent.putExtra("link", category.getCertificate_File_Name());
                        intent.putExtra("extension", category.getCertificate_Extension());
                        startActivity(intent);
                    } else {
                        Utils.showAlert(context, "Gemline", "Certificate not available");
                    }
                });
                videoLayout.setOnClickListener(v -> {
                    if (category.getVideo_FIle_Name() != null && category.getVideo_FIle_Name().trim().length() > 0) {
                        mainSsLayout.setDrawingCacheEnabled(true);
                        Bitmap bitmap = Bitmap.createBitmap(mainSsLayout.getDrawingCache());
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] bytes = stream.toByteArray();
                        Intent intent = new Intent(DiamondDetailActivity.this, WebViewActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.video));
                        intent.putExtra("image", bytes);
                        intent.putExtra("link", "" + (category.getVideo_FIle_Name()));
                        intent.putExtra("extension", "PDF");
                        startActivity(intent);
                    } else {
                        Utils.showAlert(context, "Gemline", "Video not available");
                    }
                });

                // The pager gets one entry per available file, in the order image, video,
                // certificate, skipping missing ones. Pager indices therefore differ from tab
                // indices when a file is absent. For example, no video gives [image, certificate].
                ArrayList<CategoryModel> categoryModels = new ArrayList<>();
                if (category.getImage_File_Name() != null && category.getImage_File_Name().trim().length() > 0) {
                    CategoryModel categoryModel = new CategoryModel();
                    categoryModel.setImage_File_Name(category.getImage_File_Name());
                    categoryModels.add(categoryModel);
                }
                if (category.getVideo_FIle_Name() != null && category.getVideo_FIle_Name().trim().length() > 0) {
                    CategoryModel categoryModel = new CategoryModel();
                    categoryModel.setVideo_FIle_Name(category.getVideo_FIle_Name());
                    categoryModels.add(categoryModel);
                }
                if (category.getCertificate_File_Name() != null && category.getCertificate_File_Name().trim().length() > 0) {
                    CategoryModel categoryModel = new CategoryModel();
                    categoryModel.setCertificate_File_Name(category.getCertificate_File_Name());
                    categoryModels.add(categoryModel);
                }
                ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, categoryModels);
                viewPager.setAdapter(imagePagerAdapter);
                imageLayout.setOnClickListener(view1 -> {
                    if (category.getImage_File_Name() != null && category.getImage_File_Name().trim().length() > 0) {
                        mainSsLayout.setDrawingCacheEnabled(true);
                        Bitmap bitmap = Bitmap.createBitmap(mainSsLayout.getDrawingCache());
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] bytes = stream.toByteArray();
                        Intent intent = new Intent(DiamondDetailActivity.this, PhotoDetailActivity.class);
                        intent.putExtra("link", category.getImage_File_Name());
                        intent.putExtra("imagename", category.getShape());
                        intent.putExtra("imagecode", category.getStock_Id());
                        intent.putExtra("image", bytes);
                        startActivity(intent);
                    } else {
                        Utils.showAlert(context, "Gemline", "Image not available");
                    }
                });
            }
            // Dismissed once, after the loop, whatever the number of records.
            loader.dismiss();
        } else {
            showNoData();
        }
    }

    /**
     * Builds the result for the caller. Each extra is added only when it has a value, and result
     * code 14 is used rather than RESULT_OK. Both exits, the back arrow and the back press, call
     * this before finishing.
     */
    public final void setResultExtras() {
        Intent returnIntent = new Intent();
        if (stockId != null && stockId.trim().length() > 0) {
            returnIntent.putExtra("stockid", stockId);
        }
        if (category != null && category.getIs_Wishlist() != null && category.getIs_Wishlist().trim().length() > 0) {
            returnIntent.putExtra("iswishlist", category.getIs_Wishlist());
        }
        if (category != null && category.getIs_Enqurylist() != null && category.getIs_Enqurylist().trim().length() > 0) {
            returnIntent.putExtra("isenquiry", category.getIs_Enqurylist());
        }
        // A position of 0 is treated as "none", so it is never sent back.
        if (listPosition != 0) {
            returnIntent.putExtra("position", listPosition);
        }
        setResult(14, returnIntent);
    }

    /**
     * Puts the screen into its loading state, reads the intent extras and starts the detail
     * request. It also wires the bottom enquiry button, which must run after initViews.
     */
    public final void initData() {
        bottomLayout.setVisibility(View.GONE);
        // The no-data container stays visible with its message and image hidden, so the user sees
        // a blank area with the loader until bindDiamondData or showNoData replaces it.
        mainLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        noDataImage.setVisibility(View.GONE);
        loader.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rowMainLayout.setElevation(10);
        }
        // A missing "Stockid" extra leaves stockId null. requestDiamondDetail then sends nothing,
        // and the loader stays open.
        stockId = getIntent().getStringExtra("Stockid");
        listPosition = getIntent().getIntExtra("Position", 0);
        requestDiamondDetail();
        // Works like the menu's enquiry entry, but the request uses stockId from the intent
        // instead of the bound stone's id, and it does not close the menu.
        enquiryButton.setOnClickListener(view1 -> {
            Utils.showLoading(DiamondDetailActivity.this, getString(R.string.waitmsg));
            final RequestModel requestModel = new RequestModel();
            ResponseModel responseModel = new Gson().fromJson(Utils.getSavedResponse(DiamondDetailActivity.this), ResponseModel.class);
            requestModel.setStockid(stockId);
            requestModel.setUser_Id(responseModel.getUserInfo().getUser_Id());
            requestModel.setToken(Utils.getToken(DiamondDetailActivity.this));
            requestModel.setDevice_Type(AppConstants2.deviceType);
            if (category.getIs_Enqurylist().equals("1")) {
                if (Utils.dialogState == 0) {
                    AppUtils.showDialog(DiamondDetailActivity.this, "Gemline", AppConstants2.removeDiamondsMessage);
                }
                Utils.confirmButton.setOnClickListener(view11 -> {
                    new EnquiryRequestTask(DiamondDetailActivity.this, requestModel, selectedPosition, categories, "detail", null);
                    if (!DiamondDetailActivity.this.isFinishing())
                        Utils.confirmDialog.dismiss();
                });
                AppUtils.negativeButton.setOnClickListener(v -> {
                    if (null != AppUtils.loadingDialog)
                        AppUtils.loadingDialog.dismiss();
                    if (!DiamondDetailActivity.this.isFinishing())
                        Utils.confirmDialog.dismiss();
                });
            } else {
                new SendEnquiryRequestTask(DiamondDetailActivity.this, requestModel, selectedPosition, categories, "detail", null);
            }
            // The static flag is set when navigationType equals JewelleryConstants.enquiryKey. It
            // is set as soon as the action starts, before the task's result is known. Calling
            // equals on the constant keeps a null navigationType from throwing.
            if (JewelleryConstants.enquiryKey.equals(navigationType))
                JewelleryConstants.lastCheckedFlag = true;
        });
    }

    /**
     * Sends nothing when stockId is null. Otherwise it fills the requestModel field with the
     * token, device type, the user id from the saved login response and the stock id, and hands it
     * to a new DiamondDetailRequest.
     */
    public void requestDiamondDetail() {
        if (null != stockId) {
            // The saved response and its user info must be present, because getUserInfo() is
            // called on the parsed result.
            ResponseModel responseModel = new Gson().fromJson(Utils.getSavedResponse(this), ResponseModel.class);
            requestModel.setToken(Utils.getToken(this));
            requestModel.setDevice_Type(AppConstants2.deviceType);
            requestModel.setUser_Id(responseModel.getUserInfo().getUser_Id());
            requestModel.setStockid(stockId);
            new DiamondDetailRequest(DiamondDetailActivity.this, requestModel);
        }
    }

    /**
     * Entry point for the menu's download action, which produces the Excel report for this stone.
     */
    public void checkPermissionAndSend() {
        if (Build.VERSION.SDK_INT >= 23) {      // Runtime permissions from Android 6.0
            int hasWriteExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadExternalStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Both read and write must be granted. Request code 73 is later resumed in
            // onRequestPermissionsResult through requestExcelReport.
            if (hasWriteExternalStoragePermission == PackageManager.PERMISSION_GRANTED && hasReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
                requestExcelReport();
            } else {
                //Request Permission
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 73);
            }
        } else {
            requestExcelReport();
        }
    }

    /**
     * Saves the current tab's file into an FMX folder at the root of external storage, under the
     * current time in milliseconds plus ".jpg". For example, a time of 1234 gives "1234.jpg".
     * Opening and closing a stream creates the empty file first. Tab 0 downloads the image and any
     * other tab downloads the certificate. A denied permission is requested with code 8520.
     */
    public void downloadImageWithPermission() {
        if (Build.VERSION.SDK_INT >= 23) {      // Runtime permissions from Android 6.0
            int hasWriteExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadExternalStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission == PackageManager.PERMISSION_GRANTED && hasReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
                File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/FMX/");
                if (!direct.exists()) {
                    // noinspection ResultOfMethodCallIgnored
                    direct.mkdirs();
                }
                String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FMX/" + String.valueOf(new Date().getTime()) + ".jpg";
                File imageFile = new File(fileName);
                try {
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!imageFile.exists()) {
                    // noinspection ResultOfMethodCallIgnored
                    imageFile.mkdirs();
                }
                // The last path segment is the file name, so joining it to the folder gives back
                // the same file the stream just created.
                String[] list = imageFile.toString().trim().split("/");
                File image = new File(direct, list[list.length - 1]);
                // The label passed to the task is the stock id and shape joined by a space, and
                // the final argument is "Download".
                ImageDownloadTask task = new ImageDownloadTask(this, image, tabLayout.getSelectedTabPosition() == 0 ? category.getImage_File_Name() : category.getCertificate_File_Name(),
                        category.getStock_Id() + " " + category.getShape(), "Download");
                task.execute();
            } else {
                //Request Permission
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 8520);
            }
        } else {
            File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/FMX/");
            if (!direct.exists()) {
                // noinspection ResultOfMethodCallIgnored
                direct.mkdirs();
            }
            String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FMX/" + String.valueOf(new Date().getTime()) + ".jpg";
            File imageFile = new File(fileName);
            try {
                FileOutputStream fos = new FileOutputStream(imageFile);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!imageFile.exists()) {
                // noinspection ResultOfMethodCallIgnored
                imageFile.mkdirs();
            }
            String[] list = imageFile.toString().trim().split("/");
            File image = new File(direct, list[list.length - 1]);
            ImageDownloadTask task = new ImageDownloadTask(this, image, tabLayout.getSelectedTabPosition() == 0 ? category.getImage_File_Name() : category.getCertificate_File_Name(),
                    category.getStock_Id() + " " + category.getShape(), "Download");
            task.execute();
        }
    }

    /**
     * Snapshots the image view through its drawing cache and passes that bitmap to
     * downloadImageFile, using the same permission check and request code 8520 as the download
     * icon.
     */
    public void shareImage() {
        diamondImage.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(diamondImage.getDrawingCache());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        if (Build.VERSION.SDK_INT >= 23) {      // Runtime permissions from Android 6.0
            int hasWriteExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadExternalStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission == PackageManager.PERMISSION_GRANTED && hasReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
                downloadImageFile(savedBitmap, bitmap);
            } else {
                //Request Permission
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 8520);
            }
        } else {
            downloadImageFile(savedBitmap, bitmap);
        }
    }

    /**
     * Shows a loading dialog, builds a request from this stone's stock id and the saved user
     * details, and starts an ExcelReportRequestTask in "detail" mode. It also closes the menu,
     * since it can be called from there.
     */
    public final void requestExcelReport() {
        Utils.showLoading(DiamondDetailActivity.this, getString(R.string.waitmsg));
        RequestModel requestModel = new RequestModel();
        ResponseModel responseModel = new Gson().fromJson(Utils.getSavedResponse(DiamondDetailActivity.this), ResponseModel.class);
        requestModel.setStockid(stockId);
        requestModel.setUser_Id(responseModel.getUserInfo().getUser_Id());
        requestModel.setToken(Utils.getToken(DiamondDetailActivity.this));
        requestModel.setDevice_Type(AppConstants2.deviceType);
        new ExcelReportRequestTask(DiamondDetailActivity.this, requestModel, "detail", null);
        if (null != Utils.menuDialog)
            Utils.menuDialog.dismiss();
    }

    /**
     * Snapshots subMainLayout and opens it in PhotoDetailActivity. The "link" extra is added only
     * when an image address exists. Catching Throwable also covers errors, such as running out of
     * memory while building the bitmap.
     */
    public final void downloadDetailImage() {
        try {
            subMainLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(subMainLayout.getDrawingCache());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bytes = stream.toByteArray();
            Intent intent = new Intent(this, PhotoDetailActivity.class);
            if (category.getImage_File_Name() != null && category.getImage_File_Name().trim().length() > 0) {
                intent.putExtra("link", category.getImage_File_Name());
            }
            intent.putExtra("imagename", category.getShape());
            intent.putExtra("imagecode", category.getStock_Id());
            intent.putExtra("image", bytes);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. The loader and the parsed login response must exist before initViews and
     * initData. navigationType must be read before setupActionBar checks it. initData comes last
     * because it starts the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_detail);
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above, the status bar icons are drawn dark for a light status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        loader = new DialogCallback(DiamondDetailActivity.this);
        responseModel = new Gson().fromJson(Utils.getSavedResponse(DiamondDetailActivity.this), ResponseModel.class);
        Utils.trackScreen(DiamondDetailActivity.this, "DiamondDetailActivity");
        initViews();
        if (getIntent().getExtras() != null) {
            navigationType = getIntent().getStringExtra("navigationtype");
            // The background picked here is the one a later visible button starts with. The button
            // itself is hidden in both cases until bindDiamondData decides.
            if (navigationType != null && navigationType.trim().length() > 0 && navigationType.equals(JewelleryConstants.enquiryListType)) {
                enquiryButton.setVisibility(View.GONE);
                enquiryButton.setBackgroundResource(R.drawable.shape_topcorner_red_round);
            } else {
                enquiryButton.setBackgroundResource(R.drawable.shape_topcorner_green_round);
            }
            enquiryButton.setVisibility(View.GONE);
        }
        setupActionBar(getResources().getString(R.string.stonedetails));
        initData();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver was never registered,
     * which happens when no Excel download ran. The empty catch absorbs that case.
     */
    @Override
    public void onDestroy() {
        try {
            if (downloadReceiver != null)
                unregisterReceiver(downloadReceiver);
        } catch (Exception ignore) {

        }
        super.onDestroy();
    }

    /**
     * Prepares a fixed "Imageshare.jpg" in the FMX folder, overwritten on each share, and
     * downloads the current tab's file into it. Tab 0 uses the image and other tabs the
     * certificate. The final argument to the task is empty, where the download icon passes
     * "Download". Any exception is caught and dropped.
     */
    public void downloadImageFile(Bitmap savedBitmap, Bitmap bitmap) {
        try {
            File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/FMX/");
            if (!direct.exists()) {
                // noinspection ResultOfMethodCallIgnored
                direct.mkdirs();
            }
            File imageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/FMX/" + "Imageshare" + ".jpg");
            FileOutputStream fos = new FileOutputStream(imageFile);
            fos.flush();
            fos.close();
            if (!direct.exists()) {
                // noinspection ResultOfMethodCallIgnored
                direct.mkdirs();
            }
            String[] list = imageFile.toString().trim().split("/");
            File image = new File(direct, list[list.length - 1]);
            ImageDownloadTask task = new ImageDownloadTask(this, image, tabLayout.getSelectedTabPosition() == 0 ? category.getImage_File_Name() : category.getCertificate_File_Name(),
                    category.getStock_Id() + " " + category.getShape(), "");
            task.execute();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Does nothing for a null response. Otherwise it registers the completion receiver and queues
     * a DownloadManager request for the report address. The notification title is the address's
     * last path segment; for example, "…/files/report.xlsx" gives "report.xlsx". The file is saved
     * under Downloads, in a folder named after the app with an "Excel" subfolder.
     */
    public void downloadExcelReport(ResponseModel responseModel) {
        if (null != responseModel) {
            String fileName = AppUtils.getFileName(responseModel.getFileUrl());
            DownloadManager manager;
            Uri downloadUri;
            manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            downloadUri = Uri.parse(responseModel.getFileUrl());
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setTitle(new File(responseModel.getFileUrl()).getName());
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The destination folder is created before enqueueing, so the path given to
            // setDestinationInExternalPublicDir exists.
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), getResources().getString(R.string.app_name) + "/Excel");
            if (!directory.exists()) {
                //noinspection ResultOfMethodCallIgnored
                directory.mkdirs();
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getResources().getString(R.string.app_name) + "/Excel/" + fileName);
            manager.enqueue(request);
        }
    }

    /**
     * Resumes an action after the storage permission dialog. Code 8520 (download and share) stops
     * at once. Fewer than two results, as when the request is cancelled, also stops. With both
     * granted, code 123 runs downloadDetailImage and any other code, such as 73 from
     * checkPermissionAndSend, runs requestExcelReport. A denial of only the second permission does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Download and share requests are not resumed here
        if (requestCode == 8520) {
            return;
        }
        if (grantResults.length < 2) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == imageRequestCode) {
                downloadDetailImage();
            } else {
                requestExcelReport();
            }
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // shouldShowRequestPermissionRationale returns false once the user has chosen not to
            // be asked again, so the code then offers the app's settings page; otherwise a plain
            // alert is shown.
            boolean showRationale = false;
            if (Build.VERSION.SDK_INT >= 23) {
                showRationale = shouldShowRequestPermissionRationale(permissions[0]);
            }
            if (!showRationale) {
                // The alert's positive button is relabelled and opens this app's details page in
                // system settings, built from a "package:" URI with the app's package name.
                AppUtils.settingsDialog = AppUtils.showAlert(this, "Gemline", "For download this certificate you must be allow the permission");
                Button settingsButton = AppUtils.settingsDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                settingsButton.setText("Go To Setting");
                settingsButton.setOnClickListener(view -> {
                    if (null != Utils.settingsDialog)
                        Utils.settingsDialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                });

            } else {
                Utils.showAlert(this, "Gemline", "permission denied.");
            }
        }
    }

}
