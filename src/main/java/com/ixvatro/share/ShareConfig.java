/*
 * Holds share constants. ASSETS names the bundled images that ShareUtils.init copies to app
 * storage.
 */
package com.ixvatro.share;

/**
 *
 * Description: 分享配置类
 */

public class ShareConfig {
    public static final String SHARE_SLOGAN =
            "";

    public static final String[] ASSETS = new String[]{ShareUtils.ASSETS_LOGO_NAME,
            ShareUtils.ASSETS_GOV_LOGO_NAME};
}
