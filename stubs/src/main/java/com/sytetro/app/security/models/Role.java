// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): a role of the application.
package com.sytetro.app.security.models;

public class Role {

    private String name;

    private String description;

    private RoleConfig roleConfig;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public RoleConfig getRoleConfig() {
        return roleConfig;
    }

    public void setRoleConfig(RoleConfig roleConfig) {
        this.roleConfig = roleConfig;
    }
}
