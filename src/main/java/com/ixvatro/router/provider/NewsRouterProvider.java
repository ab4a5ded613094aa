package com.ixvatro.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

/**
 * What the news module offers to the others, by method name.
 */
public interface NewsRouterProvider extends IProvider {

    Object doMethod(Context context, String methodName, HashMap<String, Object> params);

    String getCategoryId();
}
