/*
 * Plain mutable holder for one install package to fetch: file name, source URL, expected MD5,
 * version code and a force flag.
 */
package com.quarelin.shoppingguide.util.update;

/**
 * 要下载的安装包
 */
public class ApkDownloadInfo {

    /**
     * ApkInstaller.download reads only the URL from this holder, and it always saves to the fixed
     * path from ApkDownloadPaths rather than under fileName.
     */
    private String fileName;
    private String url;
    private String md5;
    private int versionCode;
    private boolean force;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
