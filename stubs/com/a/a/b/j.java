// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder under its obfuscated name:
// hands on to the real builder. Options, memory cache and downloader are the real library's types.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class j {
    private final ImageLoaderConfiguration.Builder builder;

    public j(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    /** denyCacheImageMultipleSizesInMemory */
    public j a() {
        builder.denyCacheImageMultipleSizesInMemory();
        return this;
    }

    /** defaultDisplayImageOptions */
    public j a(DisplayImageOptions options) {
        builder.defaultDisplayImageOptions(options);
        return this;
    }

    /** memoryCache */
    public j a(MemoryCache cache) {
        builder.memoryCache(cache);
        return this;
    }

    /** memoryCacheSize */
    public j a(int bytes) {
        builder.memoryCacheSize(bytes);
        return this;
    }

    /** diskCacheSize */
    public j b(int bytes) {
        builder.diskCacheSize(bytes);
        return this;
    }

    /** diskCacheFileCount */
    public j c(int count) {
        builder.diskCacheFileCount(count);
        return this;
    }

    /** imageDownloader */
    public j a(ImageDownloader downloader) {
        builder.imageDownloader(downloader);
        return this;
    }

    /** build */
    public h b() {
        return new h(builder.build());
    }
}
