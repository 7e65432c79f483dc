/*
 * Starts the server once through the inherited class setup, then shows the launcher screen at the
 * configured 360x640 dp size. It runs pending main-thread work, draws the window's root view into
 * a bitmap, saves that bitmap as a PNG and prints the file's path.
 */
package com.evrorix.forevermark;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evrorix.forevermark.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the server stand-in on loopback, the launcher LoginActivity under
 * Robolectric, and the host's part: the first screen rendered to target/screenshots/login.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        // Runs queued main-thread work first, so that the screen is drawn only after it settles.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = login.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/login.png");
        // FileOutputStream fails when the folder is missing, so the folder is created first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Sign-in screen: " + file.getAbsolutePath());
    }
}
