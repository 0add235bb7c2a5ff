/*
 * Mutable data for one round of the rush-buy ranking: a banner, an end time, the server's current
 * time and the ranked goods.
 */
package com.lordatix.lib_base.entity;

import com.lordatix.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * 疯抢榜：本场横幅、结束时间（秒）、服务器时间（秒）与上榜商品
 */
public class SnapUpListItemEntityPhp {

    private String banner;
    /**
     * Both times are in seconds, so time left is deadline minus server_time; for example, 1000300
     * minus 1000000 gives 300 seconds. Taking both values from the server keeps the device clock
     * out of it.
     */
    private long deadline;
    private long server_time;
    private List<NormGoodsBean> data;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    public void setData(List<NormGoodsBean> data) {
        this.data = data;
    }
}
