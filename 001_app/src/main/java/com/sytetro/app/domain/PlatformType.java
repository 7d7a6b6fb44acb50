/*
 * Enum of three platform kinds. getPlatformType matches by exact, case-sensitive name and throws
 * WMRuntimeException for any unknown or null input instead of returning null.
 */
package com.sytetro.app.domain;

import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;

public enum PlatformType {

    WEB,
    MOBILE,
    NATIVE_MOBILE;

    public static PlatformType getPlatformType(String platformType) {
        for (PlatformType type : values()) {
            if (type.name().equals(platformType)) {
                return type;
            }
        }
        throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.unknown.platform.type"), platformType);
    }
}
