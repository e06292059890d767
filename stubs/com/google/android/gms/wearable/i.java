// Stand-in for Play services' DataItemBuffer under its obfuscated name.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class i {
    private List<g> items;

    i(List<g> items) {
        this.items = new ArrayList<>(items);
    }

    /** getStatus */
    public Status a() {
        return Status.SUCCESS;
    }

    /** getCount */
    public int b() {
        return items.size();
    }

    /** get */
    public g a(int index) {
        return items.get(index);
    }

    /** release */
    public void c() {
        items = new ArrayList<>();
    }
}
