package com.ixvatro.news.bean;

/**
 * One block of a topic's detail.
 */
public class TopicDetailBlockData {
}
