/*
 * A result wrapper that maps the JSON key item onto the field data through Gson's SerializedName
 * and exposes it through getData.
 */
package com.ixvatro.news.bean;

import com.google.gson.annotations.SerializedName;
import com.ixvatro.commonbusiness.bean.BaseResult;

public class TopchannelInfoResult extends BaseResult {

    @SerializedName(value = "item")
    private TopChannelDataNew data;

    public TopChannelDataNew getData() {
        return data;
    }
}
