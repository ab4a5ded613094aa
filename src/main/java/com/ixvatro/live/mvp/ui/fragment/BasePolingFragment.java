/*
 * Gives subclasses a repeating main-thread poll. The runnable calls fetchData, then re-posts
 * itself after getPolingTime milliseconds until stopPolling removes it.
 */
package com.ixvatro.live.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvatro.commonview.base.BaseViewFragment;

public abstract class BasePolingFragment extends BaseViewFragment {
    private Handler handler;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            fetchData();
            handler.postDelayed(this, getPolingTime());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The handler exists only after onCreateView, so the polling methods must not be called
        // earlier; this is why onDestroy checks for null.
        handler = new Handler(Looper.getMainLooper());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract void fetchData();

    public abstract long getPolingTime();

    public void startPolling() {
        // Removing before posting keeps at most one run queued.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    public void startDelayPolling() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, getPolingTime());
    }

    public void stopPolling() {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
