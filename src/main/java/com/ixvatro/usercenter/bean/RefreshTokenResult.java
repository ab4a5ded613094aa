package com.ixvatro.usercenter.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

/**
 * Reply of refreshToken(RefreshTokenBody); no caller reads more than the common envelope.
 */
public class RefreshTokenResult extends BaseResult {
}
