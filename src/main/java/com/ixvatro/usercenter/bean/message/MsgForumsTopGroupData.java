/*
 * Groups forum sections under one first letter: firstWord holds the letter and forumList holds the
 * MsgForumContent items in that group. Both this class and the item type are Serializable, so a
 * whole group can be serialized.
 */
package com.ixvatro.usercenter.bean.message;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgForumsTopGroupData implements Serializable {
    /* 首字母 */
    private String firstWord;
    /* 版块列表 */
    private ArrayList<MsgForumContent> forumList;

    private static final long serialVersionUID = 7789678436743139440L;

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public ArrayList<MsgForumContent> getForumList() {
        return forumList;
    }

    public void setForumList(ArrayList<MsgForumContent> forumList) {
        this.forumList = forumList;
    }

    /**
     * Prints every item in full, child lists included, so the output grows with the whole tree.
     */
    @Override
    public String toString() {
        return "MsgForumsTopGroupData{" +
                "firstWord='" + firstWord + '\'' +
                ", forumList=" + forumList +
                '}';
    }
}
