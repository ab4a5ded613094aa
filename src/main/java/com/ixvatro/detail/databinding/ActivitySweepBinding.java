/*
 * Wraps the activity_sweep layout, exposing its light Button, ScannerView and tv_close TextView as
 * fields. Inflation feeds the root into bind, which resolves the three views in order. It builds
 * the binding only when each one exists, so the fields are never null.
 */
package com.ixvatro.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvatro.commonview.widget.zxing.ScannerView;
import com.ixvatro.detail.R;

public final class ActivitySweepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button light;

  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final TextView tvClose;

  private ActivitySweepBinding(@NonNull RelativeLayout rootView, @NonNull Button light,
      @NonNull ScannerView scannerView, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.light = light;
    this.scannerView = scannerView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySweepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout parameters from the XML are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySweepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sweep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere. The lookup order light, scannerView, tv_close decides
   * which ID is reported when several are missing; for example, if both scannerView and tv_close
   * are absent, only scannerView is named.
   */
  @NonNull
  public static ActivitySweepBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.light;
      Button light = rootView.findViewById(id);
      if (light == null) {
        break missingId;
      }

      id = R.id.scannerView;
      ScannerView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivitySweepBinding((RelativeLayout) rootView, light, scannerView, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
