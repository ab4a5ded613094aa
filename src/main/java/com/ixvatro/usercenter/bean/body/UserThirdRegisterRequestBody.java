package com.ixvatro.usercenter.bean.body;

/**
 * Body of userThirdRegister and checkOpenid. No caller builds one yet, so it carries no fields.
 */
public class UserThirdRegisterRequestBody {
}
