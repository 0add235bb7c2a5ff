/*
 * Whole reply for the personal center configuration: a status and a DataBean holding tool cells,
 * activity cells, customer-service contacts, share settings and the help center address. Tools and
 * activities both hold PersonalTkConfigBean cells.
 */
package com.lordatix.lib_base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心配置：淘客工具、活动、专属客服、分享设置与帮助中心
 */
public class ResponsePersonalTkConfigActivity {

    /**
     * This class keeps its own status field instead of extending BaseResult, so it has no code or
     * msg.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Declared as ArrayList, not List, so the value can be passed where an ArrayList is
         * required.
         */
        private ArrayList<PersonalTkConfigBean> tools;
        private List<PersonalTkConfigBean> activities;
        private List<ContactBean> customer_service;
        private SettingBean setting;
        private String help_center;

        public ArrayList<PersonalTkConfigBean> getTools() {
            return tools;
        }

        public List<PersonalTkConfigBean> getActivities() {
            return activities;
        }

        public List<ContactBean> getCustomer_service() {
            return customer_service;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public String getHelp_center() {
            return help_center;
        }
    }

    public static class SettingBean {

        /**
         * An int switch for sharing, paired with share_url; absent values leave 0 and null.
         */
        private int is_share_open;
        private String share_url;

        public int getIs_share_open() {
            return is_share_open;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
