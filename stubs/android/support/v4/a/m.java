// Stand-in for the support library's Loader under its obfuscated name (support.v4.content became
// support.v4.a). forceLoad runs onForceLoad, which a loader overrides to load (AsyncTaskLoader does
// so on a worker thread); the result goes through deliverResult to the LoaderManager.
package android.support.v4.a;

import android.content.Context;

public class m<D> {
    private int id;
    private OnLoadCompleteListener<D> listener;

    public m(Context context) {
    }

    /** What the LoaderManager hears when a result is delivered. */
    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(m<D> loader, D data);
    }

    /** getId */
    public int f() {
        return id;
    }

    /** forceLoad */
    public void k() {
        onForceLoad();
    }

    /** Loads; a loader that can load overrides this. */
    protected void onForceLoad() {
    }

    /** Called by the LoaderManager when it takes the loader under an id. */
    public void registerListener(int id, OnLoadCompleteListener<D> listener) {
        if (this.listener != null) {
            throw new IllegalStateException("This loader already belongs to a LoaderManager");
        }
        this.id = id;
        this.listener = listener;
    }

    /** Hands a result to the LoaderManager; call on the main thread. */
    public void deliverResult(D data) {
        if (listener != null) {
            listener.onLoadComplete(this, data);
        }
    }

    /** Called by the LoaderManager when the loader is destroyed: later results are dropped. */
    public void reset() {
        onReset();
        listener = null;
    }

    /** Stops loading; a loader that loads overrides this. */
    protected void onReset() {
    }
}
