package com.ixvatro.usercenter.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

/**
 * Reply of bindPhone; no caller reads more than the common envelope.
 */
public class BindPhoneResult extends BaseResult {
}
