// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): a filter of the project put in the security filter chain.
package com.sytetro.app.security.models;

public class CustomFilter {

    private String name;

    private String className;

    private String position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
