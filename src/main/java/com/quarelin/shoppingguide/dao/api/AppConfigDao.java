/*
 * Read access to app_config. where is a raw SQL condition and orderBy a raw ORDER BY clause, and
 * either may be null.
 */
package com.quarelin.shoppingguide.dao.api;

import com.quarelin.shoppingguide.model.db.App_Config;

import java.util.List;

/**
 * 应用配置表 app_config
 */
public interface AppConfigDao {

    List<App_Config> queryList(String where, String orderBy);
}
