/*
 * Supplies the second step of filling in a message with its category list and its field list. Each
 * load first checks RxCacheProvider for a key. If the key is missing, it parses a bundled asset
 * JSON and gives that list to the view at once. In every case it then asks the model for the list
 * and, on an OK response, calls the same view callback again with the network data. So the view
 * may receive a list twice: first from the asset, then from the network. The two static asset
 * readers share one pattern: read the whole asset as UTF-8, parse it with Gson, and return the
 * list or null.
 */
package com.ixvatro.message.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.di.scope.ActivityScope;
import com.ixvatro.arms.mvp.BasePresenter;
import com.ixvatro.arms.rxcache.RxCacheProvider;
import com.ixvatro.arms.utils.RxLifecycleUtils;
import com.ixvatro.commonsdk.http.RxObserver;
import com.ixvatro.commonsdk.utils.CheckUtils;
import com.ixvatro.message.bean.MsgFieldContent;
import com.ixvatro.message.bean.MsgSortContent;
import com.ixvatro.message.bean.result.MsgFieldResult;
import com.ixvatro.message.bean.result.MsgSortResult;
import com.ixvatro.message.mvp.contract.WantMessageStepTwoContract;
import com.ixvatro.message.utils.MsgResultUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 填写信息第二步
 *
 */
@ActivityScope
public class WantMessageStepTwoPresenter extends BasePresenter<WantMessageStepTwoContract.Model, WantMessageStepTwoContract.View> {

    /**
     * Set by field injection after construction, so it is null inside the constructor.
     */
    @Inject
    Application mApplication;

    @Inject
    public WantMessageStepTwoPresenter(WantMessageStepTwoContract.Model model, WantMessageStepTwoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * With key "sort_list" present, only the network request runs; without it, the view gets the
     * asset list first and then possibly the network list.
     */
    public void loadSortList() {
        //从缓存读取分类信息
        if (!RxCacheProvider.containsKey("sort_list")) {
            //缓存不存在，从assert文件读取数据
            ArrayList<MsgSortContent> msgSortContentArray = getSortFromAssert();
            // getSortFromAssert returns null when the asset cannot be read or parsed into a
            // non-empty OK list, and that null goes to the view as it is.
            mRootView.onLoadSortList(msgSortContentArray);
        }
        //同时请求网络
        mModel.loadSortList().compose(RxLifecycleUtils.<MsgSortResult>bindToLifecycle(mRootView))
                .subscribe(new RxObserver<MsgSortResult>() {
                    @Override
                    public void onNext(MsgSortResult msgSortResult) {
                        mRootView.hideLoading();
                        if (MsgResultUtils.isResultOK(msgSortResult)) {
                            // On OK the network list goes through the same onLoadSortList
                            // callback, so it follows any asset list delivered above.
                            mRootView.onLoadSortList(msgSortResult.getResultData());
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Errors only clear loading; if the cache key existed and the request
                        // fails, this call gives the view no list at all.
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Same flow as loadSortList, with the key "filed_list", the field asset and onLoadFiledList.
     */
    public void loadFieldList() {
        //从缓存读取字段信息
        if (!RxCacheProvider.containsKey("filed_list")) {
            //缓存不存在，从assert文件读取配置数据
            ArrayList<MsgFieldContent> msgFiledContentArray = getFiledFromAssert();
            mRootView.onLoadFiledList(msgFiledContentArray);
        }
        //同时请求网络
        mModel.loadFieldList().compose(RxLifecycleUtils.<MsgFieldResult>bindToLifecycle(mRootView))
                .subscribe(new RxObserver<MsgFieldResult>() {
                    @Override
                    public void onNext(MsgFieldResult msgFieldResult) {
                        mRootView.hideLoading();
                        if (MsgResultUtils.isResultOK(msgFieldResult)) {
                            mRootView.onLoadFiledList(msgFieldResult.getResultData());
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 从asset文件加载字段信息
     */
    public static ArrayList<MsgFieldContent> getFiledFromAssert() {
        // Stays null unless every step below succeeds, so callers get null rather than an empty
        // list.
        ArrayList<MsgFieldContent> msgFiledContentArray = null;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        // Starts empty so that after an IOException there is nothing to parse and the Gson step is
        // skipped.
        String dataFromAssert = "";
        try {
            //读取assert数据
            inputStream = BaseApplication.getContext().getAssets().open("message_filed.json");
            outputStream = new ByteArrayOutputStream();
            // Copies the data in 1024-byte chunks until read returns -1; for example, a 2500-byte
            // asset takes reads of 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            // Decoding happens only after all bytes are collected, so a multi-byte UTF-8 character
            // split across two chunks still decodes correctly.
            dataFromAssert = outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Each stream is closed in its own try, so a failure while closing one does not stop
            // the other from being closed.
            if (outputStream!=null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream!=null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //解析数据
        if (!TextUtils.isEmpty(dataFromAssert)) {
            // Malformed JSON makes Gson throw JsonSyntaxException, which this method does not
            // catch and which reaches the caller.
            MsgFieldResult msgFieldResult = new Gson().fromJson(dataFromAssert, MsgFieldResult.class);
            if (MsgResultUtils.isResultOK(msgFieldResult)) {
                ArrayList<MsgFieldContent> resultData = msgFieldResult.getResultData();
                // An OK result whose list CheckUtils.isEmptyList rejects also yields null.
                if (!CheckUtils.isEmptyList(resultData)) {
                    msgFiledContentArray = resultData;
                }
            }
        }

        return msgFiledContentArray;
    }

    /**
     * 从asset文件加载分类信息
     */
    public static ArrayList<MsgSortContent> getSortFromAssert() {
        ArrayList<MsgSortContent> msgSortContentArray = null;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        String dataFromAssert = "";
        try {
            //读取assert数据
            inputStream = BaseApplication.getContext().getAssets().open("message_sort.json");
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            dataFromAssert = outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (outputStream!=null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream!=null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //解析数据
        if (!TextUtils.isEmpty(dataFromAssert)) {
            // Parsed into MsgSortResult; as above, a JsonSyntaxException from Gson is not caught
            // here.
            MsgSortResult msgSortResult = new Gson().fromJson(dataFromAssert, MsgSortResult.class);
            if (MsgResultUtils.isResultOK(msgSortResult)) {
                ArrayList<MsgSortContent> resultData = msgSortResult.getResultData();
                if (!CheckUtils.isEmptyList(resultData)) {
                    msgSortContentArray = resultData;
                }
            }
        }

        // Null unless the asset was read, parsed as OK and held a non-empty list.
        return msgSortContentArray;
    }
}
