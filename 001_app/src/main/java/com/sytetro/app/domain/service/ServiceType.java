/*
 * Enumerates the service kinds, each tied to the name it is stored under and a flag saying whether
 * it exposes APIs; from turns a stored name back into its constant.
 */
package com.sytetro.app.domain.service;

import com.sytetro.commons.MessageResource;
import com.sytetro.commons.WMRuntimeException;

public enum ServiceType {

    DATA_SERVICE("DataService", true),
    JAVA_SERVICE("JavaService", true),
    REST_SERVICE("RestService", true),
    SECURITY_SERVICE("SecurityService", false);

    private static final String SWAGGER_FILE_SUFFIX = "_API.json";

    private final String type;
    private final boolean apisExposed;

    ServiceType(String type, boolean apisExposed) {
        this.type = type;
        this.apisExposed = apisExposed;
    }

    /**
     * Uses an exact, case-sensitive match on the stored name, and an unknown or null name throws
     * WMRuntimeException with that name as its argument.
     */
    public static ServiceType from(String type) {
        for (ServiceType serviceType : values()) {
            if (serviceType.type.equals(type)) {
                return serviceType;
            }
        }
        throw new WMRuntimeException(MessageResource.create("com.sytetro.app.build.unknown.service.type"), type);
    }

    public String getType() {
        return type;
    }

    public boolean isApisExposed() {
        return apisExposed;
    }

    public String getSwaggerFileSuffix() {
        return SWAGGER_FILE_SUFFIX;
    }
}
