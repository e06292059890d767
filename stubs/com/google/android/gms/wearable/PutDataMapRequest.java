// Stand-in for Play services' PutDataMapRequest: a DataMap to be put under a path.
package com.google.android.gms.wearable;

final class PutDataMapRequest implements q {
    private final String path;
    private final j dataMap = new j();

    PutDataMapRequest(String path) {
        this.path = path;
    }

    @Override
    public j a() {
        return dataMap;
    }

    @Override
    public PutDataRequest b() {
        return new PutDataRequest(path, dataMap.toByteArray());
    }

    /** A request is no node listener: the link never calls these on it. */
    @Override
    public void a(n peer) {
    }

    @Override
    public void b(n peer) {
    }
}
