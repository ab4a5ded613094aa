package com.ixvatro.usercenter.bean.body;

/**
 * Body of changePassword. No caller builds one yet, so it carries no fields.
 */
public class ChangePasswordBody {
}
