package com.evrorix.forevermark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.evrorix.forevermark.activity.DiamondDetailActivity;
import com.evrorix.forevermark.activity.PhotoDetailActivity;
import com.evrorix.forevermark.activity.WebViewActivity;
import com.evrorix.forevermark.model.ResponseModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import unnamed.AppConstants2;
import unnamed.AppUtils;
import unnamed.DiamondResultAdapter;
import unnamed.ImageDownloadTask;

public class DiamondDetailTest extends ServerTestBase {
    /**
     * These are three stock ids the server knows. The white stone has an image, a video and a PDF
     * report. The fancy stone has a fancy colour and a PNG report. The third stone has no media
     * links.
     */
    static final String WHITE = "FM1001", FANCY = "FM1010", NO_MEDIA = "FM1024";

    @Before
    public void signInAndGrant() throws Exception {
        signIn();
        // menuCount and selectedPositions are static, so values left by one test would leak into
        // the next. The cart test needs the selection to start empty.
        AppUtils.menuCount = 0;
        DiamondResultAdapter.selectedPositions.clear();
        // FileProvider keeps its roots across tests, while each test has its own storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is not public, so it is made accessible before the reflection read. The
        // map is then cleared so each test's storage folder gets fresh roots.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The user allows the storage permissions that the screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Opens the detail as a result row does and waits for the server's reply. */
    static DiamondDetailActivity open(String stockId) throws InterruptedException {
        // Position 3 is read back in the last test, which checks that the back-press result intent
        // returns it as "position".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiamondDetailActivity.class)
                .putExtra("Stockid", stockId).putExtra("Position", 3).putExtra("navigationtype", AppConstants2.diamondListKey);
        // setup() takes the activity through create, start and resume, so the detail request is
        // already on its way when the wait begins.
        DiamondDetailActivity detail = Robolectric.buildActivity(DiamondDetailActivity.class, intent).setup().get();
        // The loader closes once the reply is bound, so the assertions after open see the stone's
        // data.
        waitFor(() -> !detail.loader.isShowing());
        return detail;
    }

    static Intent nextStarted(DiamondDetailActivity detail) throws InterruptedException {
        // The wait only peeks, so the intent stays queued. getNextStartedActivity then removes it,
        // and a later call sees the next activity started.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    static void openMenu(DiamondDetailActivity detail) {
        // Idling the main looper first runs any posted UI work before the icon is clicked. The
        // menu dialog then has to be showing.
        shadowOf(Looper.getMainLooper()).idle();
        detail.menuIcon.performClick();
        assertTrue(AppUtils.menuDialog.isShowing());
    }

    static byte[] served(String name) throws Exception {
        // The test reads the served bytes directly from the server, so saved copies can be
        // compared byte for byte.
        try (InputStream in = new URL("http://127.0.0.1:8089/files/" + name).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void detailShowsTheStonesFields() throws Exception {
        DiamondDetailActivity detail = open(WHITE);
        assertEquals(View.VISIBLE, detail.mainLayout.getVisibility());
        assertEquals("Round", detail.shapeText.getText().toString());
        assertEquals("0.30", detail.weightText.getText().toString());
        assertEquals("D", detail.colorText.getText().toString());
        assertEquals("IF", detail.clarityText.getText().toString());
        assertEquals("EX", detail.cutText.getText().toString());
        assertEquals("4.83 x 4.78 x 2.95", detail.dimensionText.getText().toString());
        assertEquals("58.0%", detail.totalDepthText.getText().toString());
        assertEquals("32.0\u00b0", detail.crownAngleText.getText().toString());
        assertEquals("2052.00", detail.totalAmountText.getText().toString());
        // The expected text is formatted with the same default locale as the app, so the decimal
        // separator does not make the assertion fail.
        assertEquals(String.format("%.2f", -5.0) + "%", detail.discountText.getText().toString());
        assertEquals("Rap ($) :", detail.labelBasePriceText.getText().toString());
        // A stone without a supplier comment shows "-".
        assertEquals("-", detail.supCommentText.getText().toString());
        assertEquals("Ravi Shah", detail.sellerNameText.getText().toString());
        assertEquals("#FM1001", detail.codeText.getText().toString());
        assertEquals(View.VISIBLE, detail.enquiryButton.getVisibility());
        assertEquals(detail.getString(R.string.send_enquiry), detail.enquiryButton.getText().toString());
        assertEquals(detail.getString(R.string.stonedetails), ((TextView) detail.findViewById(R.id.action_bar_title)).getText().toString());
    }

    @Test
    public void enquiryFromAScreenOpenedWithoutANavigationType() throws Exception {
        // Only the stock id is given, with no position or navigation type, yet the enquiry button
        // still sends and updates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiamondDetailActivity.class).putExtra("Stockid", "FM1017");
        DiamondDetailActivity detail = Robolectric.buildActivity(DiamondDetailActivity.class, intent).setup().get();
        waitFor(() -> !detail.loader.isShowing());
        detail.enquiryButton.performClick();
        // The click goes to the server. The test waits for the category flag to change before
        // checking the button text.
        waitFor(() -> "1".equals(detail.category.getIs_Enqurylist()));
        assertEquals(detail.getString(R.string.cancel_enquiry), detail.enquiryButton.getText().toString());
    }

    @Test
    public void labelWithoutAColourStillShows() throws Exception {
        DiamondDetailActivity detail = open(WHITE);
        // The screen's own category is wrapped in a one-item reply so bindDiamondData can be
        // called again directly.
        ResponseModel reply = new ResponseModel();
        reply.Data = new ArrayList<>(Collections.singletonList(detail.category));
        // A null label colour, and then an unparsable one, must both leave the rapaport label text
        // in place without throwing.
        detail.category.Base_Price_LBL_Color = null;
        detail.bindDiamondData(detail, reply);
        assertEquals("Rap ($) :", detail.labelBasePriceText.getText().toString());
        detail.category.Base_Price_LBL_Color = "green-ish";
        detail.bindDiamondData(detail, reply);
        assertEquals("Rap ($) :", detail.labelBasePriceText.getText().toString());
    }

    @Test
    public void fancyStoneShowsItsColourAndWhiteStoneHidesIt() throws Exception {
        DiamondDetailActivity fancy = open(FANCY);
        assertEquals(View.VISIBLE, fancy.fancyLayout.getVisibility());
        assertEquals("Light Greenish Yellow", fancy.fancyText.getText().toString());
        // For a fancy stone the plain colour field shows "-" and the fancy row carries the colour
        // name.
        assertEquals("-", fancy.colorText.getText().toString());
        assertEquals(View.GONE, open(WHITE).fancyLayout.getVisibility());
    }

    @Test
    public void unknownStockShowsTheServersMessage() throws Exception {
        // X404 is a stock id the server does not know, so the no-data layout replaces the main one
        // and shows the server's message as it was sent.
        DiamondDetailActivity detail = open("X404");
        assertEquals(View.VISIBLE, detail.noDataLayout.getVisibility());
        assertEquals(View.GONE, detail.mainLayout.getVisibility());
        assertEquals("No diamond found with stock id X404", detail.messageText.getText().toString());
    }

    @Test
    public void mediaTabsLoadTheFilesAndZoomOpensTheViewers() throws Exception {
        DiamondDetailActivity detail = open(WHITE);
        // The image arrives asynchronously, so the zoom is clicked only after the drawable is set.
        waitFor(() -> detail.diamondImage.getDrawable() != null);
        detail.zoomImage.performClick();
        Intent photo = nextStarted(detail);
        assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getStringExtra("link").endsWith("/files/images/FM1001.png"));
        PhotoDetailActivity photoScreen = Robolectric.buildActivity(PhotoDetailActivity.class, photo).setup().get();
        assertEquals("Image: Round #FM1001", ((TextView) photoScreen.findViewById(R.id.action_bar_title)).getText().toString());

        // Tab 1 loads the stone's video page into the detail's web view. Zooming then opens
        // WebViewActivity on the same URL.
        detail.tabLayout.getTabAt(1).select();
        String video = shadowOf(detail.webView).getLastLoadedUrl();
        assertTrue(video.endsWith("/files/videos/FM1001.html"));
        detail.zoomImage.performClick();
        WebViewActivity videoScreen = Robolectric.buildActivity(WebViewActivity.class, nextStarted(detail)).setup().get();
        assertEquals(video, shadowOf(videoScreen.webView).getLastLoadedUrl());

        detail.tabLayout.getTabAt(2).select();
        String viewer = shadowOf(detail.gradingWebView).getLastLoadedUrl();
        // A PDF report is wrapped in the Google Docs viewer with its URL percent-encoded, so "://"
        // appears as %3A%2F%2F and each "/" as %2F.
        assertTrue(viewer, viewer.startsWith("http://docs.google.com/gview?embedded=true&url=http%3A%2F%2F") && viewer.endsWith("%2Ffiles%2Freports%2FFM1001.pdf"));
        detail.zoomImage.performClick();
        Intent report = nextStarted(detail);
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        WebViewActivity reportScreen = Robolectric.buildActivity(WebViewActivity.class, report).setup().get();
        assertEquals(viewer, shadowOf(reportScreen.webView).getLastLoadedUrl());
    }

    @Test
    public void reportThatIsNoPdfOpensAsAPhotoAndMissingUrlsAlert() throws Exception {
        DiamondDetailActivity fancy = open(FANCY);
        fancy.tabLayout.getTabAt(2).select();
        // A report that is not a PDF loads its own URL into the grading view, and zooming opens
        // the photo viewer titled "Grading report".
        assertTrue(shadowOf(fancy.gradingWebView).getLastLoadedUrl().endsWith("/files/reports/FM1010.png"));
        fancy.zoomImage.performClick();
        Intent report = nextStarted(fancy);
        assertEquals(PhotoDetailActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("Grading report", report.getStringExtra("Title"));

        DiamondDetailActivity bare = open(NO_MEDIA);
        // With no media links, the zoom and download icons are hidden and the placeholder drawable
        // shows. Each media tab answers with its own "not available" alert.
        assertEquals(View.GONE, bare.zoomImage.getVisibility());
        assertEquals(View.GONE, bare.downloadImage.getVisibility());
        assertEquals(R.drawable.icn_no_diamond, shadowOf(bare.diamondImage.getDrawable()).getCreatedFromResId());
        bare.imageLayout.performClick();
        assertEquals("Image not available", dialogMessage());
        bare.videoLayout.performClick();
        assertEquals("Video not available", dialogMessage());
        bare.certificateLayout.performClick();
        assertEquals("Certificate not available", dialogMessage());
    }

    @Test
    public void downloadSavesTheImageAndPostsTheNotification() throws Exception {
        DiamondDetailActivity detail = open(WHITE);
        detail.downloadImage.performClick();
        waitFor(() -> "Download Complete Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The download goes into the FMX folder, which must hold exactly one file with the served
        // image's bytes.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "FMX").listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(served("images/FM1001.png"), Files.readAllBytes(saved[0].toPath()));

        NotificationManager notifications = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification channel named "FMX" is created. The posted notification opens the saved
        // file through a FileProvider content URI, not a file path.
        assertNotNull(notifications.getNotificationChannel("FMX"));
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        Intent view = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.evrorix.forevermark/fmx/" + saved[0].getName(), view.getData().toString());
    }

    @Test
    public void failedDownloadSaysSoAndPostsNothing() throws Exception {
        DiamondDetailActivity detail = open(WHITE);
        File file = new File(Environment.getExternalStorageDirectory(), "missing.png");
        // The task is run directly on a URL the server does not have. A failed download shows the
        // failure toast and posts no notification.
        new ImageDownloadTask(detail, file, "http://127.0.0.1:8089/files/images/NONE.png", "", "Download").execute();
        waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        NotificationManager notifications = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void shareImageOpensTheChooserWithTheSavedFile() throws Exception {
        DiamondDetailActivity detail = open(WHITE);
        // Sharing saves the image as FMX/Imageshare.jpg and attaches it as a content URI, with the
        // code and shape as text.
        detail.shareImage.performClick();
        Intent chooser = nextStarted(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("FM1001 Round", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.evrorix.forevermark/fmx/Imageshare.jpg", stream.toString());
        File saved = new File(Environment.getExternalStorageDirectory(), "FMX/Imageshare.jpg");
        assertArrayEquals(served("images/FM1001.png"), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void menuExcelReportDownloadsTheServersSpreadsheet() throws Exception {
        DiamondDetailActivity detail = open(WHITE);
        openMenu(detail);
        // The menu's download button enqueues one DownloadManager request for the server's
        // spreadsheet of this stone.
        AppUtils.downloadButton.performClick();
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        Uri url = shadowOf(shadowOf(downloads).getRequest(0)).getUri();
        assertTrue(url.toString().endsWith("/files/excel/Stone_FM1001.xls"));
        // The test fetches the spreadsheet itself and reads the first sheet with POI. The row
        // whose first cell is "Clarity" must hold "IF". Each Clarity row found reassigns the flag,
        // so the last one decides.
        try (InputStream in = new URL(url.toString()).openStream(); HSSFWorkbook book = new HSSFWorkbook(in)) {
            boolean found = false;
            for (Row row : book.getSheetAt(0)) {
                if (row.getCell(0).getStringCellValue().equals("Clarity")) found = "IF".equals(row.getCell(1).getStringCellValue());
            }
            assertTrue(found);
        }
        // Choosing the download also closes the menu.
        assertFalse(AppUtils.menuDialog.isShowing());
    }

    @Test
    public void menuShareSendsTheServersTextAndCancelCloses() throws Exception {
        DiamondDetailActivity detail = open(WHITE);
        openMenu(detail);
        AppUtils.shareButton.performClick();
        Intent send = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject and text come from the server's share reply, not from the screen's fields.
        assertEquals("Stone #FM1001", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Round 0.30 ct D IF, GIA, On Memo: 2052.00"));
        // For this signed-in account the cart entry is hidden. Cancel closes the menu.
        assertEquals(View.GONE, AppUtils.cartButton.getVisibility());
        AppUtils.cancelButton.performClick();
        assertFalse(AppUtils.menuDialog.isShowing());
    }

    @Test
    public void menuCartAddsTheResultSelectionOnly() throws Exception {
        // Preferences are cleared so the second account's sign-in replaces the first one's saved
        // session.
        AppUtils.prefs(RuntimeEnvironment.getApplication()).edit().clear().commit();
        signIn("kiran@example.com", "kiran123");
        DiamondDetailActivity detail = open(WHITE);
        openMenu(detail);
        assertEquals(View.VISIBLE, AppUtils.cartButton.getVisibility());
        AppUtils.cartButton.performClick();
        // With the static selection empty, the cart shows the select-at-least-one alert and sends
        // nothing.
        assertEquals(AppConstants2.selectAtLeastOneMessage, dialogMessage());

        // The two stock ids are put into the result adapter's selection. The server then answers
        // with the number added and the cart's total.
        DiamondResultAdapter.selectedPositions.put(WHITE, 0);
        DiamondResultAdapter.selectedPositions.put(FANCY, 1);
        openMenu(detail);
        AppUtils.cartButton.performClick();
        waitFor(() -> dialogMessage().contains("in the cart"));
        assertEquals("2 diamond(s) added to your cart; 2 in the cart.", dialogMessage());
    }

    @Test
    public void menuEnquiryAndWishlistChangeTheServersStateAndBackReturnsThem() throws Exception {
        // FM1013 starts with neither flag set. Each menu action changes the server's state, and
        // the test waits on the category flag before moving on.
        DiamondDetailActivity detail = open("FM1013");
        openMenu(detail);
        assertEquals(detail.getString(R.string.send_enquiry), AppUtils.enquiryText.getText().toString());
        AppUtils.enquiryText.performClick();
        waitFor(() -> "1".equals(detail.category.getIs_Enqurylist()));
        assertEquals(detail.getString(R.string.cancel_enquiry), detail.enquiryButton.getText().toString());

        openMenu(detail);
        AppUtils.wishlistText.performClick();
        waitFor(() -> "1".equals(detail.category.getIs_Wishlist()));
        // A fresh detail reads both flags back from the server.
        DiamondDetailActivity again = open("FM1013");
        assertEquals("1", again.category.getIs_Enqurylist());
        assertEquals("1", again.category.getIs_Wishlist());
        openMenu(again);
        assertEquals(detail.getString(R.string.remove_from_wishlist), AppUtils.wishlistText.getText().toString());
        AppUtils.wishlistText.performClick();
        // Removing from the wishlist, and cancelling the enquiry, each ask for confirmation first.
        AppUtils.confirmButton.performClick();
        waitFor(() -> "0".equals(again.category.getIs_Wishlist()));

        again.enquiryButton.performClick();
        AppUtils.confirmButton.performClick();
        waitFor(() -> "0".equals(again.category.getIs_Enqurylist()));
        assertEquals(detail.getString(R.string.send_enquiry), again.enquiryButton.getText().toString());

        again.onBackPressed();
        // On back the detail returns result code 14 with the stock id, both current flags and the
        // position it was opened with.
        assertEquals(14, shadowOf(again).getResultCode());
        Intent result = shadowOf(again).getResultIntent();
        assertEquals("FM1013", result.getStringExtra("stockid"));
        assertEquals("0", result.getStringExtra("iswishlist"));
        assertEquals("0", result.getStringExtra("isenquiry"));
        assertEquals(3, result.getIntExtra("position", -1));
    }
}
