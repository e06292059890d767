// Stand-in for the support library's FragmentManager under its obfuscated name: hands on to the
// framework's android.app.FragmentManager.
package android.support.v4.app;

public class u {
    final android.app.FragmentManager manager;

    u(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentByTag */
    public Fragment a(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    /** beginTransaction */
    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
