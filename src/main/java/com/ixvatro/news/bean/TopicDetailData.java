/*
 * Data for a topic detail page: title, description, share link, media items and content blocks,
 * with the cover image chosen according to the showTop mode.
 */
package com.ixvatro.news.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailData {
    private ArrayList<Media> medias;
    private String id = "";
    private String title = "";
    private String image = "";
    private String shareUrl = "";
    private String description = "";
    private String date;
    private boolean showTitle;
    /**
     * pageType and showTop start at 1, so a payload without them behaves like mode 1.
     */
    private int pageType = 1;
    private int showTop = 1;
    private boolean clientShowTitle = false;
    private List<TopicDetailBlockData> blocks = null;

    public ArrayList<Media> getMedias() {
        return medias;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        // When showTop is 2 and at least one media item exists, the first item's image is used;
        // for example, showTop 2 with an empty medias list falls back to the image field.
        if (showTop == 2) {//gallery
            if (medias != null && medias.size() > 0) {
                return medias.get(0).getImage();
            }
        }
        return image;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getDescription() {
        return description;
    }

    public List<TopicDetailBlockData> getBlocks() {
        return blocks;
    }

    public String getDate() {
        return date;
    }

    public int getPageType() {
        return pageType;
    }

    public int getShowTop() {
        return showTop;
    }

    /**
     * Reports clientShowTitle, not showTitle, and it defaults to false.
     */
    public boolean isShowDetailTitle() {
        return clientShowTitle;
    }
}
