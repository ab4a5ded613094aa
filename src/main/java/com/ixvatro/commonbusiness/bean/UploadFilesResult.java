/*
 * Multi-upload response: Gson reads the JSON item array into a list of UploadFileData entries.
 */
package com.ixvatro.commonbusiness.bean;

import com.google.gson.annotations.SerializedName;
import com.ixvatro.commonsdk.http.Result;

import java.util.ArrayList;

public class UploadFilesResult extends Result {

    @SerializedName("item")
    private ArrayList<UploadFileData> data;

    public ArrayList<UploadFileData> getData() {
        return data;
    }
}
