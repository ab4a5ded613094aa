/*
 * Models one forum section as a node of a tree. Each node keeps its id, name and pinyin, two lists
 * of child nodes (childs and childForums), and a link back to its parent, along with the parent's
 * id and name stored as separate fields. Flags mark the first item of a letter group and items
 * added on top. Nodes are Serializable and expose their name to the pinyin index base class
 * through getTarget.
 */
package com.ixvatro.usercenter.bean.message;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Through BaseIndexPinyinBean the node can be indexed by pinyin, and getTarget supplies the text
 * to index.
 */
public class MsgForumContent extends BaseIndexPinyinBean implements Serializable {
    /* 版块id */
    private int fid;
    /* 字母 */
    private String firstWord;
    /* 是否有子节点 */
    private boolean hasChildren;
    /* 版块名称 */
    private String name;
    /* 首字母拼音 */
    private String pinyin;
    /* 子节点 */
    private ArrayList<MsgForumContent> childForums;
    /*父节点名称*/
    private String parentName;
    /*父节点id*/
    private int parentId;
    /*父节点*/
    private MsgForumContent parent;
    /*是否为当前组别的第一项*/
    private boolean isFirst;
    /*所有子节点*/
    private ArrayList<MsgForumContent> childs;
    /*是否为额外添加的项目*/
    private boolean isExtraAddTop;

    /**
     * Fixed so that serialized instances stay readable while the field layout stays compatible.
     * Java serialization writes the parent link and the child lists as back-references, so the
     * cycle between them is stored once.
     */
    private static final long serialVersionUID = 2712563861216053812L;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getFirstWord() {
        return firstWord;
    }

    public void setFirstWord(String firstWord) {
        this.firstWord = firstWord;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    /**
     * hasChildren is stored on its own; nothing here keeps it in step with childs or childForums.
     */
    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public ArrayList<MsgForumContent> getChildForums() {
        return childForums;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this node.
     */
    public void setChildForums(ArrayList<MsgForumContent> childForums) {
        this.childForums = childForums;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * parentId and parentName are separate copies; setParent does not update them, so callers must
     * set all three together.
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public MsgForumContent getParent() {
        return parent;
    }

    public void setParent(MsgForumContent parent) {
        this.parent = parent;
    }

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * The field is isFirst, but the setter is setFirst and the getter is isFirst.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    public ArrayList<MsgForumContent> getChilds() {
        return childs;
    }

    /**
     * Like setChildForums, this keeps the given list reference rather than a copy.
     */
    public void setChilds(ArrayList<MsgForumContent> childs) {
        this.childs = childs;
    }

    public boolean isExtraAddTop() {
        return isExtraAddTop;
    }

    public void setExtraAddTop(boolean extraAddTop) {
        isExtraAddTop = extraAddTop;
    }

    /**
     * Prints childs and childForums in full and parent by its fid, so the output grows with the linked tree.
     */
    @Override
    public String toString() {
        return "MsgForumContent{" +
                "fid=" + fid +
                ", firstWord='" + firstWord + '\'' +
                ", hasChildren=" + hasChildren +
                ", name='" + name + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", childs=" + childs +
                ", childForums=" + childForums +
                ", parentId=" + parentId +
                ", parentName='" + parentName + '\'' +
                ", parent=" + (parent == null ? "null" : "fid=" + parent.getFid()) +
                ", isFirst=" + isFirst +
                ", isExtraAddTop=" + isExtraAddTop +
                '}';
    }

    /**
     * Returns name unchanged, so a null name reaches the base class as null.
     */
    @Override
    public String getTarget() {
        return name;
    }
}
