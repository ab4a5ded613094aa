/*
 * Holds one file URL, read by Gson from the JSON key fileUrl.
 */
package com.ixvatro.commonbusiness.bean;

import com.google.gson.annotations.SerializedName;

public class UploadFileData {

    @SerializedName("fileUrl")
    private String file_urls;

    public String getFile_url() {
        return file_urls;
    }
}
