/*
 * Reply for ad slots: status, code and a list of entries, each an image with width, height and a
 * JumpBean target.
 */
package com.lordatix.lib_base.entity;

import java.util.List;

/**
 * 广告位：图片、尺寸与跳转
 */
public class ResponseSearchBanner {

    private int status;
    private int code;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        /**
         * Width and height give the image's aspect ratio; for example, 750 by 300 is 2.5. Both are
         * 0 when absent, so dividing needs a guard.
         */
        private int width;
        private int height;
        private JumpBean jump;

        public String getPic() {
            return pic;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public JumpBean getJump() {
            return jump;
        }
    }
}
