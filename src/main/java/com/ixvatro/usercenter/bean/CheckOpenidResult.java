package com.ixvatro.usercenter.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

/**
 * Reply of checkOpenid; no caller reads more than the common envelope.
 */
public class CheckOpenidResult extends BaseResult {
}
