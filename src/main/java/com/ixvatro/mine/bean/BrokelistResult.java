/*
 * Gson response wrapper that maps the JSON "item" array to a list of BrokeData on top of
 * BaseResult.
 */
package com.ixvatro.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.ixvatro.commonbusiness.bean.BaseResult;

import java.util.List;

public class BrokelistResult extends BaseResult {


    @SerializedName("item")
   private List<BrokeData> data;

    public List<BrokeData> getData() {
        return data;
    }
}
