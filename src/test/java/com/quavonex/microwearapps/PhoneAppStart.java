/*
 * Draws one picture of the start screen: the activity's decor view first, then, if the latest
 * dialog is showing, a black layer at alpha 128 and the dialog's decor view centred on the same
 * canvas. Texts are gathered from visible views only, once for the screen and once for the dialog.
 */
package com.quavonex.microwearapps;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import servers.catalogue.CatalogueServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the phone app as the launcher does, with the catalogue server's stand-in serving the
 * sample catalogue: MainActivity is created and resumed, a PNG of its window (with any dialog on
 * top) is saved under target/ and its visible text is printed. A
 * launcher, not a test: the README runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAppStart {

    @Test
    public void start() throws IOException {
        CatalogueServer catalogue = new CatalogueServer(18080, new File("src/test/resources/catalogue"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tasks posted during startup run before drawing, so anything they show is in the picture.
        shadowOf(getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        window.draw(canvas);
        List<String> texts = new ArrayList<>();
        collectTexts(window, texts);
        System.out.println("Main screen: " + texts);

        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogWindow = dialog.getWindow().getDecorView();
            // Black at alpha 128 of 255 over the whole screen darkens the activity by about half;
            // it is drawn before the dialog so the dialog stays undimmed.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.save();
            // Centres the dialog: a 480-pixel-wide screen and a 400-pixel-wide dialog give an x
            // offset of 40.
            canvas.translate((screen.getWidth() - dialogWindow.getWidth()) / 2f, (screen.getHeight() - dialogWindow.getHeight()) / 2f);
            dialogWindow.draw(canvas);
            canvas.restore();
            // Cleared so the dialog's texts are printed on their own.
            texts.clear();
            collectTexts(dialogWindow, texts);
            System.out.println("Dialog: " + texts);
        }

        // FileOutputStream fails with FileNotFoundException if the target directory does not
        // exist.
        File file = new File("target", "phone-app.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
        catalogue.stop();
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
