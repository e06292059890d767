package com.quavonex.microwearapps;

import android.app.Application;
import android.content.Context;

import com.quavonex.microwearapps.dagger.ActivityModule;
import com.quavonex.microwearapps.dagger.ApplicationModule;

import dagger.ObjectGraph;

/**
 * Holds the object graph that injects the activity, fragments, widgets and list items.
 */
public class MyApplication extends Application {
    //region fields
    private static MyApplication instance;

    private final ActivityModule activityModule = new ActivityModule();
    private ObjectGraph objectGraph;
    //endregion

    //region public methods

    /**
     * The graph of the application the context belongs to.
     */
    public static ObjectGraph get(Context context) {
        return ((MyApplication) context.getApplicationContext()).objectGraph;
    }

    /**
     * The same graph as get; injects any class its modules list.
     */
    public static ObjectGraph getComponent(Context context) {
        return get(context);
    }

    /**
     * The running application, for code that is made without a context (the weather tasks and the
     * catalogue client).
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The application has not been created yet");
        }
        return instance;
    }
    //endregion

    //region overrides/implements

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the graph is built; until onCreate has run, getInstance throws and get
        // returns null.
        instance = this;
        // The same ActivityModule instance is passed twice, as a graph module that provides the
        // toolbar and inside ApplicationModule, which hands it out. A toolbar set through either
        // one reaches the next injection.
        objectGraph = ObjectGraph.create(new ApplicationModule(this, activityModule), activityModule);
    }
    //endregion
}
