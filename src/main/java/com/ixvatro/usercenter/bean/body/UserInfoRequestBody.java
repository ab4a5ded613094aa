package com.ixvatro.usercenter.bean.body;

/**
 * Body of getUserInfo. No caller builds one yet, so it carries no fields.
 */
public class UserInfoRequestBody {
}
