/*
 * Holds a service's id and its type name as a plain string, and checks that name against a
 * ServiceType.
 */
package com.sytetro.app.domain.service.definitions;

import com.sytetro.app.domain.service.ServiceType;

public class ServiceInfo {

    private String id;

    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns false when the type is unset or differs only in case.
     */
    public boolean matchesServiceType(ServiceType serviceType) {
        return serviceType.getType().equals(type);
    }
}
