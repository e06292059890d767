/*
 * Dagger module that wires a single image loader. The downloader, built from a context and a
 * UserAgentClient, goes into the configuration, and the configuration initialises the process-wide
 * ImageLoader instance, which is then handed out. All three providers are singletons, so within
 * one component the loader is initialised once.
 */
package com.quavonex.microwearapps.dagger;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.net.NetworkImageDownloader;
import com.quavonex.microwearapps.net.UserAgentClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ImageLoaderModule {


    @Provides
    @Singleton
    public ImageLoader provideImageLoader(ImageLoaderConfiguration configuration) {
        // Any earlier setup of the shared instance is torn down first, because init on an
        // ImageLoader that already holds a configuration keeps the old one. A NullPointerException
        // from destroy is swallowed so initialisation still goes ahead.
        try {
            ImageLoader.getInstance().destroy();
        } catch(NullPointerException ne){}


        ImageLoader.getInstance().init(configuration);
        return ImageLoader.getInstance();
    }

    @Provides
    @Singleton
    public ImageLoaderConfiguration provideImageLoaderConfig(Context context, NetworkImageDownloader downloader) {
        // Only one decoded size of each image is kept in memory, and every download goes through
        // the injected downloader.
        return new ImageLoaderConfiguration.Builder(context)
                .denyCacheImageMultipleSizesInMemory()
                .defaultDisplayImageOptions(
                        new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.placeholder_watchface)
                        .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .delayBeforeLoading(0)
                                .resetViewBeforeLoading(true)
                                .displayer(new FadeInBitmapDisplayer(500))
                                .build()
                )
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(5 * 1024 * 1024)
                .diskCacheFileCount(100)
                .imageDownloader(downloader)
                .build();
    }

    @Provides
    @Singleton
    public NetworkImageDownloader provideImageDownloader(Context ctx, UserAgentClient userAgentClient) {
        return new NetworkImageDownloader(ctx, userAgentClient);
    }


}
