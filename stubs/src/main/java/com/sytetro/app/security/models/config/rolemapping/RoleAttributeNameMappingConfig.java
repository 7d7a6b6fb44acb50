// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): roles read from an attribute or claim that the provider gives.
package com.sytetro.app.security.models.config.rolemapping;

public class RoleAttributeNameMappingConfig extends RoleMappingConfig {

    private String roleAttributeName;

    public String getRoleAttributeName() {
        return roleAttributeName;
    }

    public void setRoleAttributeName(String roleAttributeName) {
        this.roleAttributeName = roleAttributeName;
    }
}
