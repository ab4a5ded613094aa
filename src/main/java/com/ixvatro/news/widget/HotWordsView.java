/*
 * Vertical panel that shows a list of words as tappable chips, with a header inflated from a
 * layout above a TagFlowLayout whose adapter draws each word as a styled TextView. setData swaps
 * the word list into the field and the adapter and shows the panel, or hides it when the list is
 * empty. A tap looks the word up by position in the same list, stores it in mSelectHotWord and
 * passes position and word to the registered OnClickHotWordView. The adapter never marks a tag as
 * selected.
 */
package com.ixvatro.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonview.widget.flow_layout.FlowLayout;
import com.ixvatro.commonview.widget.flow_layout.TagAdapter;
import com.ixvatro.commonview.widget.flow_layout.TagFlowLayout;
import com.ixvatro.news.R;

import java.util.ArrayList;
import java.util.Set;

public class HotWordsView extends LinearLayout {

    private Context mContext;
    private String mSelectHotWord;
    /**
     * Backing list for both the adapter and click lookups. It starts empty and setData replaces it
     * by reference, so a chip's position indexes this list.
     */
    private ArrayList<String> mHotWords;
    private TagAdapter<String> mTagAdapter;
    private TagFlowLayout mFlowLayout;
    private boolean mAutoNotifyData = true;

    public HotWordsView(Context context) {
        super(context);
        initView(context, null);
    }

    public HotWordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HotWordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public HotWordsView(Context context, boolean autoNotifyData) {
        super(context);
        mAutoNotifyData = autoNotifyData;
        initView(context, null);
    }

    /**
     * Every constructor calls this once. The header is added before the flow layout, so in the
     * vertical layout it stays on top.
     */
    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        mHotWords = new ArrayList<>();

        setOrientation(LinearLayout.VERTICAL);
        // Inflated with no parent, so the header root's XML layout params are not applied. The
        // explicit params below give it full width and its margins.
        View view = LayoutInflater.from( context ).inflate( R.layout.item_history_header, null, false );
        LayoutParams mLayoutParams = new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT );
        mLayoutParams.setMargins( dip2px( 6 ), 0, dip2px( 15 ), dip2px( 5 ) );
        addView( view, mLayoutParams );

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);

        this.setBackgroundColor(Color.WHITE);

        mFlowLayout = new TagFlowLayout(mContext);
        mFlowLayout.setFocusable(false);
        mFlowLayout.setFocusableInTouchMode( false );

        // The adapter is built over the initial empty list. getView builds a fresh chip TextView
        // for a word each time it is called.
        mTagAdapter = new TagAdapter<String>(mHotWords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return getHotWordsStyle(s);
            }

            @Override
            public boolean setSelected(int position, String s) {
                return false;
            }

        };

        mFlowLayout.setAdapter(mTagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnNoDoubleTagClickListener() {
            @Override
            public boolean onNoDoubleClick(View view, int position, FlowLayout parent) {
                // Reads the current mHotWords, which setData keeps in step with the adapter, so
                // the position maps to the tapped word.
                mSelectHotWord = mHotWords.get(position);
                if (onClickHotWordView != null) {
                    onClickHotWordView.onClick(position,mSelectHotWord);
                }
                return true;

            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        int padding = dip2px(11);
        // Pads the whole panel 11dp on the left and right, around both the header and the chips.
        setPadding(padding, 0, padding, 0);
        addView(mFlowLayout);
    }

    private TextView getHotWordsStyle(String hotWord) {
        TextView tv = new TextView(mContext);
        MarginLayoutParams marginLayoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(dip2px( 5), dip2px( 5 ), dip2px( 5 ), dip2px( 5 ));
        tv.setLayoutParams(marginLayoutParams);
        tv.setPadding(dip2px( 13), dip2px(5), dip2px( 13), dip2px( 5 ) );
        tv.setText(hotWord);
        tv.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setSingleLine();
        tv.setEllipsize( TextUtils.TruncateAt.END );
        tv.setTextColor(Color.parseColor("#B0B0B0"));
        // Caps a chip's width so long words end in an ellipsis. If getIntScreenWidth gives 720 at
        // density 2, the cap is 720 − 60 = 660.
        tv.setMaxWidth(DeviceParameter.getIntScreenWidth( mContext )- dip2px( 30 ));
        tv.setBackgroundResource(R.drawable.item_search_hotword);
        return tv;

    }

    //dp转px
    private int dip2px(float dpValue) {
        if (mContext != null) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncation rounds to the nearest pixel. For example, 5dp at
            // density 1.5 is 7.5 + 0.5 = 8.
            return (int) (dpValue * scale + 0.5f);
        } else
            return 0;
    }

    /**
     * 刷新数据
     */
    public void setData(ArrayList<String> hotWords) {
        // A null or empty list hides the whole view and leaves the adapter's old data in place;
        // a non-empty list makes the view visible again.
        if (CheckUtils.isNoEmptyList(hotWords)) {
            MLog.s( "showHistory2=" + hotWords.toString());
            // Keeps the caller's list itself, not a copy, so click lookups read whatever that list
            // holds at tap time.
            mHotWords = hotWords;
            mTagAdapter.setData(mHotWords);
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }

    }

    /**
     * Null is accepted; a tap then only updates mSelectHotWord.
     */
    public void setOnClickHotWordView(OnClickHotWordView onClickHotWordView) {
        this.onClickHotWordView = onClickHotWordView;
    }

    private OnClickHotWordView onClickHotWordView;

    public interface OnClickHotWordView {
        void onClick(int position,String hotWord);
    }


}
