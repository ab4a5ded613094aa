/*
 * Bottom-sheet dialog that lists six share targets in a four-column grid. A pick on one of the
 * first five is forwarded to ShareManager; the last item copies the link instead. The owner sets
 * the content with setParams before showing. Each pick creates a ShareManager, passes it the
 * params and the shared callback, then dismisses the dialog. When a share succeeds and the content
 * has an article id, the callback reports an analytics event.
 */
package com.ixvatro.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.ixvatro.commonsdk.utils.ToastUtils;
import com.ixvatro.commonsdk.utils.recommend.RecommendAnalysisUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * Description: 完成自定义分享弹窗
 */

public class ShareDialog extends Dialog implements View.OnClickListener, ShareAdapter.OnItemClickListener {

    private Context mContext;
    private RecyclerView mShareList;
    private TextView mCancelBtn;
    /**
     * Set through setParams and read by onItemClick for every target, so it must be set before the
     * user taps an item.
     */
    private ShareParams params;

    public ShareDialog(Context context) {
        this(context, R.style.share_dialog);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected ShareDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);

        mShareList = findViewById(R.id.reyclerview);
        mCancelBtn = findViewById(R.id.close);
        // Four columns for six items gives two rows: four targets on the first row and two on the
        // second.
        mShareList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
        // The index order here defines the positions that onItemClick maps back to platforms, so
        // the two if-chains must change together.
        for (int i = 0; i < 6; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            int resId = 0;
            int textId = 0;
            if (i == 0) {
                resId = R.drawable.share_icon_wechat;
                textId = R.string.more_wechat;
            } else if (i == 1) {
                resId = R.drawable.share_icon_wechat_moments;
                textId = R.string.more_wechatmoments;
            } else if (i == 2) {
                resId = R.drawable.share_icon_weibo;
                textId = R.string.more_weibo;
            } else if (i == 3) {
                resId = R.drawable.share_icon_qq;
                textId = R.string.more_qq;
            } else if (i == 4) {
                resId = R.drawable.share_icon_qzone;
                textId = R.string.more_qzone;
            } else if (i == 5) {
                resId = R.drawable.share_icon_copy;
                textId = R.string.more_copy;
            }
            map.put("ItemImage", resId);
            map.put("ItemText", textId);
            lstImageItem.add(map);
        }
        ShareAdapter shareAdapter = new ShareAdapter(getContext(), lstImageItem);
        mShareList.setAdapter(shareAdapter);

        mCancelBtn.setOnClickListener(this);
        shareAdapter.setOnItemClickListener(this);

        // Full width and wrap-content height, applied through onWindowAttributesChanged and
        // combined with bottom gravity, make the dialog sit as a sheet along the bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Only the cancel button is registered with this listener, so a click here just closes the
     * dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Positions 0 to 4 map to the ShareManager platform keys in the same order as the items built
     * in onCreate, and position 5 puts the share URL on the clipboard. The dialog is dismissed
     * after every choice, while the share result arrives later through shareCallBack.
     */
    @Override
    public void onItemClick(View view, int position) {
        ShareManager manager = new ShareManager();
        if (position == 0) {
            //wechat
            manager.share(getContext(), ShareManager.PLATFORM_WECHAT, params, shareCallBack);
        } else if (position == 1) {
            //wechat_moments
            manager.share(getContext(), ShareManager.PLATFORM_WECHAT_MOMENTS, params, shareCallBack);
        } else if (position == 2) {
            //sina
            manager.share(getContext(), ShareManager.PLATFORM_SINA_WEIBO, params, shareCallBack);
        } else if (position == 3) {
            //qq
            manager.share(getContext(), ShareManager.PLATFORM_QQ, params, shareCallBack);
        } else if (position == 4) {
            //qzone
            manager.share(getContext(), ShareManager.PLATFORM_QZONE, params, shareCallBack);
        } else if (position == 5) {
            //复制链接
            ClipboardUtils.copyText(params.getUrl());
            ToastUtils.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
        }
        dismiss();

    }

    /**
     * Adds half of 50dp above and below each item. On a screen with density 2.0 that is 100px,
     * giving 50px at the top and 50px at the bottom.
     */
    private class Divider extends RecyclerView.ItemDecoration {
        private Context context;
        public Divider(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50,context.getResources().getDisplayMetrics());
            outRect.top = margin/2;
            outRect.bottom = margin/2;
        }
    }

    /**
     * Shared by every share started from this dialog. ShareManager has already shown a result
     * toast before any of these methods runs.
     */
    ShareCallBack shareCallBack = new ShareCallBack() {
        @Override
        public void onSuccess(String platform, IShare iShare) {
           // The share event is recorded only for content that carries an article id. It is sent
           // together with the value from getRecReuestId.
           if(!TextUtils.isEmpty(iShare.getArticleId())){
               //分享埋点
               RecommendAnalysisUtils.eventShare(mContext,iShare.getArticleId(),iShare.getRecReuestId());
           }

        }

        @Override
        public void onCancel(String platform, IShare iShare) {

        }

        @Override
        public void onError(String error, String platform, IShare iShare) {

        }
    };

    /**
     * Same as the one-argument constructor, so the dialog uses the share_dialog theme.
     */
    public static ShareDialog newInstance(Context context) {
        ShareDialog dialog = new ShareDialog(context);
        return dialog;
    }

    /**
     * Returns this so the call can be chained with show.
     */
    public ShareDialog setParams(ShareParams params) {
        this.params = params;
        return this;
    }


    /**
     * Ignores a second show while the dialog is visible, so callers need not check isShowing
     * first.
     */
    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        super.show();

    }
}
