// Stand-in for Play services' DataApi. The link between phone and watch is one in-process store of
// data items by path, shared by all code in the JVM: a put stores the item and tells the data
// listeners (on the main thread, as Play services does); getDataItems returns what is stored.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataApi {
    private final Map<String, DataItem> items = new LinkedHashMap<>();
    private final List<DataListener> listeners = new CopyOnWriteArrayList<>();

    DataApi() {
    }

    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        final DataItem item = new Item(request.path, request.data);
        synchronized (items) {
            items.put(request.path, item);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DataListener listener : listeners) {
                // The buffer is made with no items, and every put fires it; the library's holds
                // the changed items.
                listener.onDataChanged(new DataEventBuffer());
            }
        });
        return new PendingResult<DataItemResult>(new DataItemResult() {
            @Override
            public Status getStatus() {
                return Status.SUCCESS;
            }

            @Override
            public DataItem getDataItem() {
                return item;
            }
        });
    }

    public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client) {
        synchronized (items) {
            return new PendingResult<>(new DataItemBuffer(new ArrayList<>(items.values())));
        }
    }

    public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener) {
        listeners.add(listener);
        return new PendingResult<>(Status.SUCCESS);
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener) {
        listeners.remove(listener);
        return new PendingResult<>(Status.SUCCESS);
    }

    /** A new device: no data items and no listeners. */
    public void clear() {
        synchronized (items) {
            items.clear();
        }
        listeners.clear();
    }

    public interface DataItemResult {
        Status getStatus();

        DataItem getDataItem();
    }

    public interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    private static final class Item implements DataItem {
        private final Uri uri;
        private final byte[] data;

        Item(String path, byte[] data) {
            this.uri = Uri.parse("wear://local" + path);
            this.data = data;
        }

        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public byte[] getData() {
            return data;
        }
    }
}
