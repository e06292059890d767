// Stand-in for the wearable support library's CanvasWatchFaceService.Engine under its obfuscated
// name. The watch's screen is a bitmap of the surface's size: invalidate draws the face into it.
package android.support.wearable.watchface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

public class b_2 extends i {
    private Bitmap screen;

    public b_2(a_2 service) {
        super(service);
    }

    /** onDraw */
    public void a(Canvas canvas, Rect bounds) {
    }

    /** invalidate */
    public void a() {
        if (screen != null) {
            screen.eraseColor(0xFF000000);
            a(new Canvas(screen), new Rect(0, 0, screen.getWidth(), screen.getHeight()));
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
