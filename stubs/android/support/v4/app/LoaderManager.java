// Stand-in for the support library's LoaderManager, one per fragment. It keeps loaders by id and
// takes both callback kinds the project writes: the obfuscated aq and the real-named
// LoaderCallbacks. A loader's result (delivered on the main thread) reaches onLoadFinished while
// the fragment is started; a result that comes while it is stopped waits for the next start.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.m;
import android.support.v4.content.Loader;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class LoaderManager {
    private final SparseArray<Entry<?, ?>> entries = new SparseArray<>();
    private boolean started;

    LoaderManager() {
    }

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    /** initLoader with the obfuscated callbacks */
    public <D> m<D> a(int id, Bundle args, final aq<D> callbacks) {
        return init(id, args, new Callbacks<D, m<D>>() {
            @Override
            public m<D> create(int loaderId, Bundle loaderArgs) {
                return callbacks.a(loaderId, loaderArgs);
            }

            @Override
            public void finished(m<D> loader, D data) {
                callbacks.a(loader, data);
            }

            @Override
            public void reset(m<D> loader) {
                callbacks.a(loader);
            }
        });
    }

    /** initLoader with the real-named callbacks */
    public <D> Loader<D> a(int id, Bundle args, final LoaderCallbacks<D> callbacks) {
        return init(id, args, new Callbacks<D, Loader<D>>() {
            @Override
            public Loader<D> create(int loaderId, Bundle loaderArgs) {
                return callbacks.onCreateLoader(loaderId, loaderArgs);
            }

            @Override
            public void finished(Loader<D> loader, D data) {
                callbacks.onLoadFinished(loader, data);
            }

            @Override
            public void reset(Loader<D> loader) {
                callbacks.onLoaderReset(loader);
            }
        });
    }

    /** destroyLoader */
    public void a(int id) {
        Entry<?, ?> entry = entries.get(id);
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
    private <D, L extends m<D>> L init(int id, Bundle args, Callbacks<D, L> callbacks) {
        Entry<D, L> entry = (Entry<D, L>) entries.get(id);
        if (entry != null) {
            entry.callbacks = callbacks;
            entry.pending = entry.hasData;
            if (started) {
                entry.deliverPending();
            }
            return entry.loader;
        }
        L loader = callbacks.create(id, args);
        if (loader == null) {
            throw new IllegalArgumentException("onCreateLoader returned no loader for id " + id);
        }
        entry = new Entry<>(loader, callbacks);
        entries.put(id, entry);
        loader.registerListener(id, entry);
        return loader;
    }

    /** The fragment started: held results are delivered now. */
    void start() {
        started = true;
        for (Entry<?, ?> entry : snapshot()) {
            entry.deliverPending();
        }
    }

    void stop() {
        started = false;
    }

    /** The fragment is destroyed: every loader is reset. */
    void destroy() {
        List<Entry<?, ?>> all = snapshot();
        entries.clear();
        for (Entry<?, ?> entry : all) {
            entry.destroy();
        }
    }

    private List<Entry<?, ?>> snapshot() {
        List<Entry<?, ?>> all = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            all.add(entries.valueAt(i));
        }
        return all;
    }

    private interface Callbacks<D, L extends m<D>> {
        L create(int id, Bundle args);

        void finished(L loader, D data);

        void reset(L loader);
    }

    private final class Entry<D, L extends m<D>> implements m.OnLoadCompleteListener<D> {
        final L loader;
        Callbacks<D, L> callbacks;
        boolean hasData;
        boolean pending;
        D data;

        Entry(L loader, Callbacks<D, L> callbacks) {
            this.loader = loader;
            this.callbacks = callbacks;
        }

        @Override
        public void onLoadComplete(m<D> source, D result) {
            data = result;
            hasData = true;
            pending = true;
            if (started) {
                deliverPending();
            }
        }

        void deliverPending() {
            if (pending && entries.get(loader.f()) == this) {
                pending = false;
                callbacks.finished(loader, data);
            }
        }

        void destroy() {
            loader.reset();
            if (hasData) {
                hasData = false;
                data = null;
                callbacks.reset(loader);
            }
        }
    }
}
