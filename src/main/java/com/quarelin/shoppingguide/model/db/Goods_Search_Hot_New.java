/*
 * Serializable search term with a name, description, type and assign flag. Only name has a getter,
 * and the other three have setters only.
 */
package com.quarelin.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 搜索词：名称、描述、类型、是否指定
 */
public class Goods_Search_Hot_New implements Serializable {

    private String name;
    private String describe;
    private int type;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }
}
