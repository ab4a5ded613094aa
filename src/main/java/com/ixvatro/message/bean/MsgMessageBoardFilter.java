/*
 * Carries the parameters of one message-board query: a forum id, optional domain, sub-domain and
 * type ids, an unanswered flag, a paging cursor and a page size as strings. The constructors
 * translate -1 into null for each id, so -1 means "no filter". The no-argument and single-argument
 * constructors fill in fixed defaults instead.
 */
package com.ixvatro.message.bean;

/**
 * 首页留言板查询过滤
 */

public class MsgMessageBoardFilter {

    private String fid;
    /**
     * The ids are boxed so that null can stand for an absent filter.
     */
    private Integer domainId;
    private Integer subDomainId;
    private Integer typeId;
    private String showUnAnswer;
    private String lastItem;
    private String limit;
    //是否显示全部数据
    private boolean allData;

    /**
     * Each id of -1 is stored as null; any other value is kept. For example, domainId -1 gives
     * null, and domainId 25 gives 25.
     */
    public MsgMessageBoardFilter(String fid, int domainId,int subDomainId, int typeId, String showUnAnswer, String lastItem, String limit) {
        this.fid = fid;
        if (domainId == -1) {
            this.domainId = null;
        } else {
            this.domainId = domainId;
        }

        if (subDomainId == -1) {
            this.subDomainId = null;
        } else {
            this.subDomainId = subDomainId;
        }
        if (typeId == -1) {
            this.typeId = null;
        } else {
            this.typeId = typeId;
        }
        this.showUnAnswer = showUnAnswer;
        this.lastItem = lastItem;
        this.limit = limit;
    }
    /**
     * Defaults: fid "554", no id filters, showUnAnswer "0", no cursor, page size "3", and allData
     * left false.
     */
    public MsgMessageBoardFilter() {
        this.fid = "554";
        this.domainId = null;
        this.subDomainId = null;
        this.typeId = null;
        this.showUnAnswer = "0";
        this.lastItem = null;
        this.limit = "3";
    }

    /**
     * 查询全部数据
     *
     * @param lastItem
     */
    public MsgMessageBoardFilter(String lastItem) {
        // Uses the same fixed fid as the default constructor, but showUnAnswer "1" and page size
        // "20". It is the only constructor that sets allData to true.
        this.fid = "554";
        this.domainId = null;
        this.subDomainId = null;
        this.typeId = null;
        this.showUnAnswer = "1";
        this.lastItem = lastItem;
        this.limit = "20";
        this.allData = true;
    }

    /**
     * Applies the same -1-to-null mapping, but leaves showUnAnswer null and allData false.
     */
    public MsgMessageBoardFilter(String fid, int domainId, int subDomainId, int typeId, String lastItem, String limit) {
        this.fid = fid;
        if (domainId == -1) {
            this.domainId = null;
        } else {
            this.domainId = domainId;
        }
        if (subDomainId == -1) {
            this.subDomainId = null;
        } else {
            this.subDomainId = subDomainId;
        }
        if (typeId == -1) {
            this.typeId = null;
        } else {
            this.typeId = typeId;
        }
        this.lastItem = lastItem;
        this.limit = limit;
    }

}
