// Stand-in for the wearable support library's WatchFaceStyle: which service the face belongs to.
package android.support.wearable.watchface;

import android.content.ComponentName;

public class WatchFaceStyle {
    private final ComponentName component;

    WatchFaceStyle(ComponentName component) {
        this.component = component;
    }

    public ComponentName getComponent() {
        return component;
    }
}
