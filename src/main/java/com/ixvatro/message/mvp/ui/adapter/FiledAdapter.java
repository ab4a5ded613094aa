/*
 * Lays out a list of MsgFieldContent items three to a row and lets the user pick one while
 * selection is enabled. When the picked item has sub-domains, they open beneath its row with an
 * animation. Row p shows list items 3p, 3p+1 and 3p+2. A single SubFiledAdapter serves every row
 * and is made visible in the row of the chosen item. A click toggles selectedId and selectFiled,
 * reports the choice to OnSelectFiledListener, rebinds all rows, then runs doAnim. doAnim pads the
 * first child of scrollView, so setScrollView must be called before any click.
 */
package com.ixvatro.message.mvp.ui.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.arms.utils.MLog;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.ScrollUtils;
import com.ixvatro.message.R;
import com.ixvatro.message.bean.MsgFieldContent;
import com.ixvatro.message.widget.FullyGridLayoutManager;
import com.ixvatro.message.widget.SubFiledTriangle;

import java.util.List;

public class FiledAdapter extends RecyclerView.Adapter<FiledAdapter.MyViewHolder> {
    private Context context;
    private List<MsgFieldContent> dataList;
    /**
     * Domain id of the chosen item, or -1 when nothing is chosen. Every bind compares it against
     * each cell's getDomainId. setData and a second click on the chosen cell reset it.
     */
    private int selectedId = -1;
    private OnSelectFiledListener listener;
    /**
     * The chosen item itself, kept in step with selectedId by setData and the click handlers.
     * getTopField returns it, and null means no choice.
     */
    private MsgFieldContent selectFiled;
    /**
     * One instance shared by all rows. Each bind attaches it to that row's sub list, and the row
     * holding the chosen item fills it with that item's sub-domains. Its own selection is what
     * getSubField returns.
     */
    private SubFiledAdapter subFiledAdapter;
    /**
     * Gates interaction. When false, every cell is drawn in the muted style and clicks do nothing.
     * When true, the chosen cell is highlighted and clicks change the choice.
     */
    private boolean isSelected;
    /**
     * Container whose first child gets temporary bottom padding during doAnim. It is set only
     * through setScrollView.
     */
    FrameLayout scrollView;

