package com.ixvatro.usercenter.bean.message;

import com.ixvatro.message.bean.result.BaseMsgResult;

/**
 * Reply of loginPhoneVerifyCode; only the inherited result is read.
 */
public class MsgPhoneLoginVerifyCodeResult extends BaseMsgResult {
}
