package com.ixvatro.usercenter.bean.body;

/**
 * Body of changeAvatar. No caller builds one yet, so it carries no fields.
 */
public class ChangeAvatarRequestBody {
}
