/*
 * One withdrawal record with account, status, amount, time and failure reason.
 */
package com.lordatix.lib_base.entity;

/**
 * 提现记录：支付宝账号、状态（1 提现中，2 成功，3 失败）、金额、时间与失败原因
 */
public class ProxyEarningsWithdrawListEntity {

    private String zfbAccount;
    /**
     * Known values are 1 pending, 2 succeeded, 3 failed; an absent status reads 0, outside those
     * three, so treat it as unknown.
     */
    private int status;
    private String amount;
    private String createTime;
    private String failReason;

    public String getZfbAccount() {
        return zfbAccount;
    }

    public int getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFailReason() {
        return failReason;
    }
}
