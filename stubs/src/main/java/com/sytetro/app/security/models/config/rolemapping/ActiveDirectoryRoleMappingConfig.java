// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): roles read from the Active Directory groups of the user.
package com.sytetro.app.security.models.config.rolemapping;

public class ActiveDirectoryRoleMappingConfig extends RoleMappingConfig {

    private String groupRoleAttribute;

    public String getGroupRoleAttribute() {
        return groupRoleAttribute;
    }

    public void setGroupRoleAttribute(String groupRoleAttribute) {
        this.groupRoleAttribute = groupRoleAttribute;
    }
}
