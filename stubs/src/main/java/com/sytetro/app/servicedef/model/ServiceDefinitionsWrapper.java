// Stand-in for SyteTro's app model (com.sytetro.app.servicedef.model): the service and security definitions of an app.
package com.sytetro.app.servicedef.model;

import com.sytetro.commons.auth.oauth2.OAuth2ProviderConfig;
import com.sytetro.commons.servicedef.model.ServiceDefinition;

import java.util.Map;

public class ServiceDefinitionsWrapper {

    private Map<String, ServiceDefinition> serviceDefs;
    private Map<String, Map<String, OAuth2ProviderConfig>> securityDefinitions;

    public Map<String, ServiceDefinition> getServiceDefs() {
        return serviceDefs;
    }

    public void setServiceDefs(Map<String, ServiceDefinition> serviceDefs) {
        this.serviceDefs = serviceDefs;
    }

    public Map<String, Map<String, OAuth2ProviderConfig>> getSecurityDefinitions() {
        return securityDefinitions;
    }

    public void setSecurityDefinitions(Map<String, Map<String, OAuth2ProviderConfig>> securityDefinitions) {
        this.securityDefinitions = securityDefinitions;
    }
}
