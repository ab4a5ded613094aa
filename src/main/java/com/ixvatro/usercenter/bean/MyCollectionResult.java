package com.ixvatro.usercenter.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

/**
 * Reply of dealHelp; no caller reads more than the common envelope.
 */
public class MyCollectionResult extends BaseResult {
}
