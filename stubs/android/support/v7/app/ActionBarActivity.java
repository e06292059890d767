// Stand-in for the support library's ActionBarActivity: a FragmentActivity whose action bar is a
// Toolbar, through the framework's own Activity.setActionBar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class ActionBarActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** None until a toolbar is set (the theme has no action bar). */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper each call, unlike the library's one bar.
        return bar == null ? null : new ActionBar(bar);
    }
}
