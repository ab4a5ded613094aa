/*
 * Gson response wrapper that maps the JSON "item" array to a list of MessageData on top of
 * BaseResult.
 */
package com.ixvatro.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.ixvatro.commonbusiness.bean.BaseResult;

import java.util.List;

public class MessageResult extends BaseResult {
    @SerializedName("item")
    private List<MessageData> data;

    public List<MessageData> getData() {
        return data;
    }
}
