/*
 * Builds the face as the watch does, saves one interactive and one ambient frame as PNG files in
 * target/ and prints what each text layer showed in each frame. The engine gets a 320×320 surface,
 * the main looper is idled to finish startup, and a drawer listener gathers texts while the frames
 * are drawn.
 */
package com.quavonex.facescollection.library;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;

import com.quavonex.facescollection.FaceService;
import com.quavonex.facescollection.library.indicator.TextIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the watch face as the watch does, draws one interactive and one ambient frame into PNG
 * files under target/ and prints what the text layers show. A launcher, not a test: the README
 * runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceStart {

    @Test
    public void start() throws IOException {
        FaceService service = Robolectric.buildService(FaceService.class).create().get();
        WatchFaceEngine engine = (WatchFaceEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 320, 320);
        shadowOf(getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        // Added before the face becomes visible so the first interactive frame is recorded.
        service.watchfaceDrawer.addListener((indicator, canvas, drawn, dimmed, index, total) -> {
            if (drawn && indicator instanceof TextIndicator && (!dimmed || indicator.isVisibleInDimmed())) {
                texts.add(((TextIndicator) indicator).getWhat() + ": " + ((TextIndicator) indicator).getText(service));
            }
        });

        engine.onVisibilityChanged(true);
        save(engine.getScreen(), "watchface-interactive.png");
        System.out.println("Interactive: " + texts);

        texts.clear();
        engine.onAmbientModeChanged(true);
        // The time tick draws the ambient frame that is then saved.
        engine.onTimeTick();
        save(engine.getScreen(), "watchface-ambient.png");
        System.out.println("Ambient: " + texts);
    }

    private static void save(Bitmap screen, String name) throws IOException {
        // target/ must already exist under the working directory; otherwise FileOutputStream
        // throws.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
