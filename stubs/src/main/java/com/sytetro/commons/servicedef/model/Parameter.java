// Stand-in for the SyteTro commons library (com.sytetro.commons): a parameter of a service definition.
package com.sytetro.commons.servicedef.model;

public class Parameter {

    private String name;
    private String parameterType;
    private String type;
    private boolean required;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParameterType() {
        return parameterType;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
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
