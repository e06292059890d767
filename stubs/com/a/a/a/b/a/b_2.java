// Stand-in for Universal Image Loader's LruMemoryCache under its obfuscated name: the real one.
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b_2 extends LruMemoryCache {
    public b_2(int maxSizeBytes) {
        super(maxSizeBytes);
    }
}
