// Stand-in for the wearable support library's WatchFaceService.Engine under its obfuscated name.
// The host (the watch, here the launcher or a test) calls a(boolean) on ambient changes and b() on
// each minute tick.
package android.support.wearable.watchface;

import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;

public class i extends WallpaperService.Engine {
    private final Rect peekCardPosition = new Rect();
    private WatchFaceStyle watchFaceStyle;

    public i(WallpaperService service) {
        service.super();
    }

    /** onAmbientModeChanged */
    public void a(boolean inAmbientMode) {
    }

    /** onTimeTick */
    public void b() {
    }

    /** getPeekCardPosition: no notification card is peeking on this watch. */
    public Rect c() {
        return peekCardPosition;
    }

    /** setWatchFaceStyle */
    public void a(WatchFaceStyle style) {
        watchFaceStyle = style;
    }
}
