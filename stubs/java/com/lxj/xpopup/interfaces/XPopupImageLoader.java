// Stand-in for com.lxj.xpopup.interfaces.XPopupImageLoader (XPopup 2.x, not served).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** The image as a local file, or null; called off the main thread. */
    File getImageFile(Context context, Object uri);
}
