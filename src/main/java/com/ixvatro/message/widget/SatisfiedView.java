/*
 * Builds a satisfaction rating row in code: a description label, a horizontal list of numbered
 * items and a trailing tip label, placed side by side in a RelativeLayout. XML attributes choose
 * the item count, the label text and a display-only mode. In the interactive mode, tapping an item
 * selects it and every item before it, updates the tip text from setRightTip and reports the
 * position to ClickPositionListener. In display-only mode, calculateResult computes a weighted
 * score that sets the label wording and draws each item as an empty, half or full icon.
 */
package com.ixvatro.message.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.arms.utils.MLog;
import com.ixvatro.message.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：满意度评价
 */
public class SatisfiedView extends RelativeLayout {

    private TextView leftDes;
    private Context context;
    private int count;
    private String description;
    private MyAdapter adapter;
    private boolean onlyShow;
    private ClickPositionListener listener;
    private TextView rightTip;

    public SatisfiedView(Context context) {
        // Passing null attrs makes initAttr return early, so count stays 0 and the list has no
        // items.
        this(context, null);
    }

    public SatisfiedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SatisfiedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initAttr must run before init, because init reads count, description and onlyShow when
        // it builds the children.
        initAttr(attrs);
        init();
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs == null)
            return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SatisfiedView);
        onlyShow = a.getBoolean(R.styleable.SatisfiedView_only_display, false);
        // Defaults to 5 items when the attribute is absent.
        count = a.getInt(R.styleable.SatisfiedView_count, 5);
        description = a.getString(R.styleable.SatisfiedView_description);
        a.recycle();
    }


    private void init() {
        int eightDis = DeviceParameter.dip2px(context, 8);
        leftDes = new TextView(context);
        // The ids 1, 2 and 3 are what the RIGHT_OF rules below refer to, chaining label, list and
        // tip from left to right.
        leftDes.setId(1);
        LayoutParams tvParams = new LayoutParams(DeviceParameter.dip2px(context, 70), DeviceParameter.dip2px(context, 26));
        tvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvParams.rightMargin = eightDis;
        leftDes.setLayoutParams(tvParams);
        leftDes.setText(description);
        leftDes.setGravity(Gravity.CENTER_VERTICAL);
        leftDes.setTextSize(15);
        leftDes.setTextColor(Color.parseColor("#333333"));

        RecyclerView tipList = new RecyclerView(context);
        tipList.setId(2);
        LayoutParams rcParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rcParams.addRule(RelativeLayout.RIGHT_OF, 1);
        rcParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tipList.setLayoutParams(rcParams);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        tipList.setLayoutManager(manager);
        // Adds 8dp of space to the right of each item.
        tipList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, eightDis, 0);
            }
        });
        List<String> data = new ArrayList<>();
        // Item labels run from "1" to count, so the default gives "1" through "5".
        for (int i = 0; i < count; i++) {
            data.add((i + 1) + "");
        }
        adapter = new MyAdapter(data);
        tipList.setAdapter(adapter);


        rightTip = new TextView(context);
        rightTip.setId(3);
        LayoutParams rightTipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTipParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightTipParams.addRule(RelativeLayout.RIGHT_OF, 2);
        rightTip.setLayoutParams(rightTipParams);
        rightTip.setText("满意");
        rightTip.setTextSize(15);
        rightTip.setTextColor(Color.parseColor("#333333"));
        tipList.setFocusable(false);
        tipList.setFocusableInTouchMode(false);

        addView(leftDes);
        addView(tipList);
        addView(rightTip);
        // The tip label is hidden in display-only mode.
        if (onlyShow) {
            rightTip.setVisibility(GONE);
        }

    }

    public void setClickPositionListener(ClickPositionListener listener) {
        this.listener = listener;
    }

    public interface ClickPositionListener {

        void clickPosition(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds one fixed-size TextView per label. clickPosition marks the last selected index in
     * interactive mode, and showValue is the score drawn in display-only mode.
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private List<String> dataList;
        private int clickPosition;
        private double showValue;
        private String[] rightTips;

        public MyAdapter(List<String> dataList) {
            this.dataList = dataList;
            // Both start at the end, so every item shows as selected before any click or score.
            clickPosition = dataList.size() - 1;
            showValue = dataList.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(context);
            int max = DeviceParameter.dip2px(context, 30);
            tv.setLayoutParams(new LayoutParams(max, max));
            tv.setGravity(Gravity.CENTER);
            return new MyViewHolder(tv);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            TextView tv = (TextView) holder.itemView;
            if (onlyShow) {
                //有满意程度的分值
                Drawable ic_evaluate_zero = context.getResources().getDrawable(R.drawable.ic_evaluate_zero);
                Drawable ic_evaluate_half = context.getResources().getDrawable(R.drawable.ic_evaluate_half);
                Drawable ic_evaluate_full = context.getResources().getDrawable(R.drawable.ic_evaluate_full);

                // Icons are chosen by comparing the zero-based position with the score. With
                // showValue 3.6, positions 0 to 2 are full (gap of at least 1), position 3 is half
                // (gap 0.6) and position 4 is empty. A position exactly equal to the score keeps
                // the empty icon.
                tv.setBackground(ic_evaluate_zero);
                if (position > showValue) {
                    tv.setBackground(ic_evaluate_zero);
                } else if (position < showValue) {
                    if (showValue - position < 1) {
                        tv.setBackground(ic_evaluate_half);
                    } else {
                        tv.setBackground(ic_evaluate_full);
                    }
                }
            } else {
                //普通选项，默认选中最后一个
                tv.setText(dataList.get(position));
                // Items after the selected one are greyed out; the selected item and all items
                // before it are highlighted.
                if (position > clickPosition) {
                    tv.setTextColor(Color.parseColor("#c0c0c0"));
                    tv.setBackground(context.getResources().getDrawable(R.drawable.msglib_bg_virtual_rectangle));
                } else {
                    tv.setTextColor(Color.parseColor("#ff6400"));
                    tv.setBackground(context.getResources().getDrawable(R.drawable.msglib_bg_satisfied_rectangle));
                }
                // The tip is refreshed on each bind, so it follows clickPosition after any rebind.
                setTip(clickPosition);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bound position is captured on each bind. notifyDataSetChanged then
                        // rebinds all items, so the highlight range follows the new selection.
                        clickPosition = position;
                        setTip(position);
                        if (listener != null) {
                            listener.clickPosition(position);
                        }
                        notifyDataSetChanged();

                    }
                });
            }

        }

        /**
         * 根据点击位置设置
         *
         * @param position
         */
        private void setTip(int position) {
            // Tips are indexed by item position; a null or too short array leaves the tip text
            // unchanged.
            if (rightTips != null && rightTips.length > position)
                rightTip.setText(rightTips[position]);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public void setData(List<String> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        public void setRightTip(String[] rightTips) {
            this.rightTips = rightTips;
            notifyDataSetChanged();
        }

        /**
         * Maps the score to a label: at most 1, then up to 2, up to 3 and up to 4. Anything above
         * 4, such as 4.1, gives the top wording.
         */
        public void setValue(double showValue) {
            this.showValue = showValue;
            if (leftDes != null) {
                if (showValue <= 1) {
                    leftDes.setText("很不满意");
                } else if (1 < showValue && showValue <= 2) {
                    leftDes.setText("不满意");
                } else if (2 < showValue && showValue <= 3) {
                    leftDes.setText("基本满意");
                } else if (3 < showValue && showValue <= 4) {
                    leftDes.setText("满意");
                } else {
                    leftDes.setText("很满意");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 计算结果：按 40% / 30% / 30% 加权
     *
     * @param serviceScore
     * @param workScore
     * @param effectScore
     * @return 加权后的分值
     */
    public double calculateResult(int serviceScore, int workScore, int effectScore) {
        // The weights sum to 1, so scores of 5, 4 and 3 give 2.0 + 1.2 + 0.9 = 4.1, which stays on
        // the input scale.
        double result = 0.4 * serviceScore + 0.3 * workScore + 0.3 * effectScore;
        MLog.i("SatisfiedView", "calculateResult: " + result);
        if (adapter != null)
            adapter.setValue(result);
        return result;
    }

    /**
     * Forwards the tips to the adapter, which rebinds so that the tip for the current selection
     * appears.
     */
    public void setRightTip(String[] tips) {
        if (adapter != null) {
            adapter.setRightTip(tips);
        }
    }
}
