// Stand-in for the wearable support library's WatchFaceStyle and its Builder: which service the face
// belongs to.
package android.support.wearable.watchface;

import android.app.Service;
import android.content.ComponentName;

public class WatchFaceStyle {
    private final ComponentName component;

    WatchFaceStyle(ComponentName component) {
        this.component = component;
    }

    public ComponentName getComponent() {
        return component;
    }

    public static class Builder {
        private final ComponentName component;

        public Builder(Service service) {
            component = new ComponentName(service, service.getClass());
        }

        public WatchFaceStyle build() {
            return new WatchFaceStyle(component);
        }
    }
}
