/*
 * Holds library, configuration, service and vendor version strings, filled by Gson from a reply's
 * "version" object or built directly; Result's builder sets only the first two.
 */
package ru.dalsavo.ebs.quality.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Класс для парсинга JSON
 */
public final class Version implements Serializable {
    @SerializedName("library")
    public String library;
    @SerializedName("configuration")
    public String configuration;
    @SerializedName("service")
    public String service;
    @SerializedName("vendor")
    public String vendor;

    public Version() {
    }

    public Version(String library, String configuration, String service, String vendor) {
        this.library = library;
        this.configuration = configuration;
        this.service = service;
        this.vendor = vendor;
    }
}
