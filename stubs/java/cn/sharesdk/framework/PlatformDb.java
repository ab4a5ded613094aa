// Stand-in for ShareSDK (cn.sharesdk): a platform's stored account; nothing ever signs in on this
// host, so it stays empty.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
