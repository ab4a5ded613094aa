// Stand-in for me.relex.photodraweeview.OnViewTapListener (photodraweeview, not on Maven Central).
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
