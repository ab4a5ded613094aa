package com.ixvatro.commonbusiness.utils;

import com.ixvatro.commonbusiness.bean.BaseResult;

/**
 * A code of zero or above counts as success: the nested result's code when there is one, else the
 * outer code. Null input gives false.
 */
public class ResultUtil {

    /**
     * 结果判断（成功 or 失败）
     * @param baseResult 接口返回的内容
     * @return true：结果成功 -> result中的code
     */
    public static boolean isOK(BaseResult baseResult) {
        // 接口返回的结果成功 ：有result的结构 -> result中的code
        // 接口返回的结果失败 ：无result的结构 -> 数据最外侧的code
        return baseResult != null && (baseResult.getResult() != null ? baseResult.getResult().getCode() >= 0 : baseResult.getCode() >= 0);
    }
}
