package com.ixvatro.news.bean;

import com.ixvatro.commonbusiness.bean.BaseResult;

/**
 * The answer to a topic detail request.
 */
public class TopicDetailResult extends BaseResult {
}
