/*
 * Extends SecurityInfo with a list of MobileRoleConfig roles, and the setter stores the given list
 * as-is.
 */
package com.sytetro.app.build.project.security.model;

import com.sytetro.runtime.security.model.SecurityInfo;

import java.util.List;

public class MobileSecurityInfo extends SecurityInfo {

    /**
     * List of roles configured
     */
    private List<MobileRoleConfig> roles;

    public List<MobileRoleConfig> getRoles() {
        return roles;
    }

    public void setRoles(List<MobileRoleConfig> roles) {
        this.roles = roles;
    }

    @Override
    public String toString() {
        // Prints only the roles field, so nothing inherited from SecurityInfo appears in the
        // output.
        return "MobileSecurityInfo{" +
                "roles=" + roles +
                '}';
    }
}
