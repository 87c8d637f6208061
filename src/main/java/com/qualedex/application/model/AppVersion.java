package com.qualedex.application.model;

/**
 * The latest released version of the app.
 */
public class AppVersion {

    private String version_name;
    private int version_code;
    private String download_url;
    private String remark;
    private boolean force;

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The update may not be put off.
     */
    public boolean isForce() {
        return force;
    }
}
