// Stand-in for ShareSDK (cn.sharesdk): the Wechat platform, whose client is never installed here.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable clientMissingError() {
        return new WechatClientNotExistException();
    }
}
