// Stand-in for the support library's FragmentActivity (the project never names it): an Activity
// whose fragment manager is the framework's, seen through the support FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on each call; the real one returns the same manager.
        return new FragmentManager(getFragmentManager());
    }
}
