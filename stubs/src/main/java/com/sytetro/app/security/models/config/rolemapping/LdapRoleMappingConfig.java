// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): roles read from the LDAP groups of the user.
package com.sytetro.app.security.models.config.rolemapping;

public class LdapRoleMappingConfig extends RoleMappingConfig {

    private String groupSearchFilter;

    private String groupRoleAttribute;

    public String getGroupSearchFilter() {
        return groupSearchFilter;
    }

    public void setGroupSearchFilter(String groupSearchFilter) {
        this.groupSearchFilter = groupSearchFilter;
    }

    public String getGroupRoleAttribute() {
        return groupRoleAttribute;
    }

    public void setGroupRoleAttribute(String groupRoleAttribute) {
        this.groupRoleAttribute = groupRoleAttribute;
    }
}
