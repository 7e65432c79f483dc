package com.evrorix.forevermark.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen between sign-in and the app: hands on to MainActivity with the extras it got.
 */
public class AnimationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class).putExtras(getIntent()));
        finish();
    }
}
