package com.quavonex.microwearapps.dagger;

import android.content.Context;

import com.quavonex.microwearapps.MainActivity;
import com.quavonex.microwearapps.adapters.FaceItemAdapter$ViewHolder;
import com.quavonex.microwearapps.fragments.MainFragment;
import com.quavonex.microwearapps.fragments.SingleWatchfaceFragment;
import com.quavonex.microwearapps.net.UserAgentClient;
import com.quavonex.microwearapps.widgets.PreviewWidget;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The application's module: the application context, the HTTP client and the objects made from
 * them, plus the image loader and licence modules. It lists every class that is injected. The
 * toolbar comes from the ActivityModule instance the graph is created with, so this module is not
 * complete on its own.
 */
@dagger.Module(
        injects = {
                MainActivity.class,
                MainFragment.class,
                SingleWatchfaceFragment.class,
                PreviewWidget.class,
                FaceItemAdapter$ViewHolder.class,
                UserAgentClient.class
        },
        includes = {
                ImageLoaderModule.class,
                PlayStoreLicenseCheckerModule.class
        },
        complete = false
)
public class ApplicationModule {
    // Must be the application context: the singletons below keep it for the life of the graph.
    private final Context context;
    private final ActivityModule activityModule;

    public ApplicationModule(Context applicationContext, ActivityModule activityModule) {
        this.context = applicationContext;
        this.activityModule = activityModule;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    /**
     * The same instance that provides the toolbar, so what the activity sets there reaches the
     * fragments.
     */
    @Provides
    public ActivityModule provideActivityModule() {
        return activityModule;
    }

    @Provides
    @Singleton
    public OkHttpClient provideHttpClient() {
        // One client for the whole graph, so every request shares its connection pool.
        return new OkHttpClient();
    }

    // A singleton built on the singleton client. ApiClient looks it up on every request and gets
    // this same instance.
    @Provides
    @Singleton
    public UserAgentClient provideUserAgentClient(OkHttpClient client, Context context) {
        return new UserAgentClient(client, context);
    }
}
