// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of the provider that reads users and roles from a database of the project.
package com.sytetro.app.security.models.config.database;

import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.app.security.models.annotation.NonProfilizableProperty;

public class DatabaseProviderConfig extends SecurityProviderConfig {

    @NonProfilizableProperty("${security.providers.database.modelName}")
    private String modelName;

    private String entityName;

    private String unamePropertyName;

    private String uidPropertyName;

    private String pwPropertyName;

    private String rolePropertyName;

    private boolean useRolesQuery;

    private String rolesByUsernameQuery;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getUnamePropertyName() {
        return unamePropertyName;
    }

    public void setUnamePropertyName(String unamePropertyName) {
        this.unamePropertyName = unamePropertyName;
    }

    public String getUidPropertyName() {
        return uidPropertyName;
    }

    public void setUidPropertyName(String uidPropertyName) {
        this.uidPropertyName = uidPropertyName;
    }

    public String getPwPropertyName() {
        return pwPropertyName;
    }

    public void setPwPropertyName(String pwPropertyName) {
        this.pwPropertyName = pwPropertyName;
    }

    public String getRolePropertyName() {
        return rolePropertyName;
    }

    public void setRolePropertyName(String rolePropertyName) {
        this.rolePropertyName = rolePropertyName;
    }

    public boolean isUseRolesQuery() {
        return useRolesQuery;
    }

    public void setUseRolesQuery(boolean useRolesQuery) {
        this.useRolesQuery = useRolesQuery;
    }

    public String getRolesByUsernameQuery() {
        return rolesByUsernameQuery;
    }

    public void setRolesByUsernameQuery(String rolesByUsernameQuery) {
        this.rolesByUsernameQuery = rolesByUsernameQuery;
    }
}
