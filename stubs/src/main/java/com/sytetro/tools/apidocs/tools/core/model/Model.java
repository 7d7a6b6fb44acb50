// Stand-in for SyteTro's API-docs tools (com.sytetro.tools.apidocs): a definition of a Swagger document.
package com.sytetro.tools.apidocs.tools.core.model;

import java.util.Map;

public class Model {

    private String type;
    private Map<String, Property> properties;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Property> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Property> properties) {
        this.properties = properties;
    }
}
