// Stand-in for the support library's AsyncTaskLoader: forceLoad runs loadInBackground on a worker
// thread and delivers its result on the main thread. A newer forceLoad or a reset drops the result
// of a load still running; an exception from loadInBackground is thrown on the main thread.
package android.support.v4.content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncTaskLoader<D> extends Loader<D> {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "AsyncTaskLoader");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The load whose result is wanted; touched on the main thread only. */
    private Object currentLoad;

    public AsyncTaskLoader(Context context) {
        super(context);
    }

    public abstract D loadInBackground();

    @Override
    protected void onForceLoad() {
        final Object load = new Object();
        currentLoad = load;
        WORKERS.execute(() -> {
            final D data;
            try {
                data = loadInBackground();
            } catch (RuntimeException e) {
                mainHandler.post(() -> {
                    throw e;
                });
                return;
            }
            mainHandler.post(() -> {
                // A stale result is just dropped; the real loader hands it to onCanceled.
                if (currentLoad == load) {
                    currentLoad = null;
                    deliverResult(data);
                }
            });
        });
    }

    @Override
    protected void onReset() {
        currentLoad = null;
    }
}
