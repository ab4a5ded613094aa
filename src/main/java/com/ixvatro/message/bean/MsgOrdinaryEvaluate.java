/*
 * Holds one evaluation of a message. The short constructor fills only the text, satisfaction and
 * tid, leaving groupId and the three grade fields null and grade at 0.0. The long constructor
 * fills all eight.
 */
package com.ixvatro.message.bean;

public class MsgOrdinaryEvaluate {
    private String fdContent;//评价信息填写
    private Integer satisfaction;//满意度评价  0满意  1基本满意  2不满意  -1未评价
    private Integer tid;
    private Integer groupId;
    private Integer gradeLevel;
    private Integer gradeManner;
    private Integer gradeSpeed;
    /**
     * A primitive double, so unlike the Integer fields it is never null and stays 0.0 when the
     * short constructor is used.
     */
    private double grade;

    public MsgOrdinaryEvaluate(String fdContent, Integer satisfaction, Integer tid) {
        this.fdContent = fdContent;
        this.satisfaction = satisfaction;
        this.tid = tid;
    }

    public MsgOrdinaryEvaluate(String fdContent, Integer satisfaction, Integer tid, Integer groupId, Integer gradeLevel, Integer gradeManner, Integer gradeSpeed, double grade) {
        this.fdContent = fdContent;
        this.satisfaction = satisfaction;
        this.tid = tid;
        this.groupId = groupId;
        this.gradeLevel = gradeLevel;
        this.gradeManner = gradeManner;
        this.gradeSpeed = gradeSpeed;
        this.grade = grade;
    }
}
