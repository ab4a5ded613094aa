package com.ixvatro.usercenter.bean.message;

/**
 * resultData of MsgLoginResult; no caller reads any of it yet.
 */
public class MsgLoginData {
}
