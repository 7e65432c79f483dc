/*
 * Placeholder for the notification list, which issue 9 writes. The search screen starts it, so this lets the search screen build and
 * run until then; delete this file when the real class comes. It stands outside the package
 * folders so that the compiler excludes, which name package paths, leave it in the build.
 */
package com.evrorix.forevermark.activity;

import androidx.appcompat.app.AppCompatActivity;

public class NotificationActivity extends AppCompatActivity {
}
