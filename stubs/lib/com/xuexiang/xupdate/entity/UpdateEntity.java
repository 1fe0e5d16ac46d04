// Stand-in for XUpdate's UpdateEntity (com.xuexiang.xupdate.entity): what the version check found.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    /**
     * hasUpdate and force can be set, but this stub gives no getter for either, while XUpdate's
     * UpdateEntity reads them back through isHasUpdate and isForce.
     */
    private boolean hasUpdate;
    private boolean force;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private final DownloadEntity downLoadEntity = new DownloadEntity();

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        downLoadEntity.setDownloadUrl(downloadUrl);
        return this;
    }

    public String getDownloadUrl() {
        return downLoadEntity.getDownloadUrl();
    }

    public DownloadEntity getDownLoadEntity() {
        return downLoadEntity;
    }
}
