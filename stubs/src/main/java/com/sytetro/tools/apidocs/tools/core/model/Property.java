// Stand-in for SyteTro's API-docs tools (com.sytetro.tools.apidocs): a property of a Swagger definition.
package com.sytetro.tools.apidocs.tools.core.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Property {

    private String type;
    private String format;
    @JsonProperty("$ref")
    private String ref;
    private Property items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public Property getItems() {
        return items;
    }

    public void setItems(Property items) {
        this.items = items;
    }
}
