// Stand-in for Play services' DataItemBuffer.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class DataItemBuffer {
    private List<DataItem> items;

    DataItemBuffer(List<DataItem> items) {
        this.items = new ArrayList<>(items);
    }

    public Status getStatus() {
        // This is always SUCCESS, whatever happened; Play services reports the real outcome of the
        // read.
        return Status.SUCCESS;
    }

    public int getCount() {
        return items.size();
    }

    public DataItem get(int index) {
        return items.get(index);
    }

    public void release() {
        items = new ArrayList<>();
    }
}
