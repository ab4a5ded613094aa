package com.ixvatro.live.bean;

import android.text.TextUtils;

import com.ixvatro.commonbusiness.bean.BaseResult;
import com.ixvatro.commonbusiness.bean.Page;

import java.util.List;

/**
 * A page of live posts or chat messages, with the room's status and the server time the next
 * "newer than" poll sends back.
 */
public class LiveRoomResult extends BaseResult {
    private List<LiveRoomData> data;
    private Page page;
    private Status status;

    public List<LiveRoomData> getData() {
        return data;
    }

    public Page getPage() {
        return page;
    }

    public boolean isMore() {
        return page != null && !TextUtils.isEmpty(page.getNext());
    }

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private String time;
        private String status;

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }
    }
}
