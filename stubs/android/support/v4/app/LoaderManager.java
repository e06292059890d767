// Stand-in for the support library's LoaderManager, one per fragment. It keeps loaders by id. A
// loader's result (delivered on the main thread) reaches onLoadFinished while the fragment is
// started; a result that comes while it is stopped waits for the next start. It is a framework
// LoaderManager only so that the fragment's getLoaderManager can give it; the framework's own
// loaders are not kept.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.util.SparseArray;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class LoaderManager extends android.app.LoaderManager {
    private final SparseArray<Entry<?>> entries = new SparseArray<>();
    private boolean started;

    LoaderManager() {
    }

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    public void destroyLoader(int id) {
        Entry<?> entry = entries.get(id);
        if (entry != null) {
            entries.remove(id);
            entry.destroy();
        }
    }

    /**
     * An existing loader with this id is kept and gets the new callbacks; if it already has a
     * result, that result is delivered again (as the real initLoader does).
     */
    @SuppressWarnings("unchecked")
    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Entry<D> entry = (Entry<D>) entries.get(id);
        if (entry != null) {
            entry.callbacks = callbacks;
            entry.pending = entry.hasData;
            if (started) {
                entry.deliverPending();
            }
            return entry.loader;
        }
        // Unlike the real initLoader, the loader is never started here; nothing loads until
        // forceLoad is called.
        Loader<D> loader = callbacks.onCreateLoader(id, args);
        if (loader == null) {
            throw new IllegalArgumentException("onCreateLoader returned no loader for id " + id);
        }
        entry = new Entry<>(loader, callbacks);
        entries.put(id, entry);
        loader.registerListener(id, entry);
        return loader;
    }

    //region the framework's loaders: not kept

    @Override
    public <D> android.content.Loader<D> initLoader(int id, Bundle args, android.app.LoaderManager.LoaderCallbacks<D> callbacks) {
        throw new UnsupportedOperationException("Only the support library's loaders are kept");
    }

    @Override
    public <D> android.content.Loader<D> restartLoader(int id, Bundle args, android.app.LoaderManager.LoaderCallbacks<D> callbacks) {
        throw new UnsupportedOperationException("Only the support library's loaders are kept");
    }

    @Override
    public <D> android.content.Loader<D> getLoader(int id) {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
    //endregion

    /** The fragment started: held results are delivered now. */
    void start() {
        started = true;
        for (Entry<?> entry : snapshot()) {
            entry.deliverPending();
        }
    }

    void stop() {
        // This only holds results back; the real manager also stops each loader here.
        started = false;
    }

    /** The fragment is destroyed: every loader is reset. */
    void destroy() {
        List<Entry<?>> all = snapshot();
        entries.clear();
        for (Entry<?> entry : all) {
            entry.destroy();
        }
    }

    private List<Entry<?>> snapshot() {
        List<Entry<?>> all = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            all.add(entries.valueAt(i));
        }
        return all;
    }

    private final class Entry<D> implements Loader.OnLoadCompleteListener<D> {
        final Loader<D> loader;
        LoaderCallbacks<D> callbacks;
        boolean hasData;
        boolean pending;
        D data;

        Entry(Loader<D> loader, LoaderCallbacks<D> callbacks) {
            this.loader = loader;
            this.callbacks = callbacks;
        }

        @Override
        public void onLoadComplete(Loader<D> source, D result) {
            data = result;
            hasData = true;
            pending = true;
            if (started) {
                deliverPending();
            }
        }

        void deliverPending() {
            if (pending && entries.get(loader.getId()) == this) {
                pending = false;
                callbacks.onLoadFinished(loader, data);
            }
        }

        void destroy() {
            loader.reset();
            if (hasData) {
                hasData = false;
                data = null;
                callbacks.onLoaderReset(loader);
            }
        }
    }
}
