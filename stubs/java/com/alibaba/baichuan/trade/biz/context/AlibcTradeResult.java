// Stand-in for Alibaba Baichuan's AlibcTradeResult (trade SDK, not to be had here).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
