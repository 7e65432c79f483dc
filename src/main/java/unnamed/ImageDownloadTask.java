/*
 * Copies an image from a URL into a given file in the background, then either announces the
 * download or opens a share chooser. onPreExecute shows a progress dialog that cannot be
 * cancelled. doInBackground streams the bytes and records any exception in error. onPostExecute
 * dismisses the dialog and, if nothing failed, branches on action: "Download" triggers a media
 * scan and posts a notification that opens the file, while any other value shares the file along
 * with shareText. doInBackground returns null on both paths, so the Bitmap result carries nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.evrorix.forevermark.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Random;

public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
    public final Activity activity;
    public final File file;
    public final String shareText;
    /**
     * Compared exactly and case-sensitively with "Download"; any other string takes the share
     * branch.
     */
    public String action;
    public final String url;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, both of which run on the main
     * thread.
     */
    public ProgressDialog progressDialog;
    /** What stopped the copy, or null when the whole file was written. */
    public Exception error;

    public ImageDownloadTask(Activity activity, File file, String imgUrl,String shareText, String action) {
        this.activity = activity;
        this.file = file;
        this.url = imgUrl;
        this.action=action;
        this.shareText=shareText;
    }

    @Override
    public Bitmap doInBackground(String... params) {
        // Try-with-resources closes both streams even if the copy fails. Opening the output stream
        // creates or truncates the file before any bytes are read.
        try (InputStream inputStream = new URL(this.url).openStream(); OutputStream outputStream = new FileOutputStream(this.file)) {
            byte[] buffer = new byte[2048];
            while (true) {
                // read returns -1 at the end of the stream. Any other count, which can be fewer
                // than 2048, is written as is, so a partial buffer is not padded.
                int readCount = inputStream.read(buffer);
                if (readCount == -1) {
                    break;
                }
                outputStream.write(buffer, 0, readCount);
            }
            inputStream.close();
            outputStream.close();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            // Kept for onPostExecute, which reads it on the main thread after this method returns.
            this.error = e;
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // The dialog is dismissed before the error check, so it also closes when the download
        // fails.
        this.progressDialog.dismiss();
        if (this.error != null) {
            Toast.makeText(this.activity, "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (this.action.equals("Download")) {
                Toast.makeText(this.activity, "Download Complete Successfully", Toast.LENGTH_SHORT).show();
                Log.e("file", this.file.getAbsolutePath());
                Intent intent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Asks the media scanner to index the new file so gallery apps can find it.
                    intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.file));
                    this.activity.sendBroadcast(intent);
                } else {
                    intent = new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                    this.activity.sendBroadcast(intent);
                }

                Random random = new Random();
                NotificationManager mNotificationManager = (NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.VIEW");
                File file = new File(this.file.getPath());

                // The FileProvider authority here is the app's package name, so the provider has
                // to be declared under that authority for this lookup to succeed.
                intent2.setDataAndType(FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName(),file), "image/*");
                // A random number from 0 to 9999, zero-padded to four digits; for example, 42
                // becomes "0042". Parsed back to an int, it serves as both the PendingIntent
                // request code and the notification id, so separate downloads usually keep
                // separate notifications.
                String notificationId = String.format("%04d", random.nextInt(10000));
                PendingIntent contentIntent;
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Android 12 and later require a mutability flag on a PendingIntent.
                // FLAG_CANCEL_CURRENT replaces any earlier intent that has the same request code.
                contentIntent = PendingIntent.getActivity(this.activity, Integer.parseInt(notificationId), intent2, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Builder notificationBuilder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The high-importance, vibrating channel is created only when lookup finds
                    // none; later downloads reuse it.
                    NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel("FMX");
                    if (notificationChannel == null) {
                        notificationChannel = new NotificationChannel("FMX", "Acme", NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.enableVibration(true);
                        mNotificationManager.createNotificationChannel(notificationChannel);
                    }
                    notificationBuilder = new NotificationCompat.Builder(this.activity, "FMX");
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this.activity, "FMX");
                }
                showNotification(notificationBuilder, R.mipmap.ic_launcher, "Acme", "Download Complete", contentIntent, notificationId);
            } else {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                Uri uri = Uri.fromFile(this.file);
                shareIntent.putExtra("android.intent.extra.SUBJECT", "Brightstone");
                shareIntent.setType("image/*");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // From Android N on, a file URI cannot be handed to other apps, so a content
                    // URI with a read grant replaces it. This lookup uses a fixed authority
                    // instead of the package name used for the notification.
                    Uri contentUri = FileProvider.getUriForFile(this.activity.getApplicationContext(), "com.evrorix.forevermark", this.file);
                    shareIntent.setDataAndType(contentUri, "image/jpg");
                    shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
                } else {
                    shareIntent.setType("image/*");
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                }
                // Replaces the subject set earlier with an empty string before the chooser starts.
                shareIntent.putExtra("android.intent.extra.SUBJECT", "");
                shareIntent.putExtra("android.intent.extra.TEXT", this.shareText);
                this.activity.startActivity(Intent.createChooser(shareIntent, "Shareapp"));
            }
        } catch (Exception e) {
            // Exceptions from either branch, such as a FileProvider lookup for an undeclared path,
            // are only logged.
            e.printStackTrace();
        }
    }

    /**
     * Uses title as both ticker and content title and text as the body, and sets the tap intent.
     * Auto-cancel removes the notification once it is tapped. The id string is parsed back to the
     * int it was formatted from.
     */
    public final void showNotification(NotificationCompat.Builder builder, int i, String title, String text, PendingIntent intent, String notificationId) {
        builder.setTicker(title);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentIntent(intent);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentText(text);
        Notification build = builder.build();
        ((NotificationManager) this.activity.getSystemService(Context.NOTIFICATION_SERVICE)).notify(Integer.parseInt(notificationId), build);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setTitle("Brightstone");
        this.progressDialog.setMessage("loading...");
        this.progressDialog.setCancelable(false);
        // The dialog is shown only while the activity is not finishing, but it is always created
        // so that onPostExecute can dismiss it.
        if (!this.activity.isFinishing()) {
            this.progressDialog.show();
        }

    }
}
