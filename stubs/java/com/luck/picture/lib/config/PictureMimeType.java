// Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.x, not served): the
// gallery's kinds of media.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    /** TYPE_VIDEO for a "video/..." MIME type, else TYPE_IMAGE. */
    public static int isPictureType(String pictureType) {
        return pictureType != null && pictureType.startsWith("video") ? PictureConfig.TYPE_VIDEO : PictureConfig.TYPE_IMAGE;
    }

    public static int pictureToVideo(String pictureType) {
        return isPictureType(pictureType);
    }
}
