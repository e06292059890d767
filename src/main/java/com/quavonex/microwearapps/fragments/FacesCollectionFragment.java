/*
 * Shows the watch-face collection as a two-column grid and loads it in two chained background
 * requests. onResume starts the FEATURES loader unless faces are already loaded; when it succeeds,
 * the features are stored and the COLLECTION loader starts, and when that succeeds, the adapter is
 * filled and the content fades in. Error responses, failed statuses and thrown exceptions all go
 * to the error panel, and every finished loader is destroyed. The retained instance keeps
 * watchfaces and features, so a recreated view reuses them without reloading.
 */
package com.quavonex.microwearapps.fragments;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.json.JSONObject;

import com.quavonex.microwearapps.adapters.FaceClickListener;
import com.quavonex.microwearapps.adapters.FaceItemAdapter;
import com.quavonex.microwearapps.background.ApiLoader;
import com.quavonex.microwearapps.background.LoaderResult;
import com.quavonex.microwearapps.background.ResultStatus;
import com.quavonex.microwearapps.illusion.R;
import com.quavonex.microwearapps.net.beans.ErrorResponse;
import com.quavonex.microwearapps.net.beans.Features;
import com.quavonex.microwearapps.net.beans.WatchfaceData;

import timber.log.Timber;

public class FacesCollectionFragment extends BaseCollectionFragment
        implements LoaderManager.LoaderCallbacks<LoaderResult>, FaceClickListener
    {

    RecyclerView recyclerView;

    /**
     * Null until the COLLECTION load succeeds; onResume checks it to choose between rebinding and
     * loading.
     */
    private WatchfaceData[] watchfaces;
    /**
     * Set by the FEATURES load and passed to each detail screen opened from onFaceClick.
     */
    private Features features;
    public FacesCollectionFragment() {
        super();
        setRetainInstance(true);

    }

    /**
     * The adapter is installed in onViewCreated, so this works only while the view exists.
     */
    private FaceItemAdapter getFaceAdapter() {
        return (FaceItemAdapter)recyclerView.getAdapter();
    }

    @Override
    public Loader<LoaderResult> onCreateLoader(int id, Bundle args) {
        // Maps the loader id to a request: COLLECTION calls getCollection, FEATURES calls
        // getFeatures, and any other id yields null.
        return new ApiLoader(getActivity(), new ApiClient() {
            @Override
            public JSONObject call(int loaderId) {
                JSONObject object = null;
                switch ( loaderId ) {
                    case ApiLoader.COLLECTION:
                        object = getCollection();
                        break;
                    case ApiLoader.FEATURES:
                        object = getFeatures();
                    default:
                        break;

                }
                return object;
            }
        });
    }

    @Override
    public void onLoaderReset(Loader<LoaderResult> loader) {

    }

    @Override
    public void onLoadFinished(Loader<LoaderResult> loader, LoaderResult result) {
        // An OK status can still carry an ErrorResponse, so the data type is checked before the
        // data is treated as a result.
        if(result.getStatus() == ResultStatus.OK) {
            if(result.getData() instanceof ErrorResponse) {
                ErrorResponse errorInfo = (ErrorResponse) result.getData();
                showErrorDetails(errorInfo.getMessage(), errorInfo.getDetails(), loader.getId());
            } else {
                if(loader.getId() == ApiLoader.FEATURES) {
                    features = (Features)result.getData();
                    // The collection is requested only after features arrive, so features is
                    // already set by the time any card is shown and clickable.
                    getLoaderManager().initLoader(ApiLoader.COLLECTION, null, this).forceLoad();
                } else {
                    // Stored before binding, so a later onResume can rebind without reloading.
                    watchfaces = (WatchfaceData[]) result.getData();
                    showContent();
                    getFaceAdapter().setItems(watchfaces);
                    getFaceAdapter().notifyDataSetChanged();


                }
            }

        } else {
            // Details take the form "ClassName - message"; for example, an IOException with
            // message "timeout" gives "IOException - timeout". Any other failure data leaves
            // details null, which hides the help text.
            String details = null;
            if (result.getData() instanceof Throwable) {
                Throwable e = (Throwable)result.getData();
                details = String.format("%s - %s",e.getClass().getSimpleName(), e.getMessage());
                Timber.e(e, "Exception");

            }
            showErrorDetails(getString(R.string.error_parseresponsemessage), details, loader.getId());
        }

        // Destroying the finished loader makes a later initLoader with the same id create a fresh
        // loader instead of redelivering this result.
        getLoaderManager().destroyLoader(loader.getId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        FaceItemAdapter adapter = new FaceItemAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        inflater.inflate(R.layout.layout_facescollection, root, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }

    @Override
    public void onFaceClick(int position) {
        // getItem returns null for an out-of-range position, and that null is passed on to the new
        // fragment.
        WatchfaceData data = getFaceAdapter().getItem(position);
        // Replaces content_frame in the fragment manager that hosts the parent fragment and pushes
        // "facescollection" onto the back stack, so Back returns to the grid.
        getParentFragment().getFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, SingleWatchfaceFragment.newInstance(data, features), "singleWF")
                .addToBackStack("facescollection")
                .commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A retained instance that already has data rebinds at once; otherwise the load chain
        // starts with FEATURES.
        if(watchfaces != null) {
            showContent();
            getFaceAdapter().setItems(watchfaces);
            getFaceAdapter().notifyDataSetChanged();
        } else {
            getLoaderManager().initLoader(ApiLoader.FEATURES, null, this).forceLoad();
        }

    }
}
