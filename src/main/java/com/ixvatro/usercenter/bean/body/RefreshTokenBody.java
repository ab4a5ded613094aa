package com.ixvatro.usercenter.bean.body;

/**
 * Body of refreshToken. No caller builds one yet, so it carries no fields.
 */
public class RefreshTokenBody {
}
