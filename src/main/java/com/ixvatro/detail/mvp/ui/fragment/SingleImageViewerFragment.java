/*
 * Shows one zoomable image, loaded from the "img_url" argument, and reports taps to the host
 * context when that context implements SingleImageViewerCallback. onAttach captures the callback,
 * and initView binds the zoom view and its tap listener. initData then loads the image into that
 * view, so initData must run after initView.
 */
package com.ixvatro.detail.mvp.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixvatro.arms.di.component.AppComponent;
import com.ixvatro.commonsdk.imgaEngine.ImageParams;
import com.ixvatro.commonsdk.imgaEngine.Strategy.BitmapUtils;
import com.ixvatro.commonview.base.BaseViewFragment;
import com.ixvatro.commonview.widget.PDZoomView;
import com.ixvatro.detail.R;

import me.relex.photodraweeview.OnViewTapListener;

public class SingleImageViewerFragment extends BaseViewFragment {
    private PDZoomView imageView;

    public interface SingleImageViewerCallback
    {
        void onPictureClick ();
    }

    /**
     * Stays null when the host does not implement the interface; taps are then ignored.
     */
    private SingleImageViewerCallback callback;

    @Override
    public void initView(View mRootView)
    {
        imageView = (PDZoomView) mRootView.findViewById(R.id.img);
        imageView.setOnViewTapListener(new OnViewTapListener()
        {
            @Override
            public void onViewTap(View view, float x, float y)
            {
                if (callback != null)
                    callback.onPictureClick();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Requires the fragment to have an arguments bundle. A missing or empty "img_url" leaves
        // the view without an image.
        String imgUrl = getArguments().getString("img_url");

        if (TextUtils.isEmpty(imgUrl) == false)
        {
            // The same BitmapUtils maximum is passed as both width and height, so ImageParams
            // builds the request URL within that square bound.
            String url = ImageParams.getImageUrl(imgUrl, BitmapUtils.getBitmapMaxSize(), BitmapUtils.getBitmapMaxSize());
            imageView.setPhotoUri(Uri.parse(url));
        }
    }

    @Override
    public void setData(Object data)
    {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves the callback unset rather than failing, so the fragment can be
        // embedded anywhere.
        if (context instanceof SingleImageViewerCallback)
            this.callback = (SingleImageViewerCallback) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_single_image_viewer;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent)
    {

    }

    /**
     * Returns null until initView has run.
     */
    public PDZoomView getImageView() {
        return imageView;
    }
}
