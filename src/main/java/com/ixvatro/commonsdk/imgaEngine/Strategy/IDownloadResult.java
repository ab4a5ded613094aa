package com.ixvatro.commonsdk.imgaEngine.Strategy;

/**
 * Result of downloading an image to a file.
 */
public abstract class IDownloadResult {
    private final String filePath;

    public IDownloadResult(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public abstract void onResult(String filePath);

    public void onProgress(int progress) {
    }
}
