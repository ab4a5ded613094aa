package com.ixvatro.message.bean.result;

/**
 * Reply of /v1/threads/verifyCode; only its result code is read.
 */
public class MsgVerifyCodeResult extends BaseMsgResult {
}
