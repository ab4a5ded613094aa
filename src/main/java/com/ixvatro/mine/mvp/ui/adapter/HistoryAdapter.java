/*
 * Lists reading history in two row kinds: a date header for items whose count is above zero, and
 * an article row showing the title. The header shows the day and how many articles were read on
 * it. Data given to setNewData first passes through ReadHistoryManager.convert. An edit mode,
 * toggled by setEdit, shows checkboxes on article rows; checked article ids are kept in hashSet,
 * exposed by getHashSet, and each change is reported through OnSelectListener. Outside edit mode,
 * a row tap opens the article through DispatchContentHelper.
 */
package com.ixvatro.mine.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixvatro.commonbusiness.dispatch.DispatchContentHelper;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.commonview.widget.recycler.basequick.BaseViewHolder;
import com.ixvatro.mine.R;
import com.ixvatro.mine.bean.ReadData;
import com.ixvatro.mine.manager.ReadHistoryManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<ReadData, BaseViewHolder> {

    /**
     * Read by every article row at bind time, so a change shows only after setEdit's full rebind.
     */
    private boolean isEdit;
    /**
     * Article ids checked in edit mode; because it is a set, checking the same id twice keeps one
     * entry.
     */
    private HashSet<String> hashSet;
    private OnSelectListener onSelectListener;
    private Context mContext;

    public HistoryAdapter(Context mContext, List<ReadData> data) {
        super(data);
        this.mContext = mContext;
        this.hashSet = new HashSet<>();
    }

    @Override
    public void setNewData(List<ReadData> data) {
        data = ReadHistoryManager.convert(data);
        super.setNewData(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Type 1 is a header and type 2 an article row; a count of zero or below marks an article
        // row.
        if (mData.get(position).getCount() > 0) {
            return 1;
        }
        return 2;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HistoryDateViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history_date, parent, false));
        }
        return new HistoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history, parent, false));
    }

    @Override
    protected void onBindDefViewHolder(BaseViewHolder holder, final ReadData data, int position) {
        if (holder instanceof HistoryDateViewHolder) {
            ((HistoryDateViewHolder) holder).setView(data);
        } else if (holder instanceof HistoryViewHolder) {
            ((HistoryViewHolder) holder).setView(data);
        }
    }

    /**
     * Both entering and leaving edit mode start with nothing selected. The listener first gets a
     * count of 0 out of mData.size(), which includes header rows, then onEdit with the new state,
     * and every row rebinds to show or hide its checkbox.
     */
    public void setEdit() {
        isEdit = !isEdit;
        hashSet.clear();
        if (onSelectListener != null) {
            onSelectListener.onSelect(0, mData.size());
            onSelectListener.onEdit(isEdit);
        }
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Returns the live set rather than a copy, so later checks change what the caller holds.
     */
    public HashSet<String> getHashSet() {
        return hashSet;
    }

    class HistoryDateViewHolder extends BaseViewHolder {

        private TextView date;

        public HistoryDateViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
        }

        public void setView(ReadData data) {
            Date date = new Date(data.getReadTime());
            // Two-digit month and day in the default time zone, followed by text stating how many
            // articles were read that day.
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
            String str = format.format(date);
            this.date.setText(str + "阅读了" + data.getCount() + "条新闻");
        }
    }

    class HistoryViewHolder extends BaseViewHolder {

        private TextView title;
        private CheckBox checkBox;

        public HistoryViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.check);
            title = view.findViewById(R.id.title);
        }

        public void setView(final ReadData readData) {
            title.setText(readData.getTitle());
            if (isEdit) {
                checkBox.setVisibility(View.VISIBLE);
                // The tag records which article this checkbox now belongs to; the listener below
                // compares against it.
                checkBox.setTag(readData.getArticleId());

                String key = readData.getArticleId();
                // setChecked runs while the listener from this view's previous binding is still
                // attached, so that old listener may fire here; the tag check below makes it do
                // nothing.
                if (hashSet.contains(key)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

            } else {
                checkBox.setVisibility(View.GONE);
            }

            // Attached after the checked state is restored from hashSet, so that restoring the
            // state is not handled as this row's own change.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Acts only when the tag names this row's article. Example: a recycled view
                    // that last showed article A and now shows B carries tag B, so A's old
                    // listener ignores the change.
                    if (readData.getArticleId().equals(buttonView.getTag())) {
                        if (isChecked) {
                            hashSet.add(readData.getArticleId());
                        } else {
                            hashSet.remove(readData.getArticleId());
                        }
                        if (onSelectListener != null) {
                            // Reports the checked count against the whole item count, headers
                            // included.
                            onSelectListener.onSelect(hashSet.size(), mData.size());
                        }
                    }
                }
            });

            if (isEdit) {

                // In edit mode a row tap toggles the checkbox, which goes through the listener
                // above to update hashSet and notify.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                });
            } else {
                itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Opens the article by id, type, system code and paper name, passing the
                        // empty strings and null exactly as shown.
                        DispatchContentHelper.openDetail(mContext, readData.getArticleId(), readData.getType(),readData.getSysCode(),"","", readData.getPaperName(),null);
                    }
                });
            }
        }
    }

    public interface OnSelectListener {
        void onEdit(boolean isEdit);

        /**
         * count is the number of checked articles; allCount is mData.size().
         */
        void onSelect(int count, int allCount);
    }
}
