// Stand-in for ShareSDK (cn.sharesdk), which Mob serves only from its own repository. No platform
// client exists on this host, so every share or authorize call reports onError on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    public abstract String getName();

    /**
     * Fixed false here, while the real SDK checks whether the platform's app is installed on the
     * device.
     */
    public boolean isClientValid() {
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    // SSO needs the platform's client, which is never present here.
    public void SSOSetting(boolean disabled) {
    }

    public void share(ShareParams params) {
        reportMissingClient(ACTION_SHARE);
    }

    public void authorize() {
        reportMissingClient(ACTION_AUTHORIZING);
    }

    public PlatformDb getDb() {
        return db;
    }

    protected Throwable clientMissingError() {
        return new Throwable(getName() + " client is not installed");
    }

    private void reportMissingClient(final int action) {
        final PlatformActionListener l = listener;
        if (l != null) {
            final Throwable error = clientMissingError();
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, action, error));
        }
    }

    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public String getTitle() {
            return (String) values.get("title");
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public String getText() {
            return (String) values.get("text");
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }
    }
}
