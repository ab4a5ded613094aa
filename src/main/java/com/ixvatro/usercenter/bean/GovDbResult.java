package com.ixvatro.usercenter.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

/**
 * Reply of subscribeOrNot; no caller reads more than the common envelope.
 */
public class GovDbResult extends BaseResult {
}
