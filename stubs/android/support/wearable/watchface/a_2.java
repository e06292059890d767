// Stand-in for the wearable support library's CanvasWatchFaceService under its obfuscated name: a
// WallpaperService whose engine draws on a Canvas.
package android.support.wearable.watchface;

import android.service.wallpaper.WallpaperService;

public abstract class a_2 extends WallpaperService {
    /** onCreateEngine, covariant */
    public abstract b_2 a();

    /** onCreateEngine, as WatchFaceService.Engine */
    public abstract i b();
}
