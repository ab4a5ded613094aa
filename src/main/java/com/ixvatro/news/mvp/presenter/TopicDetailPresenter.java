/*
 * Drives the topic detail screen through two requests: getTopicDetail loads a topic in a given
 * cache mode, and getBlockMore loads more items for one block of that topic. Both pass the fixed
 * argument "5" to the model and bind their subscriptions to the view's lifecycle. Only
 * getTopicDetail shows loading, respects cacheMode and reports network errors; getBlockMore just
 * clears loading and forwards the result.
 */
package com.ixvatro.news.mvp.presenter;

import android.app.Application;

import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.rxcache.RxCacheUtil;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonview.R;
import com.ixvatro.news.bean.TopicDetailResult;
import com.ixvatro.news.bean.TopicMoreResult;
import com.ixvatro.news.mvp.contract.TopicDetailContract;

import javax.inject.Inject;

/**
 * description: 话题详情页
 */
@ActivityScope
public class TopicDetailPresenter extends BasePresenter<TopicDetailContract.Model, TopicDetailContract.View> {
    /**
     * Injected into the field after construction. getTopicDetail's error path reads it to load the
     * error string, so it must be set before a request can fail.
     */
    @Inject
    Application application;

    @Inject
    public TopicDetailPresenter(TopicDetailContract.Model model, TopicDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取主题详情,并显示loading
     */
    public void getTopicDetail(int cacheMode, String topicId) {
        // Called before subscribing whatever cacheMode is. The callbacks below hide loading only
        // when cacheMode is not ONLY_CACHE.
        mRootView.showLoading();
        // cacheMode is read inside the anonymous observer, so it must stay effectively final in
        // this method.
        mModel.getTopicDetail(cacheMode, topicId, "5").
                compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<TopicDetailResult>() {
                    @Override
                    public void onNext(TopicDetailResult topicDetailResult) {
                        if (cacheMode != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();
                        }
                        mRootView.onTopicDetailResult(topicDetailResult);
                    }

                    @Override
                    public void onError(int code) {
                        if (cacheMode != RxCacheUtil.ONLY_CACHE) {
                            mRootView.hideLoading();
                            // The text comes from the commonview module's resources through the
                            // Application, so no Activity context is needed.
                            mRootView.showMessage(application.getResources().getString(R.string.net_error_message));
                        }
                    }
                });
    }

    /**
     * 加载更多数据
     *
     * @param topicId 话题ID
     * @param blockId 模块ID
     */
    public void getBlockMore(String topicId, String blockId) {
        // Takes no cacheMode, and its callbacks ignore one. Loading is hidden on both outcomes,
        // and an error shows no message.
        mModel.getBlockMore(topicId, blockId, "5")
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new RxObserver<TopicMoreResult>() {
                    @Override
                    public void onNext(TopicMoreResult topicMoreResult) {
                        mRootView.hideLoading();
                        mRootView.onTopicBlockMore(topicMoreResult);
                    }

                    @Override
                    public void onError(int code) {
                        mRootView.hideLoading();
                    }
                });
    }
}
