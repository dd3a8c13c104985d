package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's picked file (not served by a registry); nothing is compressed
 * here, so the compressed path is the file itself.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
