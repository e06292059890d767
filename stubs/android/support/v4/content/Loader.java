// Stand-in for the support library's Loader under its real name, as the settings screen writes it.
// It is the obfuscated Loader m, whose getId is f() and forceLoad k().
package android.support.v4.content;

import android.content.Context;
import android.support.v4.a.m;

public class Loader<D> extends m<D> {
    public Loader(Context context) {
        super(context);
    }
}
