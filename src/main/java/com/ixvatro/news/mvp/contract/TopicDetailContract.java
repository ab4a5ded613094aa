/*
 * Pairs two topic queries with matching view callbacks: getTopicDetail loads a topic by id with a
 * banner flag and action log, and getBlockMore loads more items for one block of that topic by
 * position.
 */
package com.ixvatro.news.mvp.contract;

import com.ixvatro.arms.mvp.IModel;
import com.ixvatro.arms.mvp.IView;
import com.ixvatro.news.bean.TopicDetailResult;
import com.ixvatro.news.bean.TopicMoreResult;

import io.reactivex.Observable;

public interface TopicDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView
    interface View extends IView {
        void onTopicDetailResult(TopicDetailResult topicDetailResult);
        void onTopicBlockMore(TopicMoreResult topicMoreResult);
    }

    //对于经常使用的关于Model的方法可以定义到IModel
    interface Model extends IModel {
        Observable<TopicDetailResult> getTopicDetail(int actionLog, String topicId, String showBannerNews);
        Observable<TopicMoreResult> getBlockMore(String position, String blockId, String topicId);
    }
}
