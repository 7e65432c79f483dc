/*
 * Signs a user in and leads to password recovery. onCreate sets the layout, tints the status bar
 * icons dark on API 23 and later, logs the screen view, then runs bindViews before setupViews.
 * That order matters because the listeners use the fields that bindViews fills. A login tap fills
 * the one shared request and hands it to LoginRequest; the forgot-password text only starts
 * ForgotPasswordActivity.
 */
package com.evrorix.forevermark.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.RequestModel;

import unnamed.AppConstants2;
import unnamed.AppUtils;
import unnamed.LoginRequest;

/**
 * The launcher: signs in with email and password through LoginRequest, which opens the app on
 * success. Also leads to ForgotPasswordActivity.
 */
public class LoginActivity extends AppCompatActivity {

    public Button loginButton;
    public EditText emailInput, passwordInput;
    public TextView forgotPasswordText;
    /**
     * Every login tap reuses this one object, overwriting the token, email, password and device
     * type before LoginRequest receives it.
     */
    public RequestModel request = new RequestModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on, so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AppUtils.trackScreen(this, "LoginActivity");
        bindViews();
        setupViews();
    }

    public final void bindViews() {
        emailInput = (EditText) findViewById(R.id.editemail);
        passwordInput = (EditText) findViewById(R.id.editpassword);
        loginButton = (Button) findViewById(R.id.btnlogin);
        forgotPasswordText = (TextView) findViewById(R.id.textforgotpassword);
    }

    public final void setupViews() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = emailInput.getText().toString().trim();
                String password = passwordInput.getText().toString();
                // Both fields must be non-empty. An email of only spaces trims to empty and goes
                // to the alert, and no request is built.
                if (email.length() > 0 && password.length() > 0) {
                    AppUtils.hideKeyboard(LoginActivity.this);
                    AppUtils.showLoading(LoginActivity.this, getString(R.string.waitmsg));
                    request.setDevice_Token_Id(AppUtils.getDeviceToken(LoginActivity.this));
                    request.setUser_email(email);
                    request.setPassword(password);
                    request.setDevice_Type(AppConstants2.deviceType);
                    new LoginRequest(LoginActivity.this, request);
                } else
                    AppUtils.showAlert(LoginActivity.this, getString(R.string.app_name), AppConstants2.emailPasswordRequiredMessage);
            }
        });
        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });
    }

    /** Called by LoginRequest on a successful sign-in, before it saves the reply and moves on. */
    public void onLoginSuccess() {
        // Only the password is cleared, so a return to this screen keeps the email but asks for
        // the password again.
        passwordInput.setText("");
    }
}
