/*
 * Drives the sign-in and forgot-password screens under Robolectric against the test server, and
 * checks what sign-in stores, which activities follow it and which message each failure shows.
 * signInWith builds a fresh LoginActivity, fills both fields and taps the login button. The tests
 * then wait either for the activity to finish or for a dialog text, because replies arrive after
 * the click returns. The last two tests call LoginRequest and ApiRequest directly to reach the
 * offline, blank, undecryptable and success branches, and one test checks that the app's cipher
 * and the server's cipher undo each other in both directions.
 */
package com.evrorix.forevermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.evrorix.forevermark.activity.AnimationActivity;
import com.evrorix.forevermark.activity.ForgotPasswordActivity;
import com.evrorix.forevermark.activity.LoginActivity;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import server.Server;
import unnamed.ApiRequest;
import unnamed.AppConstants2;
import unnamed.AppUtils;
import unnamed.LoginRequest;
import unnamed.NavigationType;

public class LoginTest extends ServerTestBase {

    /**
     * Each call sets up a new LoginActivity, so the fields start empty and no earlier state
     * carries over. It returns right after the click without waiting, so callers must wait for the
     * reply themselves.
     */
    private static LoginActivity signInWith(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        return login;
    }

    @Test
    public void signInSavesTheReplyAndReachesMainActivity() throws Exception {
        LoginActivity login = signInWith(USER_EMAIL, USER_PASSWORD);
        // The login activity finishes once a successful reply has been handled, so isFinishing is
        // the signal that the preferences read below are already written.
        waitFor(login::isFinishing);
        // The whole reply is kept as a JSON string and parsed back with Gson, so its user id and
        // token can be compared with the token stored on its own.
        ResponseModel saved = new Gson().fromJson(AppUtils.getSavedResponse(login), ResponseModel.class);
        assertEquals("1", saved.getUserInfo().getUser_Id());
        assertEquals(saved.getToken(), AppUtils.getToken(login));
        // The default of -1 tells an unwritten count apart from a stored zero.
        assertEquals(2, AppUtils.prefs(login).getInt("NotificationCount", -1));
        assertTrue(AppUtils.prefs(login).getString("ParameterType", "").contains("Jewellery"));

        // Sign-in goes through AnimationActivity before MainActivity. Each hop is built from the
        // intent the shadow recorded, so the extras set by one activity reach the next.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AnimationActivity.class.getName(), next.getComponent().getClassName());
        AnimationActivity animation = Robolectric.buildActivity(AnimationActivity.class, next).setup().get();
        Intent main = shadowOf(animation).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity host = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(NavigationType.SEARCH, host.navigationType);
        assertEquals("Search", ((ListView) host.findViewById(R.id.menulist)).getAdapter().getItem(0));
    }

    @Test
    public void signInErrorsShowTheirMessages() throws Exception {
        // With both fields empty the check happens before any request, so the dialog is already
        // showing and no wait is needed.
        LoginActivity login = signInWith("", "");
        assertEquals(AppConstants2.emailPasswordRequiredMessage, dialogMessage());

        login.emailInput.setText(USER_EMAIL);
        login.passwordInput.setText("wrong");
        login.loginButton.performClick();
        // A wrong password goes to the server, and the test waits for the server's own wording.
        waitFor(() -> "Invalid email or password.".equals(dialogMessage()));

        login.emailInput.setText("blocked@example.com");
        login.passwordInput.setText("blocked123");
        login.loginButton.performClick();
        // After a blocked account the activity stays open, nothing is saved and the loading dialog
        // is hidden again. This shows that neither failed attempt left state behind.
        waitFor(() -> dialogMessage().contains("blocked"));
        assertFalse(login.isFinishing());
        assertNull(AppUtils.getSavedResponse(login));
        assertFalse(AppUtils.loadingDialog.isShowing());
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        // The forgot-password link starts ForgotPasswordActivity by intent, and the test builds it
        // from that intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.forgotPasswordText.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();

        // A text that is not an address is rejected on the device with validEmailMessage, before
        // any request is sent.
        forgot.emailInput.setText("not an email");
        forgot.sendButton.performClick();
        assertEquals(AppConstants2.validEmailMessage, dialogMessage());

        forgot.emailInput.setText(USER_EMAIL);
        forgot.sendButton.performClick();
        // A known address gets the server's confirmation ending in that address, while an unknown
        // one gets a message starting with "No account".
        waitFor(() -> dialogMessage().endsWith("sent to " + USER_EMAIL + "."));
        forgot.emailInput.setText("nobody@example.com");
        forgot.sendButton.performClick();
        waitFor(() -> dialogMessage().startsWith("No account"));
        // an address on a subdomain, with digits, a hyphen and capitals, goes to the server too
        forgot.emailInput.setText("nobody@Mail.example-2.com");
        forgot.sendButton.performClick();
        waitFor(() -> dialogMessage().startsWith("No account"));

        forgot.backButton.performClick();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void cipherMatchesTheServers() throws Exception {
        // The text holds multi-byte characters (a currency sign, an en dash and an umlaut), so the
        // round trips also check that non-ASCII text survives. assertNotEquals makes sure encrypt
        // actually changes the text.
        String json = "{\"status\":\"1\",\"message\":\"Ring ₹ 12,000 – ü\"}";
        assertNotEquals(json, AppUtils.encrypt(json));
        assertEquals(json, Server.decrypt(AppUtils.encrypt(json)));
        assertEquals(json, AppUtils.decrypt(Server.encrypt(json)));
    }

    @Test
    public void offlineBlankAndSuccessRepliesTakeTheirBranches() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no active network, the LoginRequest constructor shows the no-connectivity dialog at
        // once instead of sending.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoginRequest request = new LoginRequest(login, new RequestModel());
        assertEquals(AppConstants2.noConnectivityMessage, dialogMessage());

        ShadowDialog.reset();
        // A reply that is only whitespace takes the same branch as having no connection.
        // ShadowDialog.reset first clears the earlier dialog, so the assertion sees a new one.
        request.parseResponse("  ");
        assertEquals(AppConstants2.noConnectivityMessage, dialogMessage());

        // a reply that does not decrypt ends the wait with the same message
        ShadowDialog.reset();
        // The loading dialog is shown first so the test can prove that the failure path dismisses
        // it.
        AppUtils.showLoading(login, "wait");
        request.parseResponse("not a reply");
        assertEquals(AppConstants2.noConnectivityMessage, dialogMessage());
        assertFalse(AppUtils.loadingDialog.isShowing());

        // The AtomicReference is a holder that the method-reference callback can set. On success,
        // ApiRequest hands the decrypted and parsed ResponseModel to that callback.
        AtomicReference<ResponseModel> received = new AtomicReference<>();
        ApiRequest api = new ApiRequest(login, new RequestModel(), received::set);
        api.parseResponse(Server.encrypt("{\"status\":\"1\",\"message\":\"ok\"}"));
        assertEquals("ok", received.get().getMessage());
    }
}
