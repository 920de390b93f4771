/*
 * Carries the answer to an update check: two flags, isNeeded and isForced, and four strings for
 * the target version, release date, feature text and download address. Each field is read and
 * written through its own accessor with no checks.
 */
package com.landemex.airtravel.model.common;

public class UpdateBean {

    /**
     * Both flags default to false, so an unfilled bean reads as no update needed and not forced.
     */
    private boolean isNeeded;
    private boolean isForced;
    private String toVersion;
    private String releaseDate;
    private String features;
    private String downloadUrl;

    public boolean isIsNeeded() {
        return isNeeded;
    }

    public void setIsNeeded(boolean isNeeded) {
        this.isNeeded = isNeeded;
    }

    public boolean isIsForced() {
        return isForced;
    }

    public void setIsForced(boolean isForced) {
        this.isForced = isForced;
    }

    public String getToVersion() {
        return toVersion;
    }

    public void setToVersion(String toVersion) {
        this.toVersion = toVersion;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
