package com.lordatix.lib_base.entity;

/**
 * 活动配置：活动的跳转
 */
public class PersonalTkConfigBean {

    private JumpBean jump;

    public JumpBean getJump() {
        return jump;
    }
}
