package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.evrorix.forevermark.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app, for the server named by the base_url setting.
 * Replies come back on the main thread, where the request classes update the screen.
 */
public class RetrofitClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance(Activity activity) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(activity.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
