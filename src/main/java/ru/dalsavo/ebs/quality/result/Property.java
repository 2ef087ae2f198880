/*
 * Holds one named check parameter's numeric value, state string and enable flag, parsed from JSON
 * by Gson or built by Result's builder, and renders it as a Russian-language summary.
 */
package ru.dalsavo.ebs.quality.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

/**
 * Класс для парсинга JSON
 */
public final class Property implements Serializable {
    @SerializedName("value")
    public double value;
    @SerializedName("state")
    public String status;
    @SerializedName("enable")
    public String enable;

    public Property() {
    }

    /**
     * Maps the states "failed", "undefined" and "passed" to Russian labels; any other state string
     * is returned unchanged.
     */
    public String passedText(){
        String passed;
        switch (this.status) {
            case "failed":
                passed = "не пройдено";
                break;
            case "undefined":
                passed = "не определено";
                break;
            case "passed":
                passed = "пройдено";
                break;
            default:
                passed = status;
                break;
        }
        return passed;
    }

    @Override
    public String toString() {
        // %.5G keeps five significant digits, so 0.123456 prints as 0.12346, using the default
        // locale's decimal separator.
        return String.format(Locale.getDefault(), "%.5G", value) + ", результат: " + passedText();
    }

    public Property(double value, String status, String enable) {
        this.value = value;
        this.status = status;
        this.enable = enable;
    }
}
