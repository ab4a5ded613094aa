// Stand-in for ShareSDK (cn.sharesdk): the WechatMoments platform, whose client is never installed here.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable clientMissingError() {
        return new WechatClientNotExistException();
    }
}
