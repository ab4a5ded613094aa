package com.ixvatro.usercenter.bean.body;

/**
 * Body of changeGender. No caller builds one yet, so it carries no fields.
 */
public class GenderUpdateBody {
}
