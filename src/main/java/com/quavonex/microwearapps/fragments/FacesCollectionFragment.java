package com.quavonex.microwearapps.fragments;

import android.os.Bundle;
import android.support.v4.a.m;
import android.support.v4.app.aq;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ap;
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

/**
 * Loads features with loader 2, then the collection with loader 1, and shows it in a two-column
 * grid.
 */
public class FacesCollectionFragment extends BaseCollectionFragment
        implements aq<LoaderResult>, FaceClickListener
    {

    RecyclerView recyclerView;

    private WatchfaceData[] watchfaces;
    private Features features;
    public FacesCollectionFragment() {
        super();
        // Set in the constructor so it applies from creation.
        e(true);

    }

    private FaceItemAdapter getFaceAdapter() {
        return (FaceItemAdapter)recyclerView.getAdapter();
    }

    @Override
    public m<LoaderResult> a(int id, Bundle args) {
        // One loader per id. Id 1 fetches the collection and id 2 fetches features. Any other id
        // yields null.
        return new ApiLoader(j(), new ApiClient() {
            @Override
            public JSONObject call(int loaderId) {
                JSONObject object = null;
                switch ( loaderId ) {
                    case 1:
                        object = getCollection();
                        break;
                    case 2:
                        object = getFeatures();
                    default:
                        break;

                }
                return object;
            }
        });
    }

    @Override
    public void a(m<LoaderResult> loader) {

    }

    @Override
    public void a(m<LoaderResult> loader, LoaderResult result) {
        if(result.getStatus() == ResultStatus.OK) {
            // A successful status can still carry a server error body, which is shown with its
            // message and details.
            if(result.getData() instanceof ErrorResponse) {
                ErrorResponse errorInfo = (ErrorResponse) result.getData();
                showErrorDetails(errorInfo.getMessage(), errorInfo.getDetails(), loader.f());
            } else {
                // When features arrive, the collection loader is started next, so features are set
                // before any face can be opened.
                if(loader.f() == 2) {
                    features = (Features)result.getData();
                    s().a(1, null, this).k();
                } else {
                    watchfaces = (WatchfaceData[]) result.getData();
                    showContent();
                    getFaceAdapter().setItems(watchfaces);
                    getFaceAdapter().c();


                }
            }

        } else {
            // For failures, the details are the exception's simple class name and message, for
            // example "IOException - timeout".
            String details = null;
            if (result.getData() instanceof Throwable) {
                Throwable e = (Throwable)result.getData();
                details = String.format("%s - %s",e.getClass().getSimpleName(), e.getMessage());
                Timber.e(e, "Exception");

            }
            showErrorDetails(a(R.string.error_parseresponsemessage), details, loader.f());
        }

        // The finished loader is destroyed, so the next onResume starts again when there is no
        // cached data.
        s().a(loader.f());
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // Grid with 2 spans. The adapter is created empty and filled when data arrives.
        ap lmg = new ap(view.getContext(), 2, 1, false);
        recyclerView.setLayoutManager(lmg);
        FaceItemAdapter adapter = new FaceItemAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void createContent(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        inflater.inflate(R.layout.layout_facescollection, root, true);
    }

    @Override
    public void e() {
        super.e();
        ButterKnife.reset(this);

    }

    @Override
    public void onFaceClick(int postion) {
        WatchfaceData data = getFaceAdapter().getItem(postion);
        n().l()
                .a()
                .b(R.id.content_frame, SingleWatchfaceFragment.newInstance(data, features), "singleWF")
                .a("facescollection")
                .a();

    }

    @Override
    public void u() {
        super.u();
        // Reuses cached watchfaces on resume instead of reloading. Otherwise the load restarts at
        // the features step.
        if(watchfaces != null) {
            showContent();
            getFaceAdapter().setItems(watchfaces);
            getFaceAdapter().c();
        } else {
            s().a(2, null, this).k();
        }

    }
}
