/*
 * Readies a Message for submission by setting a fixed set of its fields to null and folding any
 * topic name into the content. The prepared message is then paired with the uploaded-file string.
 */
package com.ixvatro.message.bean;

import com.ixvatro.commonsdk.utils.CheckUtils;

public class SubmitMessage {

    private String uploadFiles;
    private Message threads;//一个jsonobject

    public SubmitMessage(Message threads, String uploadFiles) {
        threads.setLeaderName(null);
        threads.setDomainName(null);

        threads.setSortName(null);
        threads.setSelectSort(null);
        threads.setSelectMedias(null);
        threads.setSelectTopField(null);
        threads.setSelectSubField(null);
        threads.setChangePhoneStatus(null);
        threads.setLocationPosition(null);
        threads.setTopProvinceId(null);
        threads.setTopProvinceName(null);
        if (threads != null && CheckUtils.isNoEmptyStr(threads.getTopicName())) {
            // For content "abc" and topic "x", this gives "abc #x#". topicName is cleared right
            // after, so the topic reaches the request only inside the content.
            threads.setContent(threads.getContent() + " #" + threads.getTopicName() + "#");
        }
        threads.setTopicName(null);
        this.threads = threads;
        this.uploadFiles = uploadFiles;
    }
}
