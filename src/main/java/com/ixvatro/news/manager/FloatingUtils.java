/*
 * Handles a tap on a floating entry by its string type. "0" opens the channel news route with
 * category details, "1" opens the redirect URL in the in-app web route, and "2" opens the article
 * detail. Any other type does nothing.
 */
package com.ixvatro.news.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvatro.commonbusiness.dispatch.DispatchContentHelper;
import com.ixvatro.news.bean.FloatingData;
import com.ixvatro.router.RouterHelper;

public class FloatingUtils {


    //0为栏目,1为链接,2为正文
    public static final String TYPE_CHANNLE = "0" ;
    public static final String TYPE_LINK = "1" ;
    public static final String TYPE_NEWS = "2" ;

    public static void jump(Context context, FloatingData data){

        // The type must not be null, because equals is called on it.
        String type = data.getType() ;

        if (type.equals(TYPE_CHANNLE)) {

            Bundle bundle = new Bundle();
            // Uses getRealCategoryId for the category id, not getCategoryName or getClientMenuId.
            bundle.putString("categoryId", data.getRealCategoryId());
            bundle.putString("categoryName", data.getCategoryName());
            bundle.putString("clientMenuId", data.getClientMenuId());
            bundle.putBoolean("isHaveCategoryChild", data.isHaveCategoryChild());
            bundle.putString("url", data.getCategoryHref());
            RouterHelper.open(context, "/news/channle/news", bundle);

        }  else if (type.equals(TYPE_LINK)) {

            // A link entry with an empty redirect URL is ignored.
            if (!TextUtils.isEmpty(data.getRedirectUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getRedirectUrl());
                RouterHelper.open(context, "/detail/link", bundle);
            }

        } else if (type.equals(TYPE_NEWS)){

            // Opens the article using the entry's own article id and article type.
            DispatchContentHelper.openDetail(context,data.getArticleId(), data.getArticleType(),  "", "", "", null);

        }
    }
}
