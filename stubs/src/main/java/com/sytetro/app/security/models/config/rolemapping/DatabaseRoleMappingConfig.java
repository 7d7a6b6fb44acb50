// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): roles read from a database of the project, by entity fields or by a query.
package com.sytetro.app.security.models.config.rolemapping;

public class DatabaseRoleMappingConfig extends RoleMappingConfig {

    private String modelName;

    private String entityName;

    private String usernameField;

    private String roleField;

    private boolean useRolesQuery;

    private RoleQueryType queryType;

    private String roleQuery;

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

    public String getUsernameField() {
        return usernameField;
    }

    public void setUsernameField(String usernameField) {
        this.usernameField = usernameField;
    }

    public String getRoleField() {
        return roleField;
    }

    public void setRoleField(String roleField) {
        this.roleField = roleField;
    }

    public boolean isUseRolesQuery() {
        return useRolesQuery;
    }

    public void setUseRolesQuery(boolean useRolesQuery) {
        this.useRolesQuery = useRolesQuery;
    }

    public RoleQueryType getQueryType() {
        return queryType;
    }

    public void setQueryType(RoleQueryType queryType) {
        this.queryType = queryType;
    }

    public String getRoleQuery() {
        return roleQuery;
    }

    public void setRoleQuery(String roleQuery) {
        this.roleQuery = roleQuery;
    }
}
