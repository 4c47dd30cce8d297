package com.ixvara.sslutilsandroid;

/**
 * Automatically generated file. DO NOT MODIFY
 *
 */
public final class R {
    public R() {}
    public static final class string {
        /**
         * app name
         */
        public static final int app_name=0x7f0e0027;
    }
}
