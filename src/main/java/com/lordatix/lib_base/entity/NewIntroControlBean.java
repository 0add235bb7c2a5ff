/*
 * Pairs the version for which the intro should show with the version for which it was shown; both
 * are plain strings that stay null until set or filled.
 */
package com.lordatix.lib_base.entity;

/**
 * 新人引导：应显示的版本与已显示过的版本
 */
public class NewIntroControlBean {

    private String shouldShowVersion;
    private String showedVersion;

    public String getShouldShowVersion() {
        return shouldShowVersion;
    }

    public void setShouldShowVersion(String shouldShowVersion) {
        this.shouldShowVersion = shouldShowVersion;
    }

    public String getShowedVersion() {
        return showedVersion;
    }

    public void setShowedVersion(String showedVersion) {
        this.showedVersion = showedVersion;
    }
}
