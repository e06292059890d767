// Stand-in for the support library's Fragment, built on the framework's android.app.Fragment. The
// framework calls the real callback names; each hands on to the obfuscated callback that the
// project overrides, so fragments written with either name set work.
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    private LoaderManager loaderManager;

    public Fragment() {
    }

    //region lifecycle: real names hand on to the obfuscated ones

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    /** onAttach */
    public void a(Activity activity) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView: no view unless a subclass makes one. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        s().start();
        c();
    }

    /** onStart */
    public void c() {
    }

    @Override
    public void onResume() {
        super.onResume();
        u();
    }

    /** onResume */
    public void u() {
    }

    @Override
    public void onPause() {
        super.onPause();
        v();
    }

    /** onPause */
    public void v() {
    }

    @Override
    public void onStop() {
        super.onStop();
        d();
        s().stop();
    }

    /** onStop */
    public void d() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        e();
    }

    /** onDestroyView */
    public void e() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        s().destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    /** onOptionsItemSelected: not handled unless a subclass handles it. */
    public boolean a(MenuItem item) {
        return false;
    }
    //endregion

    //region obfuscated accessors

    /** setRetainInstance */
    public void e(boolean retain) {
        setRetainInstance(retain);
    }

    /** setHasOptionsMenu */
    public void f(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** setArguments */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** getArguments */
    public Bundle g() {
        return getArguments();
    }

    /** getActivity */
    public Activity j() {
        return getActivity();
    }

    /** getResources */
    public Resources k() {
        return getResources();
    }

    /** getFragmentManager */
    public FragmentManager l() {
        android.app.FragmentManager manager = getFragmentManager();
        return manager == null ? null : new FragmentManager(manager);
    }

    /** getChildFragmentManager */
    public FragmentManager m() {
        return new FragmentManager(getChildFragmentManager());
    }

    /** getParentFragment */
    public Fragment n() {
        return (Fragment) getParentFragment();
    }

    /** isAdded */
    public boolean o() {
        return isAdded();
    }

    /** getLoaderManager */
    public LoaderManager s() {
        if (loaderManager == null) {
            loaderManager = new LoaderManager();
        }
        return loaderManager;
    }

    /** getString */
    public String a(int resId) {
        return getString(resId);
    }

    /** getString with format arguments */
    public String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
    //endregion
}
