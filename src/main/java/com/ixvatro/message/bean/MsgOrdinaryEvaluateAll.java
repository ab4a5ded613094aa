/*
 * Bundles one MsgOrdinaryEvaluate with the uploaded-file string into a single request object.
 */
package com.ixvatro.message.bean;

public class MsgOrdinaryEvaluateAll {
    private MsgOrdinaryEvaluate feedback;//评价如下 一个jsonobject
    private String uploadFiles;//处理好之后的图片url

    public MsgOrdinaryEvaluateAll(MsgOrdinaryEvaluate feedback, String uploadFiles) {
        this.feedback = feedback;
        this.uploadFiles = uploadFiles;
    }
}
