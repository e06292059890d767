package com.quavonex.microwearapps;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.quavonex.ads.AdManager;
import com.quavonex.ads.AdPresenter;
import com.quavonex.microwearapps.dagger.ActivityModule;
import com.quavonex.microwearapps.fragments.MainFragment;
import com.quavonex.microwearapps.illusion.R;

import javax.inject.Inject;

/**
 * Hosts the main fragment, runs the license check and shows an ad when ads are enabled.
 */
public class MainActivity extends android.support.v7.app.ActionBarActivity {
    //region fields
    Toolbar toolbar;
    FrameLayout contentFrame;
    //endregion

    //region protected methods

    /**
     * Worker method to check the applications license.
     */
    final void checkLicense() {
        // The callback gets this activity so it can show the unlicensed dialog once the result
        // arrives.
        licenseChecker.a(new LicenseResultCallback(this));
    }

    private void showAdsIfEnabled() {
        // Ads are shown only when the shared AdManager reports that they are enabled.
        if (AdManager.getInstance().isEnabled()) {
            AdPresenter.show(this, AdManager.getInstance().getAd());
        }
    }

    /**
     * Generates a nice popup for the user
     *
     * @param errorCode 1 offers a retry, any other code offers to buy
     */
    protected void showUnlicensedDialog(int errorCode) {
        // Finished checking the licence, show the results
        boolean bRetry = errorCode == 1;

        // Make a dialog to show the user
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.unlicensed_dialog_title)
                .setMessage(bRetry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
                .setPositiveButton(bRetry ? R.string.retry_button : R.string.buy_button, null)
                .setNegativeButton(R.string.quit_button, new QuitButtonListener(this))
                .show();

        // Override the buy/retry button to avoid dismissing the dialog
        (alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)).setOnClickListener(new RetryBuyButtonListener(this, bRetry, alertDialog));
    }
    //endregion

    //region overrides/implements

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.mainactivity);

        // Injection has to happen before activityModule and licenseChecker are used further down
        // in onCreate.
        MyApplication.get(this).inject(this);

        ButterKnife.inject(this);

        // The toolbar field is only set once the views are bound, so this step has to come after
        // that binding.
        activityModule.setToolbar(toolbar);
        setSupportActionBar(toolbar);
        // A null title hides the default activity title in the toolbar.
        getSupportActionBar().setTitle(null);
        Fragment fragment = new MainFragment();
        // After a recreation, the fragment manager may still hold the fragment under this tag.
        // That instance is reused, and it is removed first when isAdded() is true, so the add below
        // does not attach it twice.
        if (getSupportFragmentManager().findFragmentByTag("mainfragment") != null) {
            fragment = getSupportFragmentManager().findFragmentByTag("mainfragment");
            if (fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
        // The tag must stay "mainfragment" so the lookup above can find it after the activity is
        // recreated.
        getSupportFragmentManager().beginTransaction().add(contentFrame.getId(), fragment, "mainfragment").commit();
        checkLicense();
        showAdsIfEnabled();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the license checker together with the activity, so its callback does not
        // outlive it.
        licenseChecker.a();
    }
    //endregion

    @Inject
    ActivityModule activityModule;
    @Inject
    com.google.android.a.a.i licenseChecker;
}
