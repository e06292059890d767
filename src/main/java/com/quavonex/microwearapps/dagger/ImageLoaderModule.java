package com.quavonex.microwearapps.dagger;

import android.content.Context;

import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.a.a.b.j;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.net.NetworkImageDownloader;
import com.quavonex.microwearapps.net.UserAgentClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ImageLoaderModule {


    /**
     * The shared loader instance is used for every call. The first call is wrapped so that a
     * NullPointerException before the first configuration is ignored.
     */
    @Provides
    @Singleton
    public g_2 provideImageLoader(h configuration) {
        try {
            g_2.a().c();
        } catch(NullPointerException ne){}


        // The configuration is applied after the previous step, then the same shared instance is
        // returned.
        g_2.a().a(configuration);
        return g_2.a();
    }

    /**
     * The sizes here are byte counts: 2 * 1024 * 1024 = 2,097,152 and 5 * 1024 * 1024 = 5,242,880.
     * 500 is passed unchanged.
     */
    @Provides
    @Singleton
    public h provideImageLoaderConfig(Context context, NetworkImageDownloader downloader) {
        return new j(context)
                .a()
                .a(
                        new f_2()
                        .a(R.drawable.placeholder_watchface)
                        .b(true)
                                .c(true)
                                .b(0)
                                .a(true)
                                .a(new com.a.a.b.c.b_2(500))
                                .a()
                )
                .a(new com.a.a.a.b.a.b_2(2 * 1024 * 1024))
                .a(2 * 1024 * 1024)
                .b(5 * 1024 * 1024)
                .c(100)
                .a(downloader)
                .b();
    }

    /**
     * Singleton downloader that shares the given user-agent client.
     */
    @Provides
    @Singleton
    public NetworkImageDownloader provideImageDownloader(Context ctx, UserAgentClient userAgentClient) {
        return new NetworkImageDownloader(ctx, userAgentClient);
    }


}
