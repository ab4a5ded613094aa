/*
 * Converts the GovMedia list of a NewsData into Media objects, each holding exactly one MediaInfo
 * resource, and writes them back with setMedias. A null or empty GovMedia list leaves the data
 * unchanged, so any medias set earlier remain.
 */
package com.ixvatro.news.manager;

import android.text.TextUtils;

import com.ixvatro.news.bean.Media;
import com.ixvatro.news.bean.MediaInfo;
import com.ixvatro.detail.bean.GovMedia;
import com.ixvatro.news.bean.newback.NewsData;

import java.util.ArrayList;

public class NewsDataUtils {

    /**
     * 将GovMedia列表转换为Media列表并写回数据
     */
    public static void convert(NewsData data){
        ArrayList<GovMedia> govMedias = data.getMediaList() ;
        if (govMedias != null && govMedias.size() > 0) {
            ArrayList<Media> medias = new ArrayList<>() ;
            for (GovMedia govMedia : govMedias) {
                Media media = new Media() ;
                media.setDesc(govMedia.getDescription());
                media.setImage(govMedia.getImage());
                media.setTimes(govMedia.getTimes());

                MediaInfo mediaInfo = new MediaInfo() ;
                // The resource URL is the GovMedia image, the same value given to the Media
                // itself.
                mediaInfo.setUrl(govMedia.getImage());
                mediaInfo.setEnctype(govMedia.getEncodeType());
                // The file size is parsed as a long, so "2048" gives 2048. An empty value leaves
                // the size unset, and a non-numeric value is logged and also leaves it unset
                // without stopping the loop.
                try {
                    if (!TextUtils.isEmpty(govMedia.getFilesize())){
                        mediaInfo.setSize(Long.parseLong(govMedia.getFilesize()));
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                ArrayList<MediaInfo> mediaInfos = new ArrayList<>() ;
                mediaInfos.add(mediaInfo) ;

                media.setResources(mediaInfos);
                medias.add(media) ;
            }
            data.setMedias(medias);
        }
    }
}
