package com.evrorix.forevermark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.evrorix.forevermark.activity.LoginActivity;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.Server;
import unnamed.AppUtils;

/**
 * Base of the tests that talk to the server stand-in: starts it once on the app's port, signs in
 * seed users the way the app does, and waits for replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    public static final String USER_EMAIL = "asha@example.com", USER_PASSWORD = "asha123";

    @BeforeClass
    public static void startServer() throws Exception {
        // Robolectric loads the classes anew in each of its sandboxes; the first one serves all.
        if (System.getProperty("forevermark.server") == null) {
            Server.start(Server.PORT);
            System.setProperty("forevermark.server", "started");
        }
    }

    /** A progress dialog left showing by an earlier test belongs to a torn-down window: forget it. */
    @Before
    public void forgetEarlierLoadingDialog() {
        AppUtils.loadingDialog = null;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for the server's reply");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in through LoginActivity and LoginRequest; returns the login reply that they saved. */
    public static ResponseModel signIn(String email, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        waitFor(() -> AppUtils.getSavedResponse(login) != null);
        // The app moves on from sign-in; take that start off the shared queue so that a test sees its own.
        shadowOf(login).getNextStartedActivity();
        return new Gson().fromJson(AppUtils.getSavedResponse(login), ResponseModel.class);
    }

    public static ResponseModel signIn() throws InterruptedException {
        return signIn(USER_EMAIL, USER_PASSWORD);
    }

    /** The message of the last dialog shown, or "" while the latest dialog has none (the spinner). */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
