// Stand-in for the AnyThink ad SDK (not served): a load error; every load here ends in "no fill".
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static AdError noFill() {
        return new AdError("4001", "No fill");
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
