// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the permission of a URL pattern.
package com.sytetro.app.security.models;

public class SecurityInterceptUrlEntry {

    private String urlPattern;

    private String httpMethod;

    private Permission permission;

    private String[] roles;

    public String getUrlPattern() {
        return urlPattern;
    }

    public void setUrlPattern(String urlPattern) {
        this.urlPattern = urlPattern;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public String[] getRoles() {
        return roles;
    }

    public void setRoles(String[] roles) {
        this.roles = roles;
    }
}
