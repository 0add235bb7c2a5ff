// Stand-in for Alibaba Baichuan's OpenType (trade SDK, not to be had here).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
