package com.ixvatro.commonsdk.http;

import com.ixvatro.arms.base.BaseApplication;
import com.ixvatro.arms.utils.ArmsUtils;

/**
 * Retrofit services for code that has no model: the app's repository manager hands them out.
 */
public final class Api {

    private Api() {
    }

    public static <T> T getDefault(Class<T> service) {
        return ArmsUtils.obtainAppComponentFromContext(BaseApplication.getContext())
                .repositoryManager().obtainRetrofitService(service);
    }
}
