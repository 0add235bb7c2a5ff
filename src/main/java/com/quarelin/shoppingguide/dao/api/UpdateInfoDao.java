/*
 * Access to stored update records: queryList reads with a raw condition and ordering, deleteAll
 * empties the table, and insert appends one record.
 */
package com.quarelin.shoppingguide.dao.api;

import com.quarelin.shoppingguide.model.db.Update_Info_Bean;

import java.util.List;

/**
 * 更新信息表 update_info
 */
public interface UpdateInfoDao {

    List<Update_Info_Bean> queryList(String where, String orderBy);

    void deleteAll();

    void insert(Update_Info_Bean bean);
}
