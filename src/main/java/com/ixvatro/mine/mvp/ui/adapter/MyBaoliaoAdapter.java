/*
 * Shows the user's submitted reports as a single-type list; each row has a title, content, an
 * optional name, contact info and a creation time. The holder finds its views in initView and
 * fills them in setView. It then caps the width of the name and contact fields so that, together
 * with the measured date, they fit the screen width. The adapter starts with no data, and rows
 * come from the base adapter's data.
 */
package com.ixvatro.mine.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.mine.R;
import com.ixvatro.mine.bean.BrokeData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyBaoliaoAdapter extends BaseQuickAdapter<BrokeData, MyBaoliaoAdapter.MyBaoliaoViewHolder> {

    private Context mContext;

    public MyBaoliaoAdapter(Context context) {
        // Passes null as the initial data; items arrive later through the base adapter.
        super(null);
        this.mContext = context;
    }

    @Override
    protected MyBaoliaoViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return MyBaoliaoViewHolder.newInstance(mContext, parent);
    }

    @Override
    protected void onBindDefViewHolder(MyBaoliaoViewHolder holder, BrokeData data, int position) {
        holder.setView(data, position, mContext);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every row uses the same layout, so a single type code serves all positions.
        return 0;
    }

    static class MyBaoliaoViewHolder extends BaseViewHolder<BrokeData> {

        private TextView mTitle, mContent, mName, mPhone, mDate;
        private View mLine;

        public MyBaoliaoViewHolder(View view) {
            super(view);
        }

        public static MyBaoliaoViewHolder newInstance(Context mContext, ViewGroup parent) {
            return new MyBaoliaoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mybaoliao, parent, false));
        }

        public void initView(View view) {
            super.initView(view);
            mLine = findViewById(R.id.line);
            mTitle = findViewById(R.id.title);
            mContent = findViewById(R.id.content);
            mName = findViewById(R.id.name);
            mPhone = findViewById(R.id.phone);
            mDate = findViewById(R.id.date);

        }

        public void setView(BrokeData item, int position, final Context context) {
            super.setView(item, position, context);
            // The divider line is hidden above the first row and shown above every other row.
            if (position == 0){
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }
            mTitle.setText(item.getTitle() != null ? item.getTitle() : "");
            mContent.setText(item.getContent() != null ? item.getContent() : "");
            // isEmpty is true for both null and empty names; the name view is hidden then, and
            // made visible again when the view is reused for a row that has a name.
            if(TextUtils.isEmpty(item.getName())){
                mName.setVisibility(View.GONE);
            }else {
                mName.setVisibility(View.VISIBLE);
                mName.setText(item.getName());
            }

            if(TextUtils.isEmpty(item.getContactInfo())){
                mPhone.setText("");
            }else {
                mPhone.setText(item.getContactInfo());
            }

            try {
                // A creation time of 0 shows no date; otherwise the milliseconds are formatted in
                // the default time zone as year, month, day and 24-hour time.
                if(item.getCreateAt() == 0){
                    mDate.setText("");
                }else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日    HH:mm");
                    Date date = new Date(item.getCreateAt());
                    mDate.setText(format.format(date));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the date text is set, because getMaxWidth measures that text.
            mName.setMaxWidth(getMaxWidth(context));
            mPhone.setMaxWidth(getMaxWidth(context));
        }

        /**
         * Measures the date with no size limit, subtracts its natural width and 52dp from the
         * screen width, and halves the rest with integer division, so the name and the contact
         * each get one half. Example: with a 1080px screen, 52dp coming to 156px and a 300px date,
         * (1080 - 156 - 300) / 2 gives 312px.
         */
        int getMaxWidth(Context context) {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mDate.measure(w, h);
            int dateWidth = mDate.getMeasuredWidth();
            int maxWidth = (int) (DeviceParameter.getScreenWidth(context) - DeviceParameter.dip2px(context, 52) - dateWidth) / 2;
            return maxWidth;
        }
    }


}
