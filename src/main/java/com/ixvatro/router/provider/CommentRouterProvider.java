package com.ixvatro.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

/**
 * What the comment module offers to the others, by method name.
 */
public interface CommentRouterProvider extends IProvider {

    Object doMethod(Context context, String methodName, HashMap<String, Object> params);
}
