// Stand-in for ShareSDK (cn.sharesdk): the error a WeChat action reports when no WeChat client is
// installed.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Throwable {
}
