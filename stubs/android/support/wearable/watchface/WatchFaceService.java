// Stand-in for the wearable support library's WatchFaceService and its Engine. The host (the watch,
// here the launcher or a test) calls onAmbientModeChanged on ambient changes and onTimeTick on each
// minute tick.
package android.support.wearable.watchface;

import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;

public abstract class WatchFaceService extends WallpaperService {
    @Override
    public abstract Engine onCreateEngine();

    public static class Engine extends WallpaperService.Engine {
        private final Rect peekCardPosition = new Rect();
        private WatchFaceStyle watchFaceStyle;

        public Engine(WatchFaceService service) {
            service.super();
        }

        public void onAmbientModeChanged(boolean inAmbientMode) {
        }

        public void onTimeTick() {
        }

        /** No notification card is peeking on this watch. */
        public Rect getPeekCardPosition() {
            return peekCardPosition;
        }

        public void setWatchFaceStyle(WatchFaceStyle style) {
            // Only kept; the library hands the style to the system.
            watchFaceStyle = style;
        }
    }
}
