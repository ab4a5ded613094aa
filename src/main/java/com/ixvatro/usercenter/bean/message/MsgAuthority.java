/*
 * Holds five permission values as plain ints with getters and setters. Nothing here limits them to
 * 0 or 1 or gives them any meaning.
 */
package com.ixvatro.usercenter.bean.message;

public class MsgAuthority {
    private int allowAnswer;//是否允许部门回复
    private int allowProcess;//是否允许流程审批
    /**
     * Unlike its neighbours, this field has no note on its meaning.
     */
    private int allowSetting;
    private int allowlLeaderAnswer;//是否允许领导回复
    private int allowRecheck;//是否允许复核

    public int getAllowAnswer() {
        return allowAnswer;
    }

    public void setAllowAnswer(int allowAnswer) {
        this.allowAnswer = allowAnswer;
    }

    public int getAllowProcess() {
        return allowProcess;
    }

    public void setAllowProcess(int allowProcess) {
        this.allowProcess = allowProcess;
    }

    public int getAllowSetting() {
        return allowSetting;
    }

    public void setAllowSetting(int allowSetting) {
        this.allowSetting = allowSetting;
    }

    /**
     * The accessor names keep the field's spelling, allowlLeaderAnswer, so renaming one means
     * renaming the others.
     */
    public int getAllowlLeaderAnswer() {
        return allowlLeaderAnswer;
    }

    public void setAllowlLeaderAnswer(int allowlLeaderAnswer) {
        this.allowlLeaderAnswer = allowlLeaderAnswer;
    }

    public int getAllowRecheck() {
        return allowRecheck;
    }

    public void setAllowRecheck(int allowRecheck) {
        this.allowRecheck = allowRecheck;
    }

    /**
     * Prints four of the five fields, and allowRecheck does not appear in the output.
     */
    @Override
    public String toString() {
        return "MsgAuthority{" +
                "allowAnswer=" + allowAnswer +
                ", allowProcess=" + allowProcess +
                ", allowSetting=" + allowSetting +
                ", allowlLeaderAnswer=" + allowlLeaderAnswer +
                '}';
    }
}
