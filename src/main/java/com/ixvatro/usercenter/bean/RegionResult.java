package com.ixvatro.usercenter.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

/**
 * Reply of getRegionList; no caller reads more than the common envelope.
 */
public class RegionResult extends BaseResult {
}
