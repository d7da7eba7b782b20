/*
 * Not a check but a screenshot producer: it runs the same start as the tests and writes each
 * screen's drawn window as a PNG under target.
 */
package com.jaltanex.maintenanceassistant;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The host's part of starting the app (run by the README's start command, not by the tests):
 * launches the launcher activity, lets the splash pass, and writes a PNG of each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        AppStart app = new AppStart();
        save(app.splash.get(), "target/splash.png");
        save(app.main, "target/main.png");
    }

    private static void save(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Setup has already measured and laid out the decor view, so its size is the screen's;
        // NATIVE graphics mode is what lets draw produce real pixels in the JVM.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            // The quality value of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written: " + new File(path).getAbsolutePath());
    }
}
