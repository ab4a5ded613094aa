package com.ixvatro.usercenter.bean.body;

/**
 * Body of changeNickName. No caller builds one yet, so it carries no fields.
 */
public class NickNameUpdateBody {
}
