/*
 * Remembers the URI last given to setPhotoUri so downloadImage can fetch that same picture through
 * the app's image loader and insert the file into the system media store. Whatever the outcome, a
 * toast is posted to the UI thread.
 */
package com.ixvatro.commonview.widget;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ixvatro.commonsdk.imgaEngine.ImageUtils;
import com.ixvatro.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.ixvatro.commonsdk.utils.MainHandler;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonview.R;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Full-screen photo that can save the shown image to the device's pictures.
 */
public class PDZoomView extends PhotoDraweeView {
    /**
     * Null until setPhotoUri is called; a download before that only shows the failure toast.
     */
    private Uri photoUri;

    public PDZoomView(Context context) {
        super(context);
    }

    public PDZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPhotoUri(Uri uri) {
        photoUri = uri;
        super.setPhotoUri(uri);
    }

    /**
     * Downloads the shown image through the app's image loader and adds the file to the media
     * store; a toast tells the result.
     */
    public void downloadImage() {
        // The application context is used so the callback, which can arrive after the view is
        // gone, keeps no activity alive.
        final Context context = getContext().getApplicationContext();
        if (photoUri == null) {
            ToastUtils.showShort(context, R.string.comv_save_image_fail);
            return;
        }
        // The URI's string form becomes the loader's url.
        CommonImageConfigImpl config = CommonImageConfigImpl.builder().url(photoUri.toString()).build();
        ImageUtils.downloadImage(getContext(), config, new ImageUtils.FileCallBack() {
            @Override
            public void call(String path) {
                boolean saved = false;
                // A null or empty path counts as a failed download.
                if (!TextUtils.isEmpty(path)) {
                    try {
                        // insertImage returns null on failure, and any exception is caught and
                        // also counted as failure. The title is the path's last segment, so a file
                        // ending in "abc.jpg" is saved with the title "abc.jpg".
                        saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), path,
                                Uri.parse(path).getLastPathSegment(), null) != null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final boolean ok = saved;
                // The toast is posted to the UI thread whatever thread the callback runs on.
                MainHandler.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(context, ok ? R.string.comv_save_image_success : R.string.comv_save_image_fail);
                    }
                });
            }
        });
    }
}
