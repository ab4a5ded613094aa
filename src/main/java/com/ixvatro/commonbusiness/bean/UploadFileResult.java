/*
 * Single-upload response: Gson reads the JSON key item into one UploadFileData.
 */
package com.ixvatro.commonbusiness.bean;

import com.google.gson.annotations.SerializedName;
import com.ixvatro.commonsdk.http.Result;

public class UploadFileResult extends Result {

    @SerializedName("item")
    private UploadFileData data;

    public UploadFileData getData() {
        return data;
    }
}
