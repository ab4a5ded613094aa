package com.ixvatro.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

/**
 * What the music module offers to the others, by method name.
 */
public interface MusicRouterProvider extends IProvider {

    Object doMethod(Context context, String methodName, HashMap<String, Object> params);
}
