/*
 * One page of share history; list holds records, each a goods title, share time and order status.
 */
package com.lordatix.lib_base.entity;

import java.util.ArrayList;

/**
 * 分享记录的一页
 */
public class ShareHistoryListResponse {

    private ArrayList<ShareHistory> list;

    public ArrayList<ShareHistory> getList() {
        return list;
    }

    /**
     * 一条分享记录：商品标题、分享时间、订单状态
     */
    public static class ShareHistory {

        private String title;
        private String shareTime;
        /**
         * Order status here is a string, unlike the int status codes in the other order beans.
         */
        private String status;

        public String getTitle() {
            return title;
        }

        public String getShareTime() {
            return shareTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
