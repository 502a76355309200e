/*
 * Builds the app's directory paths under the SD card root returned by SdCardUtils. Each getter
 * concatenates the root with a fixed subfolder. Every result ends with a slash, so callers can
 * append a file name directly.
 */
package com.hzy.meigayu.util;

public class DirManeger {
    private static String rootDirName = "/ShopData/";
    private static String cacheDirName = "cache/";
    private static String dataDirName = "data/";
    private static String logDirName = "log/";
    private static String imageDirName = "cache/image/";
    /**
     * Recomputed on each call, so the paths follow whatever SdCardUtils returns at that moment.
     * For example, getImageDir gives the SD card path followed by "/ShopData/cache/image/".
     */
    public static String getRootDir(){ return SdCardUtils.getSdCardPath() + rootDirName;}
    public static String getCacheDir(){return getRootDir() + cacheDirName;}
    public static String getDataDir(){return getRootDir() + dataDirName;}
    public static String getLogDir(){return getRootDir() + logDirName;}
    public static String getImageDir(){return getRootDir() + imageDirName;}
}