    public FiledAdapter(Context context, OnSelectFiledListener listener) {
        this.context = context;
        this.listener = listener;
        subFiledAdapter = new SubFiledAdapter(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.want_item_step_two_filed, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 1 2 3
     * 4 5 6
     * 7 8 9
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Returns before touching any view when the list is null or empty, the same condition
        // under which getItemCount reports 0 rows.
        if (CheckUtils.isEmptyList(dataList)) return;
        int size = dataList.size();
        // Each row position maps to three consecutive list indices. For position 2 these are 6, 7
        // and 8.
        int first = position * 3;
        int second = position * 3 + 1;
        int third = position * 3 + 2;
        // A LayoutManager can serve only one RecyclerView, so each bind builds a new three-column
        // one rather than sharing one.
        FullyGridLayoutManager subGridLayoutManager = new FullyGridLayoutManager(context, 3, FullyGridLayoutManager.VERTICAL, false);
        holder.subFiledRc.setLayoutManager(subGridLayoutManager);
        // The shared sub adapter is attached to this row's list. The list becomes visible only in
        // the branch where this row holds the chosen item and that item has sub-domains.
        holder.subFiledRc.setAdapter(subFiledAdapter);
        // Hidden by default so a recycled row that no longer holds the chosen item shows no sub
        // list.
        holder.subFiledRc.setVisibility(View.GONE);
        // Removing the observer from this holder's previous bind keeps the shared adapter from
        // gathering one more observer on every bind.
        if (holder.subObserver != null) {
            subFiledAdapter.unregisterAdapterDataObserver(holder.subObserver);
        }
        // The observer only logs the sub list's layout height each time the shared adapter reports
        // a change.
        holder.subObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                MLog.s("subFiledAdapter=" + holder.subFiledRc.getLayoutParams().height);
            }
        };
        subFiledAdapter.registerAdapterDataObserver(holder.subObserver);
        //第一个
        if (first < size) {
            holder.firstLayout.setVisibility(View.VISIBLE);
            MsgFieldContent firstContent = dataList.get(first);
            if (firstContent != null) {
                // Three styles. Chosen: white text, theme stroke, wrapping allowed, sub-domains
                // shown. Enabled but not chosen: dark text, plain stroke, single line. Disabled
                // when isSelected is false: light text, no stroke, single line.
                if (isSelected) {
                    if (selectedId == firstContent.getDomainId()) {
                        holder.firstTextView.setTextColor(Color.parseColor("#ffffff"));
                        holder.firstTextLayout.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_stroke_theme));
                        holder.firstTextView.setSingleLine(false);
                        if (CheckUtils.isNoEmptyList(firstContent.getSubDomains())) {
                            holder.firstSelectTriangle.setVisibility(View.VISIBLE);
                            holder.subFiledRc.setVisibility(View.VISIBLE);
                            // The chosen item's sub-domains go into the shared adapter that is
                            // bound to this row's list.
                            subFiledAdapter.setData(firstContent.getSubDomains(), null, holder.subFiledRc);
                        } else {
                            holder.subFiledRc.setVisibility(View.GONE);
                            holder.firstSelectTriangle.setVisibility(View.GONE);
                        }
                    } else {
                        holder.firstTextView.setTextColor(Color.parseColor("#333333"));
                        holder.firstTextLayout.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_stroke));
                        holder.firstTextView.setSingleLine(true);
                        holder.firstSelectTriangle.setVisibility(View.GONE);
                    }
                } else {
                    holder.firstTextView.setTextColor(Color.parseColor("#f5f5f5"));
                    holder.firstTextLayout.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_unstroke));
                    holder.firstTextView.setSingleLine(true);
                    holder.firstSelectTriangle.setVisibility(View.GONE);
                }
                holder.firstTextView.setText(firstContent.getDomainName());
                // Clicking the chosen item clears the choice to -1 and null, and clicking any
                // other item chooses it. The listener then receives the new choice, which may be
                // null. notifyDataSetChanged runs before doAnim so that rows are restyled first.
                // The animated sub list is the one from the holder captured at this bind.
                holder.firstTextLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isSelected) {
                            if (selectedId == firstContent.getDomainId()) {
                                selectedId = -1;
                                selectFiled = null;
                            } else {
                                selectedId = firstContent.getDomainId();
                                selectFiled = firstContent;
                            }
                            if (listener != null) {
                                listener.onSelectFiled(selectFiled);
                            }
                            notifyDataSetChanged();
                            //动画控制(默认)展开
                            doAnim(holder.subFiledRc);
                        }

                    }
                });
            }
            //第二个
            if (second < size) {
                // Same styling and click toggle as the first cell, applied to index 3p+1.
                holder.secondLayout.setVisibility(View.VISIBLE);
                MsgFieldContent secondContent = dataList.get(second);
                if (secondContent != null) {
                    if (isSelected) {
                        if (selectedId == secondContent.getDomainId()) {
                            holder.secondTextView.setTextColor(Color.parseColor("#ffffff"));
                            holder.secondTextLayout.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_stroke_theme));
                            holder.secondTextView.setSingleLine(false);
                            if (CheckUtils.isNoEmptyList(secondContent.getSubDomains())) {
                                holder.secondSelectTriangle.setVisibility(View.VISIBLE);
                                holder.subFiledRc.setVisibility(View.VISIBLE);
                                subFiledAdapter.setData(secondContent.getSubDomains(), null, holder.subFiledRc);
                            } else {
                                holder.subFiledRc.setVisibility(View.GONE);
                                holder.secondSelectTriangle.setVisibility(View.GONE);
                            }
                        } else {
                            holder.secondTextView.setTextColor(Color.parseColor("#333333"));
                            holder.secondTextLayout.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_stroke));
                            holder.secondTextView.setSingleLine(true);
                            holder.secondSelectTriangle.setVisibility(View.GONE);

                        }
                    } else {
                        holder.secondTextView.setTextColor(Color.parseColor("#f5f5f5"));
                        holder.secondTextLayout.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_unstroke));
                        holder.secondTextView.setSingleLine(true);
                        holder.secondSelectTriangle.setVisibility(View.GONE);

                    }
                    holder.secondTextView.setText(secondContent.getDomainName());
                    holder.secondTextLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isSelected) {
                                if (selectedId == secondContent.getDomainId()) {
                                    selectedId = -1;
                                    selectFiled = null;
                                } else {
                                    selectedId = secondContent.getDomainId();
                                    selectFiled = secondContent;
                                }
                                if (listener != null) {
                                    listener.onSelectFiled(selectFiled);
                                }
                                notifyDataSetChanged();
                                //动画控制(默认)展开
                                doAnim(holder.subFiledRc);
                            }

                        }
                    });
                }
                //第三个
                if (third < size) {
                    // Same styling and click toggle as the first cell, applied to index 3p+2.
                    holder.thirdLayout.setVisibility(View.VISIBLE);
                    MsgFieldContent thirdContent = dataList.get(third);
                    if (thirdContent != null) {
                        if (isSelected) {
                            if (selectedId == thirdContent.getDomainId()) {
                                holder.thirdTextView.setTextColor(Color.parseColor("#ffffff"));
                                holder.thirdTextLayout.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_stroke_theme));
                                holder.thirdTextView.setSingleLine(false);
                                if (CheckUtils.isNoEmptyList(thirdContent.getSubDomains())) {
                                    holder.thirdSelectTriangle.setVisibility(View.VISIBLE);
                                    holder.subFiledRc.setVisibility(View.VISIBLE);
                                    subFiledAdapter.setData(thirdContent.getSubDomains(), null, holder.subFiledRc);
                                } else {
                                    holder.subFiledRc.setVisibility(View.GONE);
                                    holder.thirdSelectTriangle.setVisibility(View.GONE);
                                }
                            } else {
                                holder.thirdTextView.setTextColor(Color.parseColor("#333333"));
                                holder.thirdTextLayout.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_stroke));
                                holder.thirdTextView.setSingleLine(true);
                                holder.thirdSelectTriangle.setVisibility(View.GONE);
                            }
                        } else {
                            holder.thirdTextView.setTextColor(Color.parseColor("#f5f5f5"));
                            holder.thirdTextLayout.setBackground(context.getResources().getDrawable(R.drawable.want_bg_text_unstroke));
                            holder.thirdTextView.setSingleLine(true);
                            holder.thirdSelectTriangle.setVisibility(View.GONE);
                        }
                        holder.thirdTextView.setText(thirdContent.getDomainName());
                        holder.thirdTextLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isSelected) {
                                    if (selectedId == thirdContent.getDomainId()) {
                                        selectedId = -1;
                                        selectFiled = null;
                                    } else {
                                        selectedId = thirdContent.getDomainId();
                                        selectFiled = thirdContent;
                                    }
                                    if (listener != null) {
                                        listener.onSelectFiled(selectFiled);
                                    }
                                    notifyDataSetChanged();
                                    //动画控制(默认)展开
                                    doAnim(holder.subFiledRc);
                                }
                            }
                        });
                    }
                } else {
                    holder.thirdLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.secondLayout.setVisibility(View.INVISIBLE);
                holder.thirdLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            // No item at index 3p means the row is empty. All three cells are hidden but keep
            // their space.
            holder.firstLayout.setVisibility(View.INVISIBLE);
            holder.secondLayout.setVisibility(View.INVISIBLE);
            holder.thirdLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (CheckUtils.isEmptyList(dataList)) return 0;
        // Ceiling of size divided by three. For example, 9 items give 3 rows and 10 items give
        // 10/3 + 1 = 4 rows.
        return dataList.size() % 3 == 0 ? dataList.size() / 3 : dataList.size() / 3 + 1;
    }

    /**
     * Replaces the list reference. A null selection clears selectedId.
     */
    public void setData(List<MsgFieldContent> dataList, MsgFieldContent selectFiled) {
        this.dataList = dataList;
        // selectedId is derived from the given item so the highlighted cell matches getTopField.
        // This method leaves the shared sub adapter as it was.
        this.selectFiled = selectFiled;
        if (selectFiled != null) {
            selectedId = selectFiled.getDomainId();
        } else {
            selectedId = -1;
        }
        notifyDataSetChanged();
    }

    public void setSubSelect(MsgFieldContent selectSubFiled) {
        // Forwards the sub-domain choice to the shared adapter, and getSubField later reads it
        // back from there.
        subFiledAdapter.setSelect(selectSubFiled);
    }

    public MsgFieldContent getTopField() {
        return selectFiled;
    }

    public MsgFieldContent getSubField() {
        return (subFiledAdapter.getSelectSubFiled());
    }

    /**
     * Holds the three cells of one row. Each cell has an outer layout whose visibility marks
     * whether it has an item, a text layout that takes the background and click, the text, and a
     * triangle marker shown under the chosen item. subFiledRc belongs to the row, and subObserver
     * remembers the observer currently registered on the shared adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView subFiledRc;
        private RecyclerView.AdapterDataObserver subObserver;
        private final RelativeLayout firstLayout;
        private final SubFiledTriangle firstSelectTriangle;
        private final TextView firstTextView;
        private final RelativeLayout firstTextLayout;
        private final RelativeLayout secondLayout;
        private final SubFiledTriangle secondSelectTriangle;
        private final TextView secondTextView;
        private final RelativeLayout secondTextLayout;
        private final RelativeLayout thirdLayout;
        private final SubFiledTriangle thirdSelectTriangle;
        private final TextView thirdTextView;
        private final RelativeLayout thirdTextLayout;

        MyViewHolder(View view) {
            super(view);
            firstLayout = view.findViewById(R.id.want_item_step_two_filed_first_layout);
            firstTextLayout = view.findViewById(R.id.want_item_step_two_filed_first_text_layout);
            firstTextView = view.findViewById(R.id.want_item_step_two_filed_first_text);
            firstSelectTriangle = view.findViewById(R.id.want_item_step_two_filed_first_triangle);
            secondLayout = view.findViewById(R.id.want_item_step_two_filed_second_layout);
            secondTextLayout = view.findViewById(R.id.want_item_step_two_filed_second_text_layout);
            secondTextView = view.findViewById(R.id.want_item_step_two_filed_second_text);
            secondSelectTriangle = view.findViewById(R.id.want_item_step_two_filed_second_triangle);
            thirdLayout = view.findViewById(R.id.want_item_step_two_filed_third_layout);
            thirdTextLayout = view.findViewById(R.id.want_item_step_two_filed_third_text_layout);
            thirdTextView = view.findViewById(R.id.want_item_step_two_filed_third_text);
            thirdSelectTriangle = view.findViewById(R.id.want_item_step_two_filed_third_triangle);
            subFiledRc = view.findViewById(R.id.want_item_step_two_filed_sub_rc);

        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only stores the flag. Rows take the new style on their next bind, for example after setData.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    //展开子领域后 执行动画
    private void doAnim(RecyclerView view) {
        // The Runnable is registered through ScrollUtils on the sub list, and it reads the list's
        // height h when it runs.
        ScrollUtils.addOnGlobalLayoutListener(view, new Runnable() {
            @Override
            public void run() {
                final int h = view.getHeight();
                // After a deselect there is nothing to expand, so leftover padding is removed and
                // no animation runs.
                if (selectedId == -1) {
                    scrollView.getChildAt(0).setPadding(0, 0, 0, 0);
                    return;
                }
                // A bottom padding of h on the container's first child makes room for the sub list
                // while it grows. The padding is removed on the last frame.
                scrollView.getChildAt(0).setPadding(0, 0, 0, h);
                // Over 500 ms with an accelerating curve, the sub list's height goes from 0 to h
                // and its alpha from 0 to 1.
                ValueAnimator va = ValueAnimator.ofFloat(0F, 1F);
                va.setDuration(500);
                va.setInterpolator(new AccelerateInterpolator());
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float currentValue = (float) animation.getAnimatedValue();
                        MLog.s("onAnimationUpdate=" + currentValue);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // Height follows the animated fraction. For example, with h of 300 px, a
                        // value of 0.5 gives 150 px.
                        layoutParams.height = (int) (h * currentValue);
                        view.setLayoutParams(layoutParams);
                        view.setAlpha(currentValue);
                        // On the final frame the fixed height is replaced by WRAP_CONTENT so later
                        // changes to the sub list can resize it, and the temporary padding is
                        // dropped.
                        if (currentValue == 1) {
                            view.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            scrollView.getChildAt(0).setPadding(0, 0, 0, 0);
                        }
                    }
                });
                va.start();
            }
        });
    }

    public void setScrollView(FrameLayout scrollView) {
        this.scrollView = scrollView;
    }


    /**
     * Called on each click while selection is enabled, with the newly chosen item or with null
     * after a deselect.
     */
    public interface OnSelectFiledListener {
        void onSelectFiled(MsgFieldContent fieldContent);
    }
}
