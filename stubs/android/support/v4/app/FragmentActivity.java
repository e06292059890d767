// Stand-in for the support library's FragmentActivity (the project never names it): an Activity
// whose fragment manager is the framework's, seen through the support type u.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /** getSupportFragmentManager */
    public u f() {
        return new u(getFragmentManager());
    }
}
