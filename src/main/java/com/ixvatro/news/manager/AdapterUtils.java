/*
 * Static helpers that fill news list item views. They put a section head at the front of a result
 * list, inflate tag labels from a comma-separated string, set titles with optional HTML parsing,
 * join source and date with a smaller separator, and turn comment and participant counts into
 * short Chinese labels. The setters hide their view with GONE when there is nothing to show.
 */
package com.ixvatro.news.manager;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.news.bean.newback.NewsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * [新闻列表Item展现工具类]
 */
public class AdapterUtils {
    /**
     * 有分割标题时，将其作为首条插入列表
     * @param newsResult
     */
    public static List<NewsItem> convertData(NewsResult newsResult){
        // A null result gives null. When there is no head, the result list is returned as it is
        // and may itself be null.
        if (newsResult == null) {
            return null;
        }
        if (newsResult.getHead() == null) {
            return newsResult.getResults();
        }

        // The head is wrapped in an otherwise empty NewsItem so that it becomes the first entry of
        // the list.
        NewsItem item = new NewsItem();
        item.setHead(newsResult.getHead());
        if (newsResult.getResults() == null) {
            List<NewsItem> newsItems = new ArrayList<>();
            newsItems.add(item);
            return newsItems;
        }
        // Inserts into the result's own list, so the NewsResult is changed in place. Calling this
        // twice on the same result adds two head items.
        newsResult.getResults().add(0, item);
        return newsResult.getResults();
    }

    /**
     * 设置标签
     * @param holder
     * @param tagText
     */
    public static void setTag(Context context, LinearLayout holder, String tagText ){
        // Old tags are removed first, so binding again does not pile up labels.
        holder.removeAllViews();
        String[] data = new String[]{};
        if (CheckUtils.isNoEmptyStr(tagText)) {
            // For example, "a,b" gives two tags and "a" gives one. split drops trailing empty
            // pieces, so "a,b," also gives two, but ",a" gives an empty first tag.
            if (tagText.contains(",")) {
                data = tagText.split(",");
            } else {
                data = new String[]{tagText};
            }
        }
        for (int j = 0; j < data.length; j++) {
            // Inflated without a parent, so the first tag gets the default layout params that
            // addView supplies.
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.news_tag_textview, null, false);
            textView.setText(data[j]);
            LinearLayout.LayoutParams params;
            // The first tag has no margin, and each later tag gets a 10dp left margin converted to
            // pixels. Three tags therefore get margins of 0, 10dp and 10dp.
            if (j != 0) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DeviceParameter.dip2px(context , 10), 0, 0, 0);
                textView.setLayoutParams(params);
            }
            holder.addView(textView);
        }
    }

    /**
     * 标签
     * @param tagTV
     * @param tag
     */
    public static void setTag(TextView tagTV, String tag){
        // A null or empty tag hides the view and clears its text.
        if (!TextUtils.isEmpty(tag)) {
            tagTV.setText(tag);
            tagTV.setVisibility(View.VISIBLE);
        } else {
            tagTV.setVisibility(View.GONE);
            tagTV.setText("");
        }
    }

    /**
     * 标题
     * @param titleTextView
     * @param title
     */
    public static void setTitle(TextView titleTextView, String title, boolean isParseHtml) {
        // Any exception from Html.fromHtml or setText is logged and swallowed, so the view keeps
        // whatever text it had before.
        try {
            titleTextView.setText(isParseHtml ? Html.fromHtml(title) : title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTagAndTitle(Context context ,TextView titleTextView, String title,boolean isParseHtml) {
        try {
            titleTextView.setText(isParseHtml ? Html.fromHtml(title) : title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LeadingMarginSpan.Standard(indent, 0) indents the first line by indent pixels and later
     * lines by none, and the span covers the whole text.
     */
    private static SpannableString getSpan(String title,int indent,boolean isParseHtml) {
        Spanned span;
        if (isParseHtml) {
            span = Html.fromHtml(title);
        } else {
            span = new SpannableString(title);
        }
        SpannableString spf = new SpannableString(span);
        spf.setSpan(new LeadingMarginSpan.Standard(indent, 0),0,spf.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spf;
    }

    /**
     * 设置来源于时间显示
     * @param dateView
     * @param date
     * @param source
     */
    public static void setDataAndSource(TextView dateView, String date,String source) {
        // Without a source only the date is shown.
        if (TextUtils.isEmpty(source)){
            dateView.setText(date);
        }else {
            // The separator after the source is four characters. For a source of length 5,
            // characters 5 to 8 are shrunk to 90%.
            String showMess = source + "  \u0399 " +date;
            SpannableString spf = new SpannableString(showMess);
            spf.setSpan(new RelativeSizeSpan(0.9f), source.length(), source.length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            dateView.setText(spf);
        }
    }

    /**
     * 评论个数处理
     * @param mTempArticleCommentNum
     */
    public static void setCommentNum(int mTempArticleCommentNum, TextView commentTV) {
        // Zero or negative counts leave the label empty and hidden. Counts from 1 to 999,999 are
        // shown in full, for example 56789评. From 1,000,000 the count is divided by 10000 and
        // truncated, so 2,345,678 becomes 234万评. From 100,000,000 the fixed label is used.
        String comments = "";
        if (mTempArticleCommentNum != 0) {
            if (mTempArticleCommentNum >= 100000000) {
                comments = "过亿评";
            } else if (mTempArticleCommentNum >= 1000000) {
                int num = mTempArticleCommentNum / 10000;
                comments = num + "万评";
            }  else if (mTempArticleCommentNum > 0) {
                comments = mTempArticleCommentNum + "评";
            }
        }
        commentTV.setText(comments);
        if (!TextUtils.isEmpty(comments)) {
            commentTV.setVisibility(View.VISIBLE);
        } else {
            commentTV.setVisibility(View.GONE);
        }
    }

    /**
     * 直播人数处理
     * @param liveCount
     */
    public static void setLiveCount(TextView liveCountView, int liveCount) {
        // The view is shown only when getLiveCount returns non-empty text.
        String liveParticipatorCount = getLiveCount(liveCount);
        if (TextUtils.isEmpty(liveParticipatorCount)) {
            liveCountView.setVisibility(View.GONE);
        } else {
            liveCountView.setText(liveParticipatorCount);
            liveCountView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only zero gives an empty string. Other values use the same thresholds as the comment count,
     * with the suffix 人参与: 1,500,000 becomes 150万人参与, 999 becomes 999人参与, and a negative value
     * such as -5 becomes -5人参与.
     */
    private static String getLiveCount(int liveCount){
        if (liveCount == 0) {
            return "";
        }
        String othersMsgStr = "";
        Integer msgNum = Integer.valueOf(liveCount);
        if (msgNum >= 100000000) {
            othersMsgStr = "过亿";
        } else if (msgNum >= 1000000) {
            int num = msgNum / 10000;
            othersMsgStr = String.valueOf(num) + "万";
        } else {
            othersMsgStr = othersMsgStr + liveCount;
        }
        othersMsgStr = othersMsgStr + "人参与";
        return othersMsgStr;
    }
}
