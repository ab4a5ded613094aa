/*
 * Binds an audio news row: it fills the comment count, title and date with source, then hands a
 * map describing the track and its container to the music module through RouterDataManager with
 * "addSingleAudioView". Holders are created non-recyclable, so RecyclerView does not reuse one for
 * another item while it holds its player container. Clicking the row opens the article through
 * NewsOpenHelper, and getAudioImg picks the cover image put into the map.
 */
package com.ixvatro.news.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.commonsdk.utils.NoDoubleClickListener;
import com.ixvatro.commonsdk.utils.TimeUtils;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.news.R;
import com.ixvatro.news.app.NewsConstans;
import com.ixvatro.news.bean.newback.NewsData;
import com.ixvatro.news.common.NewsOpenHelper;
import com.ixvatro.news.manager.AdapterUtils;
import com.ixvatro.router.RouterDataManager;

import java.util.HashMap;

/**
 *  新闻中心-大图音频
 */
public class BaseTypeAudioViewHolder extends BaseViewHolder<NewsData> {

    public static final int LAYOUT_ID = R.layout.news_item_banner_audio;

    private FrameLayout mAudio_play_view;
    private TextView mTv_audio_title, tvnNum, tvDate, tvTag;

    public static HashMap<String ,Boolean> temp = new HashMap<String,Boolean>();


    public static BaseTypeAudioViewHolder newInstance(Context context) {
        BaseTypeAudioViewHolder audioHolder = new BaseTypeAudioViewHolder(getLayoutView(context, LAYOUT_ID));
        // With recycling off, RecyclerView does not hand this holder to another position, so the
        // audio container stays with the item it was bound to.
        audioHolder.setIsRecyclable(false);
        return audioHolder;
    }

    private BaseTypeAudioViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void initView(View view) {
        mAudio_play_view = (FrameLayout) findViewById(R.id.audio_play_view);
        mTv_audio_title = (TextView) findViewById(R.id.tv_audio_title);
        tvDate = (TextView) findViewById(R.id.date);
        tvnNum = (TextView) findViewById(R.id.commentnum);

    }

    @Override
    public void setView(final NewsData data, int pos, final Context context) {
        String url = "";
        String mDuration = "";

        // Only the first media and its first resource are used; a media whose resource list is
        // empty throws here. The duration is appended to an empty string, so a null value becomes
        // the text "null".
        if (data.getMedias() != null && data.getMedias().size() != 0) {
            url = data.getMedias().get(0).getResources().get(0).getUrl();
            //音频时长
            mDuration += data.getMedias().get(0).getTimes();

        }
        AdapterUtils.setCommentNum(data.getComments(), tvnNum);
        //设置标题
        AdapterUtils.setTagAndTitle(context, mTv_audio_title, data.getListTitle(), data.isFromHtml());
        String formatTime = TimeUtils.getNewsTime(data.getDate());
        AdapterUtils.setDataAndSource(tvDate, formatTime, data.getSource());

        HashMap<String, Object> musicInfoMap = new HashMap();
        musicInfoMap.put("recyclerView", recyclerView);
        musicInfoMap.put("container", mAudio_play_view);
        // The title is read back from the TextView after setTagAndTitle, so the map carries the
        // text as shown rather than the raw list title.
        musicInfoMap.put("title", mTv_audio_title.getText() != null ? mTv_audio_title.getText().toString() : "");
        musicInfoMap.put("url", url);
        musicInfoMap.put("intentAction", NewsConstans.DETAIL_INTENT_ACTION);
        musicInfoMap.put("articleId", data.getArticleId());
        musicInfoMap.put("categoryId", data.getCategoryId());
        musicInfoMap.put("sysCode", data.getSysCode());
        musicInfoMap.put("times", mDuration);
        musicInfoMap.put("id", data.getId());
        musicInfoMap.put("image", getAudioImg(data));

        RouterDataManager.doMusicMethod(context, "addSingleAudioView", musicInfoMap);

        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                NewsOpenHelper.open(context, data);
            }
        });
    }

    /**
     * Tailored items use the first entry of getImages; other items use the second real image when
     * there are at least two, else the first. Example: real images [a, b, c] give b; empty lists
     * give an empty string.
     */
    public String getAudioImg(NewsData data) {
        String audioImg = "";
        if (data.isTailor()) {
            if (CheckUtils.isNoEmptyList(data.getImages())) {
                audioImg = data.getImages().get(0);
            }
        } else {
            if (CheckUtils.isNoEmptyList(data.getRealImages())) {
                if (data.getRealImages().size() > 1) {
                    audioImg = data.getRealImages().get(1);
                } else {
                    audioImg = data.getRealImages().get(0);
                }
            }
        }
        return audioImg;
    }

}
