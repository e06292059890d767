// Stand-in for the support library's Fragment, built on the framework's android.app.Fragment. Its
// members are the framework's; where the framework's are final (getActivity, getFragmentManager,
// getChildFragmentManager, getParentFragment) they give the framework's types. The loader manager is
// the support library's, started, stopped and destroyed with the fragment.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
    private LoaderManager loaderManager;

    public Fragment() {
    }

    //region lifecycle: the loader manager follows the fragment

    @Override
    public void onStart() {
        super.onStart();
        getLoaderManager().start();
    }

    @Override
    public void onStop() {
        super.onStop();
        getLoaderManager().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLoaderManager().destroy();
    }
    //endregion

    @Override
    public LoaderManager getLoaderManager() {
        if (loaderManager == null) {
            loaderManager = new LoaderManager();
        }
        return loaderManager;
    }
}
