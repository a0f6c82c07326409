package com.valrovan.official.vo;

/**
 * The game's keys and region, handed to Api.valroVanInit.
 */
public class AppInfo {

    /**
     * Every field is a string and stays null until the game sets it.
     */
    private String appId;
    /**
     * The bean property is named appSeceret, as spelled here. Renaming the field or its accessors
     * changes that name.
     */
    private String appSeceret;
    private String adVer;
    private String host;
    private String language;
    private String source_language;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSeceret() {
        return appSeceret;
    }

    public void setAppSeceret(String appSeceret) {
        this.appSeceret = appSeceret;
    }

    public String getAdVer() {
        return adVer;
    }

    public void setAdVer(String adVer) {
        this.adVer = adVer;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSource_language() {
        return source_language;
    }
}
