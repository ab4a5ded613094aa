package com.ixvatro.message.bean;

/**
 * One uploaded file as the upload endpoints describe it; the list is sent back unchanged (with
 * isPublic set) as uploadFiles, so every field of the reply is kept.
 */
public class MsgUploadMediaData {
    private String fileId;
    private String orgFileName;
    private String originalType;
    private String orgFileUrl;
    private String smallPicUrl;
    private String videoUrl;
    private String videoPicUrl;
    private int isPublic;

    public String getOrgFileName() {
        return orgFileName;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }
}
