/*
 * Shows the user's messages with a date header that appears only where the day changes from the
 * row above. Each bind reads the previous item from the adapter's own data to decide whether the
 * header and divider are visible. A visible header is labelled as today, yesterday or a plain
 * date, and the row is filled with title, description and full timestamp. Tapping the content area
 * opens the linked article through DispatchContentHelper.
 */
package com.ixvatro.mine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatro.commonbusiness.dispatch.DispatchContentHelper;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.mine.R;
import com.ixvatro.mine.bean.MessageData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageData, MyMessageAdapter.MyMessageViewHolder> {

    private Context mContext;

    public MyMessageAdapter(Context context) {
        super(null);
        this.mContext = context;
    }

    @Override
    protected MyMessageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return MyMessageViewHolder.newsInstance(mContext, parent);
    }

    @Override
    protected void onBindDefViewHolder(MyMessageViewHolder holder, MessageData data, int position) {
        holder.setView(data, position, mContext);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return 0;
    }

    static class MyMessageViewHolder extends BaseViewHolder<MessageData> {

        private TextView mDate, mTitle, mContent, mTime;
        private View mLine, mTcLay;

        private MyMessageViewHolder(View view) {
            super(view);
        }

        public static MyMessageViewHolder newsInstance(Context mContext, ViewGroup parent) {
            return new MyMessageViewHolder(getLayoutView(mContext, parent, R.layout.item_message));
        }

        public void initView(View v) {
            super.initView(v);
            mDate = findViewById(R.id.date);
            mTitle = findViewById(R.id.title);
            mContent = findViewById(R.id.content);
            mTime = findViewById(R.id.time);
            mLine = findViewById(R.id.line);
            mTcLay = findViewById(R.id.tcLay);

        }

        public void setView(final MessageData item, final int position, final Context context) {
            super.setView(item, position, context);
            long createAt = item.getCreateAt();
            Date date = new Date(createAt);
            // The neighbour is read from the adapter's data, so the headers depend on the order of
            // items there.
            List<MessageData> mData = getAdapter().getData();
            // The first row always shows its header but no divider above it.
            if (position == 0) {
                mDate.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.GONE);
            } else if ((position - 1) >= 0) {
                // 与上一条同一天时不再显示日期
                if (TimeUtils.isSameDay(date, new Date(mData.get(position - 1).getCreateAt()))) {
                    // Same day as the row above: both the header and the divider are hidden, so
                    // the row joins the previous day's group.
                    mDate.setVisibility(View.GONE);
                    mLine.setVisibility(View.GONE);
                } else {
                    // A new day shows both the header and a divider, which separates it from the
                    // previous day's group.
                    mDate.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                }
            }
            // Header text is set only when the header is visible; a hidden header keeps whatever
            // text it had before.
            if (mDate.getVisibility() == View.VISIBLE) {
                // "Today" is checked before "yesterday"; older days show year-month-day in the
                // default time zone.
                if (TimeUtils.isToday(date)) {
                    mDate.setText("今天");
                } else if (TimeUtils.isYesterday(createAt)) {
                    mDate.setText("昨天");
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    mDate.setText(format.format(date));
                }

            }
            mTitle.setText(item.getTitle());
            mContent.setText(item.getDescription());
            // Every row also shows its own full time, whether or not its header is visible.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日    HH:mm");
            mTime.setText(format.format(date));

            // Only the content area opens the article; the click passes the message's article id,
            // type and system code.
            mTcLay.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    DispatchContentHelper.openDetail(context, item.getArticleId(), item.getType(), item.getSysCode(),"","", null);
                }
            });
        }
    }

}
