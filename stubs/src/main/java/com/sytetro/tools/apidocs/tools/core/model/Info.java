// Stand-in for SyteTro's API-docs tools (com.sytetro.tools.apidocs): the info block of a Swagger document.
package com.sytetro.tools.apidocs.tools.core.model;

public class Info {

    private String description;
    private String serviceId;
    private String serviceType;
    private String version;
    private String title;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
