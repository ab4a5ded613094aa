package com.ixvatro.usercenter.bean;

/**
 * Body of dealHelp. No caller builds one yet, so it carries no fields.
 */
public class HelpBean {
}
