/*
 * Single-field row of app_config. AppConfigDaoImpl fills about from the column of the same name.
 */
package com.quarelin.shoppingguide.model.db;

/**
 * 应用配置，保存在表 app_config 中
 */
public class App_Config {

    private String about;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
