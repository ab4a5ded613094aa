package com.ixvatro.message.bean;

/**
 * Common parent of the paged list replies; it holds no fields of its own.
 */
public class BaseMsgListData {
}
