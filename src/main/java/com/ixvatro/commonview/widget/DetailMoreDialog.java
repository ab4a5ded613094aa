package com.ixvatro.commonview.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvatro.commonview.R;
import com.ixvatro.share.ShareDialog;

/**
 * The "more" sheet of a detail page: the share grid of ShareDialog plus a row of page actions
 * (refresh, font size, collect). Type 2 marks a link page, which has no font size. The collect
 * icon's selected state is the collected flag passed to onClickCollect; whoever completes the
 * collect call updates it through the view it is given.
 */
public class DetailMoreDialog extends ShareDialog {
    public static final int TYPE_LINK = 2;

    private int type;
    private String articleId;
    private OnDetailDialogListener listener;

    public DetailMoreDialog(Context context) {
        super(context);
    }

    public void setType(int type, String articleId) {
        this.type = type;
        this.articleId = articleId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setOnDetailDialogListener(OnDetailDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View close = findViewById(R.id.close);
        ViewGroup root = (ViewGroup) close.getParent();
        View actions = LayoutInflater.from(getContext()).inflate(R.layout.comv_dialog_detail_more, root, false);
        root.addView(actions, root.indexOfChild(close));
        final View collect = actions.findViewById(R.id.comv_more_collect);
        View fontSize = actions.findViewById(R.id.comv_more_font_size);
        fontSize.setVisibility(type == TYPE_LINK ? View.GONE : View.VISIBLE);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener == null) {
                    return;
                }
                int id = v.getId();
                if (id == R.id.comv_more_refresh) {
                    listener.onClickRefresh();
                } else if (id == R.id.comv_more_font_size) {
                    listener.onClickFontSize();
                } else if (id == R.id.comv_more_collect) {
                    listener.onClickCollect(collect.isSelected(), collect);
                }
            }
        };
        actions.findViewById(R.id.comv_more_refresh).setOnClickListener(click);
        fontSize.setOnClickListener(click);
        collect.setOnClickListener(click);
    }

    public interface OnDetailDialogListener {
        void onClickRefresh();

        void onClickDownload();

        void onClickCollect(boolean isCollected, View collectIv);

        void onClickFontSize();
    }
}
