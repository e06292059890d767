// Stand-in for the support library's LoaderManager.LoaderCallbacks under its obfuscated name.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.m;

public interface aq<D> {
    /** onCreateLoader */
    m<D> a(int id, Bundle args);

    /** onLoadFinished */
    void a(m<D> loader, D data);

    /** onLoaderReset */
    void a(m<D> loader);
}
