package com.evrorix.forevermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.evrorix.forevermark.activity.AnimationActivity;
import com.evrorix.forevermark.activity.LoginActivity;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.ResponseModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppUtils;
import unnamed.NavigationType;

public class LoginTest extends ServerTestBase {

    @Test
    public void signInReachesMainActivity() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText(USER_EMAIL);
        login.passwordInput.setText(USER_PASSWORD);
        login.loginButton.performClick();
        waitFor(login::isFinishing);
        ResponseModel saved = new com.google.gson.Gson().fromJson(AppUtils.getSavedResponse(login), ResponseModel.class);
        assertEquals("1", saved.getUserInfo().getUser_Id());
        assertNotNull(AppUtils.getToken(login));

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AnimationActivity.class.getName(), next.getComponent().getClassName());
        AnimationActivity animation = Robolectric.buildActivity(AnimationActivity.class, next).setup().get();
        Intent main = shadowOf(animation).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity host = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(NavigationType.SEARCH, host.navigationType);
        assertEquals("Search", ((ListView) host.findViewById(R.id.menulist)).getAdapter().getItem(0));
    }
}
