// Stand-in for the support library's Loader. forceLoad runs onForceLoad, which a loader overrides
// to load (AsyncTaskLoader does so on a worker thread); the result goes through deliverResult to
// the LoaderManager.
package android.support.v4.content;

import android.content.Context;

public class Loader<D> {
    private int id;
    private OnLoadCompleteListener<D> listener;

    public Loader(Context context) {
    }

    /** What the LoaderManager hears when a result is delivered. */
    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(Loader<D> loader, D data);
    }

    public int getId() {
        return id;
    }

    public void forceLoad() {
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
        // The real reset keeps the listener; there, the LoaderManager unregisters it separately.
        listener = null;
    }

    /** Stops loading; a loader that loads overrides this. */
    protected void onReset() {
    }
}
