// Stand-in for the wearable support library's WatchFaceStyle.Builder under its obfuscated name.
package android.support.wearable.watchface;

import android.app.Service;
import android.content.ComponentName;

public class l {
    private final ComponentName component;

    public l(Service service) {
        component = new ComponentName(service, service.getClass());
    }

    /** build */
    public WatchFaceStyle a() {
        return new WatchFaceStyle(component);
    }
}
