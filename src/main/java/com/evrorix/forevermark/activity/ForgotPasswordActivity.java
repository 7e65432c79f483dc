package com.evrorix.forevermark.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

import unnamed.JewelleryConstants;
import unnamed.AppConstants2;
import unnamed.DialogCallback;
import unnamed.AppUtils;
import unnamed.ForgotPasswordRequest;

public class ForgotPasswordActivity extends AppCompatActivity {

    public Button sendButton, backButton;
    public EditText emailInput;
    public TextView copyrightText;
    public String email;
    /**
     * Reused for each send; every tap overwrites its token, email and device type.
     */
    public RequestModel request = new RequestModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AppUtils.trackScreen(this, "ForgotPasswordActivity");
        bindViews();
        setupViews();
    }

    public final void bindViews() {
        sendButton = (Button) findViewById(R.id.btnsendemail);
        emailInput = (EditText) findViewById(R.id.editemail);
        copyrightText = (TextView) findViewById(R.id.textcopyright);
        backButton = (Button) findViewById(R.id.btnBackToLogin);
    }

    public final void setupViews() {
        ResponseModel configResponse = new Gson().fromJson(AppUtils.getConfigResponse(this), ResponseModel.class);
        if (configResponse != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            if (configResponse.getCopyright() != null && configResponse.getCopyright().trim().length() > 0)
                copyrightText.setText(configResponse.getCopyright());
            else
                copyrightText.setText("");
        } else
            copyrightText.setText("");

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                email = emailInput.getText().toString();
                if (email != null && email.length() > 0 && email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
                    // The loading dialog stays up while the request runs and is dismissed in
                    // onResume.
                    AppUtils.showLoading(ForgotPasswordActivity.this, getString(R.string.waitmsg));
                    request.setToken(AppUtils.getDeviceToken(ForgotPasswordActivity.this));
                    request.setEmail(email);
                    request.setDevice_Type(AppConstants2.deviceType);
                    new ForgotPasswordRequest(ForgotPasswordActivity.this, request);
                } else
                    AppUtils.showAlert(ForgotPasswordActivity.this, "Jewel Gallery", JewelleryConstants.validEmailMessage);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // AppUtils keeps the loading dialog in a static field, so it is dismissed here whichever
        // screen opened it.
        DialogCallback dialog = AppUtils.loadingDialog;
        if (dialog != null)
            dialog.dismiss();
    }
}
