package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's constants (not served by a registry).
 */
public class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
