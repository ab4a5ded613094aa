/*
 * Adds no fields to BaseMsgResult; getMsgOrdinaryEvaluate declares BaseMsgResult instead.
 */
package com.ixvatro.message.bean.result;

public class MsgOrdinaryEvaluateResult extends BaseMsgResult {
}
