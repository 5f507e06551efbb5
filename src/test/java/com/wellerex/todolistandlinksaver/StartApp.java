/*
 * Builds one activity, idles the main looper, then walks the decor view's tree depth-first,
 * printing the text or else the hint of each shown TextView. The screenshot is drawn from the same
 * decor view.
 */
package com.wellerex.todolistandlinksaver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellerex.todolistandlinksaver.receiver.UrlReceiverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here (see README): launches MainActivity, or
 * UrlReceiverActivity with -Dshare=TEXT as a shared link, and prints the texts of the visible
 * views. With -Drobolectric.graphicsMode=NATIVE, where Robolectric's native graphics run, the
 * screen is also written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // If the property is unset, the main activity starts; if set, its value is sent as a
        // plain-text share intent.
        String shared = System.getProperty("share");
        Activity activity;
        if (shared == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, shared);
            activity = Robolectric.buildActivity(UrlReceiverActivity.class, intent).setup().get();
        }
        // Runs work posted during start-up, so the printed texts and the drawing show the settled
        // screen.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows:");
        printTexts(root);
        // Only native graphics mode renders real pixels, so other modes stop after printing the
        // text.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        // The bitmap takes the decor view's laid-out size in pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is not visible, so a hidden group's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A view with text prints that text. An empty view prints its hint marked "(hint) ",
            // or nothing if it has no hint, and whitespace-only results are dropped.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(hint) " + text.getHint();
            if (!shown.trim().isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
