/*
 * The @GlideModule annotation makes Glide's annotation processor generate the GlideApp API for
 * this app-level module.
 */
package com.ixvatro.mine.common;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * glide4.x可通过此特定注解，生成相应的GlideApp类，否则build项目后，GlideApp无法创建
 */
@GlideModule
public class CustomGlideModule extends AppGlideModule {
    //Manifest解析开关，true主要解析manifest中＜meta = data＞配置，false只解析该application下的带@GlideModule类注解build后生成的类。
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
