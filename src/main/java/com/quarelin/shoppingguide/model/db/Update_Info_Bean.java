/*
 * Plain holder whose seven fields mirror the update_info columns one to one. UpdateInfoDaoImpl
 * copies them in both directions, and ResponseAppUpdate carries one as its data.
 */
package com.quarelin.shoppingguide.model.db;

/**
 * 应用更新信息，保存在表 update_info 中
 */
public class Update_Info_Bean {

    /**
     * Version code of the newest release, stored in an integer column.
     */
    private int latest_version_code;
    private String latest_version_name;
    private String update_description;
    /**
     * Kept as an int in the is_force column, not as a boolean.
     */
    private int is_force;
    private String apk_name;
    private String apk_download;
    private String md5_file;

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public void setLatest_version_code(int latest_version_code) {
        this.latest_version_code = latest_version_code;
    }

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public void setLatest_version_name(String latest_version_name) {
        this.latest_version_name = latest_version_name;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public void setUpdate_description(String update_description) {
        this.update_description = update_description;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public String getApk_name() {
        return apk_name;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public String getApk_download() {
        return apk_download;
    }

    public void setApk_download(String apk_download) {
        this.apk_download = apk_download;
    }

    public String getMd5_file() {
        return md5_file;
    }

    public void setMd5_file(String md5_file) {
        this.md5_file = md5_file;
    }
}
