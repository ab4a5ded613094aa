/*
 * Groups a list of message detail records with two Integer lists, behind plain getters and
 * setters. No list is created here, so each stays null until it is set.
 */
package com.ixvatro.message.bean;

import java.util.ArrayList;

public class MsgMessageDetailData {

    /**
     * Holds boxed Integers, so entries may be null and should be compared with equals.
     */
    private ArrayList<Integer> operations;
    private ArrayList<Integer> processTypes;
    private ArrayList<MsgMessageDetailContent> contentList;

    public ArrayList<Integer> getOperations() {
        return operations;
    }

    public void setOperations(ArrayList<Integer> operations) {
        this.operations = operations;
    }

    public ArrayList<Integer> getProcessTypes() {
        return processTypes;
    }

    public void setProcessTypes(ArrayList<Integer> processTypes) {
        this.processTypes = processTypes;
    }

    public ArrayList<MsgMessageDetailContent> getContentList() {
        return contentList;
    }

    public void setContentList(ArrayList<MsgMessageDetailContent> contentList) {
        this.contentList = contentList;
    }
}
