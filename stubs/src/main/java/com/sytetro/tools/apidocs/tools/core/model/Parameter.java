// Stand-in for SyteTro's API-docs tools (com.sytetro.tools.apidocs): a parameter of a Swagger operation.
package com.sytetro.tools.apidocs.tools.core.model;

public class Parameter {

    private String name;
    private String in;
    private String type;
    private boolean required;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
