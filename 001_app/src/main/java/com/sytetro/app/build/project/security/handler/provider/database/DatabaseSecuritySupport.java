/*
 * Turns database-backed security settings into configurable properties, chiefly by filling query
 * templates whose placeholder markers are swapped for configured table and column names.
 * getConfigurableProperties serves a database provider and produces keys under providers.database.
 * getDatabaseRoleMappingConfigurableProperties serves role mapping for other providers and
 * produces keys under a caller prefix plus database. Both route through the same authorities
 * template, and both use a user-supplied roles query instead when isUseRolesQuery is set.
 */
package com.sytetro.app.build.project.security.handler.provider.database;

import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.security.models.config.database.DatabaseProviderConfig;
import com.sytetro.app.security.models.config.rolemapping.DatabaseRoleMappingConfig;
import com.sytetro.app.security.models.config.rolemapping.RoleQueryType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DatabaseSecuritySupport {
    /**
     * Replaced with String.replace, which rewrites every occurrence of the literal text, not just
     * whole words.
     */
    private static final String TABLE_MARKER = "table";
    private static final String UNAME_COLUMN_MARKER = "_unameColumn_";
    private static final String UID_COLUMN_MARKER = "_uidColumn_";
    private static final String PW_COLUMN_MARKER = "_pwColumn_";
    private static final String ROLE_COLUMN_MARKER = "_roleColumn_";
    /**
     * Quoted into the roles query as a constant value when no role column is configured.
     */
    private static final String DEFAULT_NO_ROLES_ROLE = "DEFAULT_NO_ROLES";


    private static final String SELECT_UID_COLUMN_MARKER = "SELECT _uidColumn_, ";

    private static final String AUTHORITIES_BY_USERNAME_QUERY_SUFFIX = " FROM table WHERE _unameColumn_ = ?";

    /**
     * Resolves to SELECT _uidColumn_, _pwColumn_, 1, _unameColumn_ FROM table WHERE _unameColumn_
     * = ?; the third column is the literal 1.
     */
    private static final String USERS_BY_USERNAME_QUERY =
            "SELECT _uidColumn_, _pwColumn_, 1, _unameColumn_" + AUTHORITIES_BY_USERNAME_QUERY_SUFFIX;

    /**
     * Resolves to SELECT _uidColumn_, _roleColumn_ FROM table WHERE _unameColumn_ = ?.
     */
    private static final String AUTHORITIES_BY_USERNAME_QUERY =
            SELECT_UID_COLUMN_MARKER + "_roleColumn_" + AUTHORITIES_BY_USERNAME_QUERY_SUFFIX;

    private DatabaseSecuritySupport() {

    }


    public static List<ConfigurableProperty> getConfigurableProperties(DatabaseProviderConfig databaseProviderConfig) {
        List<ConfigurableProperty> configurableProperties = new ArrayList<>();
        // The users query is always built from the template, even when a custom roles query is
        // configured.
        configurableProperties.add(ConfigurableProperty.ofNonProfilizedProperty(getUsersByUsernameQuery(),
                buildUsersByUsernameQuery(
                        databaseProviderConfig.getEntityName(),
                        databaseProviderConfig.getUnamePropertyName(),
                        databaseProviderConfig.getUidPropertyName(),
                        databaseProviderConfig.getPwPropertyName()
                )));
        String rolesQuery;
        boolean useRolesQuery = databaseProviderConfig.isUseRolesQuery();
        // A custom roles query is passed through unchanged and no queryType property is added; the
        // built query gets queryType HQL, so the list holds two or three entries.
        if (useRolesQuery) {
            rolesQuery = databaseProviderConfig.getRolesByUsernameQuery();
        } else {
            configurableProperties.add(ConfigurableProperty.ofNonProfilizedProperty(getQueryTypePropertyKey(), RoleQueryType.HQL));
            rolesQuery = buildAuthoritiesByUsernameQuery(
                    databaseProviderConfig.getEntityName(),
                    databaseProviderConfig.getUnamePropertyName(),
                    databaseProviderConfig.getUidPropertyName(),
                    databaseProviderConfig.getRolePropertyName());
        }
        configurableProperties.add(ConfigurableProperty.ofNonProfilizedProperty(getRolesByUsernameQuery(), rolesQuery));
        return configurableProperties;
    }

    public static List<ConfigurableProperty> getDatabaseRoleMappingConfigurableProperties(DatabaseRoleMappingConfig databaseRoleMappingConfig, String propertyPrefix) {
        RoleQueryType roleQueryType;
        String rolesQuery;
        if (databaseRoleMappingConfig.isUseRolesQuery()) {
            roleQueryType = databaseRoleMappingConfig.getQueryType();
            rolesQuery = databaseRoleMappingConfig.getRoleQuery();
        } else {
            roleQueryType = RoleQueryType.HQL;
            // An empty uid column drops the uid from the select. Example: entity Account, username
            // field email and role field roleName give SELECT  roleName FROM Account WHERE email =
            // ?, with a double space where the uid was removed.
            rolesQuery = buildAuthoritiesByUsernameQuery(databaseRoleMappingConfig.getEntityName(),
                    databaseRoleMappingConfig.getUsernameField(),
                    "", databaseRoleMappingConfig.getRoleField());
        }

        ConfigurableProperty databaseModelNameConfigurableProperty = ConfigurableProperty.ofNonProfilizedProperty(getDatabaseModelNamePropertyName(propertyPrefix),
                databaseRoleMappingConfig.getModelName());
        ConfigurableProperty roleQueryTypeConfigurableProperty = ConfigurableProperty.ofNonProfilizedProperty(getDatabaseQueryTypePropertyName(propertyPrefix), roleQueryType);
        ConfigurableProperty rolesQueryConfigurableProperty = ConfigurableProperty.ofNonProfilizedProperty(getDatabaseRolesByUsernameQuery(propertyPrefix), rolesQuery);

        // Always returns exactly three properties, in the order model name, query type, roles
        // query; the list from List.of cannot be modified.
        return List.of(databaseModelNameConfigurableProperty, roleQueryTypeConfigurableProperty, rolesQueryConfigurableProperty);
    }

    private static String buildUsersByUsernameQuery(String tableName, String unameColumnName, String uidColumnName, String pwColumnName) {
        String queryString = USERS_BY_USERNAME_QUERY;
        // The table marker is replaced first, so column names inserted afterwards are not
        // rewritten even if they contain the text table. Example: User, login, id and hash give
        // SELECT id, hash, 1, login FROM User WHERE login = ?.
        queryString = queryString.replace(TABLE_MARKER, tableName);
        queryString = queryString.replace(UNAME_COLUMN_MARKER, unameColumnName);
        queryString = queryString.replace(UID_COLUMN_MARKER, uidColumnName);
        queryString = queryString.replace(PW_COLUMN_MARKER, pwColumnName);
        return queryString;
    }

    private static String buildAuthoritiesByUsernameQuery(String tableName, String unameColumnName, String uidColumnName, String roleColumnName) {
        String queryString = AUTHORITIES_BY_USERNAME_QUERY;
        queryString = queryString.replace(TABLE_MARKER, tableName);
        if (StringUtils.isBlank(uidColumnName)) {
            // A null or blank uid removes the marker and its comma, leaving the next replace with
            // nothing to match.
            queryString = queryString.replace(UID_COLUMN_MARKER + ",", "");
        }
        queryString = queryString.replace(UID_COLUMN_MARKER, uidColumnName);
        // Only null or empty role names take the default; a whitespace-only name is inserted as
        // is.
        if (StringUtils.isEmpty(roleColumnName)) {
            roleColumnName = "'" + DEFAULT_NO_ROLES_ROLE + "'";
        }
        queryString = queryString.replace(ROLE_COLUMN_MARKER, roleColumnName);
        queryString = queryString.replace(UNAME_COLUMN_MARKER, unameColumnName);
        return queryString;
    }


    private static String getDatabaseRolesByUsernameQuery(String propertyPrefix) {
        return getDatabaseRoleProviderPropertyPrefix(propertyPrefix) + "rolesByUsernameQuery";
    }

    private static String getDatabaseQueryTypePropertyName(String propertyPrefix) {
        return getDatabaseRoleProviderPropertyPrefix(propertyPrefix) + "queryType";
    }

    private static String getDatabaseModelNamePropertyName(String propertyPrefix) {
        return getDatabaseRoleProviderPropertyPrefix(propertyPrefix) + "modelName";
    }

    /**
     * Example: prefix providers.ad. yields providers.ad.database., so keys read like
     * providers.ad.database.queryType.
     */
    private static String getDatabaseRoleProviderPropertyPrefix(String propertyPrefix) {
        return propertyPrefix + "database.";
    }


    private static String getRolesByUsernameQuery() {
        return getDatabaseProviderPropertyPrefix() + "rolesByUsernameQuery";
    }


    private static String getUsersByUsernameQuery() {

        return getDatabaseProviderPropertyPrefix() + "usersByUsernameQuery";
    }

    private static String getQueryTypePropertyKey() {
        return getDatabaseProviderPropertyPrefix() + "queryType";
    }

    private static String getDatabaseProviderPropertyPrefix() {
        return "providers.database.";
    }
}
