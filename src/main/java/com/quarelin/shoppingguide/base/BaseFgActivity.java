package com.quarelin.shoppingguide.base;

/**
 * 承载 Fragment 分页的页面基类
 */
public abstract class BaseFgActivity extends BaseActivity {
}
