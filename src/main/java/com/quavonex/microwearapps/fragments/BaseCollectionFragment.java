/*
 * Base for fragments that switch between three states in one layout: a progress spinner, an error
 * panel with retry, and a content frame that subclasses fill through createContent. Views are
 * bound in onViewCreated. After that, the show and hide helpers fade the panels with view property
 * animations whose start or end actions flip visibility, so a panel turns GONE only after it has
 * faded out. Durations come from the platform short animation time. showError and showErrorDetails
 * post to the main looper, so they can be called from any thread.
 */
package com.quavonex.microwearapps.fragments;

import butterknife.ButterKnife;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavonex.microwearapps.illusion.R;

public abstract class BaseCollectionFragment extends Fragment  {
    /**
     * Bound by the view injector in onViewCreated and nulled in onDestroyView; the helpers below
     * assume these fields are set.
     */
    LinearLayout progressContainer;
    LinearLayout errorContainer;
    TextView errorTextView;
    TextView errorHelpText;
    View btnRetry;
    FrameLayout contentFrame;
    ProgressBar progressBar;

    Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            contentFrame.setVisibility(View.GONE);
        }
    };

    /**
     * End action of hideProgress: the container leaves the layout only after its fade-out
     * finishes, so it takes no space while transparent.
     */
    private Runnable hideProgressRunnable = new Runnable() {
        @Override
        public void run() {
            progressContainer.setVisibility(View.GONE);
        }
    };

    Runnable showProgressRunnable = new Runnable() {
        @Override
        public void run() {
            progressContainer.setAlpha(0f);
            progressContainer.setVisibility(View.VISIBLE);
            progressContainer.animate()
                .setStartDelay(0)
                .setDuration(animTime)
                .alpha(1f)
                .start();
        }
    };

    private Runnable hideErrorRunnable = new Runnable() {
        @Override
        public void run() {
            errorContainer.setVisibility(View.GONE);
        }
    };

    private Runnable showContentRunnable = new Runnable() {
        @Override
        public void run() {
            contentFrame.setVisibility(View.VISIBLE);
        }
    };

    private Runnable hideContentRunnable = new Runnable() {
        @Override
        public void run() {
            contentFrame.setVisibility(View.GONE);
        }
    };

    /**
     * Fades from the current alpha to 0 over animTime, then hideProgressRunnable sets GONE. Alpha
     * stays at 0 afterwards, so any code that shows the container again must reset its alpha.
     */
    protected void hideProgress() {
        progressContainer.animate()
                .setStartDelay(0)
                .setDuration(animTime)
                .alpha(0f)
                .withEndAction(hideProgressRunnable)
                .start();
    }

    protected void hideError() {
        errorContainer.animate()
                .setStartDelay(0)
                .setDuration(animTime)
                .alpha(0f)
                .withEndAction(hideErrorRunnable)
                .start();

    }

    /**
     * Leaves contentFrame at alpha 0 and GONE; showContent later brings back both its visibility
     * and its alpha.
     */
    protected void hideContent() {
        contentFrame.animate()
                .setStartDelay(0)
                .setDuration(animTime)
                .alpha(0f)
                .withEndAction(hideContentRunnable)
                .start();
    }

    /**
     * Content waits animTime before its fade starts, giving progress and error time to fade out
     * first. The fade itself lasts contentFadeTime.
     */
    protected void showContent() {

        hideProgress();
        hideError();
        // withStartAction makes the frame VISIBLE only when the delayed fade begins, so it does
        // not reappear while the other panels are still fading. For example, with animTime 200 ms,
        // progress and error fade during 0–200 ms and content fades in from 200 to 400 ms.
        contentFrame.animate()
                .setStartDelay(animTime)
                .setDuration(contentFadeTime)
                .withStartAction(showContentRunnable)
                .alpha(1f)
                .start();
    }
    /**
     * Both stay 0 until onViewCreated reads them, so an animation started before that would run
     * instantly.
     */
    protected int animTime;
    protected int contentFadeTime;

    /**
     * Final so every subclass gets the base layout; subclasses add their own views through
     * createContent, which receives the content frame as its parent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.basefragmentlayout, container, false);
        ViewGroup contentParent = rootView.findViewById(R.id.content_frame);
        // createContent runs before the view injector, so views a subclass inflates into this
        // parent are already in the tree when its fields are bound in onViewCreated.
        createContent(inflater, contentParent, savedInstanceState);

        return rootView;
    }

    /**
     * Goes through showError with null details; showError shows the error panel without changing
     * its texts or the retry button.
     */
    protected void showDefaultError() {
        showError(null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    protected abstract void createContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before the spinner tint below and before subclasses use their
        // views, which is why FacesCollectionFragment calls super.onViewCreated first.
        ButterKnife.inject(this, view);
        // animTime and contentFadeTime hold the same value, so the content fade matches the others.
        animTime = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        contentFadeTime = view.getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Tints the indeterminate spinner drawable with progressColor; SRC_IN keeps the drawable's
        // shape and alpha but replaces its colour.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.progressColor), PorterDuff.Mode.SRC_IN));

    }

    protected void showError(final String details) {
        // Posting to the main looper means the panel changes run later on the UI thread, whichever
        // thread made the call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                hideContent();
                errorContainer.setVisibility(View.VISIBLE);
                // Alpha is reset to 0 because hideError leaves the panel at 0, and the fade-in
                // needs a known starting point.
                errorContainer.setAlpha(0f);
                errorContainer.animate()
                        .setDuration(animTime)
                        .alpha(1f)
                        .start();
            }
        });
    }

    /**
     * Runs the same panel sequence as showError, then fills in the message and the optional
     * details.
     */
    protected void showErrorDetails(final String message, final String details, final int loaderId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                hideContent();
                errorContainer.setVisibility(View.VISIBLE);
                errorContainer.setAlpha(0f);
                errorContainer.animate()
                        .setDuration(animTime)
                        .alpha(1f)
                        .start();
                errorTextView.setText(message);
                // Null details hide the help text entirely instead of leaving an empty line; a
                // non-null value is made visible and set.
                errorHelpText.setVisibility((details == null ? View.GONE : View.VISIBLE));
                if(details != null) {
                    errorHelpText.setText(details);
                }
                // Within this class, the retry button is made visible only on this path.
                btnRetry.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so a fragment instance kept across view recreation does
        // not hold on to the old views.
        ButterKnife.reset(this);
    }
}
