// Stand-in for the wearable support library's CanvasWatchFaceService: a WatchFaceService whose
// engine draws on a Canvas. The watch's screen is a bitmap of the surface's size: invalidate draws
// the face into it.
package android.support.wearable.watchface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.SurfaceHolder;

public abstract class CanvasWatchFaceService extends WatchFaceService {
    @Override
    public abstract Engine onCreateEngine();

    public static class Engine extends WatchFaceService.Engine {
        private Bitmap screen;

        public Engine(CanvasWatchFaceService service) {
            super(service);
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        /**
         * Draws at once into the bitmap; the library only schedules a draw on the surface.
         */
        public void invalidate() {
            if (screen != null) {
                screen.eraseColor(Color.BLACK);
                onDraw(new Canvas(screen), new Rect(0, 0, screen.getWidth(), screen.getHeight()));
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        /** What the watch's screen shows after the last draw. */
        public Bitmap getScreen() {
            return screen;
        }
    }
}
