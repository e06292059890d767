// Stand-in for Play services' DataApi. The link between phone and watch is one in-process store of
// data items by path, shared by all code in the JVM: a put stores the item and tells the data
// listeners (on the main thread, as Play services does); getDataItems returns what is stored.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.k;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataApi {
    private final Map<String, g> items = new LinkedHashMap<>();
    private final List<d> listeners = new CopyOnWriteArrayList<>();

    DataApi() {
    }

    /** putDataItem */
    public PendingResult<b_2> a(k client, PutDataRequest request) {
        final g item = new Item(request.path, request.data);
        synchronized (items) {
            items.put(request.path, item);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (d listener : listeners) {
                listener.a(new f());
            }
        });
        return new PendingResult<b_2>(new b_2() {
            @Override
            public Status a() {
                return Status.SUCCESS;
            }

            @Override
            public g b() {
                return item;
            }
        });
    }

    /** getDataItems */
    public PendingResult<i> a(k client) {
        synchronized (items) {
            return new PendingResult<>(new i(new ArrayList<>(items.values())));
        }
    }

    /** addListener */
    public PendingResult<Status> a(k client, d listener) {
        listeners.add(listener);
        return new PendingResult<>(Status.SUCCESS);
    }

    /** removeListener */
    public PendingResult<Status> b(k client, d listener) {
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

    private static final class Item implements g {
        private final Uri uri;
        private final byte[] data;

        Item(String path, byte[] data) {
            this.uri = Uri.parse("wear://local" + path);
            this.data = data;
        }

        @Override
        public Uri a() {
            return uri;
        }

        @Override
        public byte[] b() {
            return data;
        }
    }
}
