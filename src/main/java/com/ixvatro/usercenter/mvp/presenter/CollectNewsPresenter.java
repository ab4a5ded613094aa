/*
 * Drives the saved-items screen. getCollect fetches the list on the IO scheduler and delivers
 * either the rows or the server's message to the view on the main thread. delete wraps the model's
 * blocking loop in a Completable so it runs on the IO scheduler. The view learns each outcome
 * through onGetCollectionResult, onDeleteResult or showMessage.
 */
package com.ixvatro.usercenter.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.ixvatro.arms.di.scope.FragmentScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.message.bean.MyCollectItem;
import com.ixvatro.message.bean.MyCollectItemBack;
import com.ixvatro.usercenter.mvp.contract.CollectNewsContract;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class CollectNewsPresenter extends BasePresenter<CollectNewsContract.Model, CollectNewsContract.View> {

    @Inject
    Application mApplication;

    @Inject
    public CollectNewsPresenter(CollectNewsContract.Model model, CollectNewsContract.View rootView) {
        super(model, rootView);
    }

    public void getCollect() {
        mModel.getCollectionList().compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<MyCollectItemBack>() {
                    @Override
                    public void onNext(MyCollectItemBack data) {
                        // Only code 200 counts as success; any other code shows the server's
                        // message instead of rows.
                        if (data.getCode()==200) {
                            mRootView.onGetCollectionResult(data.getRows());
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                        // This runs after either branch, so the loading state ends whatever code
                        // came back.
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(final int code) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showMessage("list");
                        }
                    }
                });
    }

    public void delete(Context context, List<MyCollectItem> items) {
        // fromAction completes only if every item was deleted. The first exception thrown by the
        // model becomes the error, and its message is shown.
        Completable.fromAction(() -> mModel.delete(context, items))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> mRootView.onDeleteResult(items), e -> mRootView.showMessage(e.getMessage()));
    }
}
