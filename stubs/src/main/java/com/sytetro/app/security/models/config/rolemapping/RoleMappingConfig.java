// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): where a provider reads the roles of a user, read by its type.
package com.sytetro.app.security.models.config.rolemapping;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = DatabaseRoleMappingConfig.class, name = "DATABASE"),
        @JsonSubTypes.Type(value = LdapRoleMappingConfig.class, name = "LDAP"),
        @JsonSubTypes.Type(value = ActiveDirectoryRoleMappingConfig.class, name = "AD"),
        @JsonSubTypes.Type(value = RoleAttributeNameMappingConfig.class, name = "ROLE_ATTRIBUTE"),
        @JsonSubTypes.Type(value = SAMLRoleMappingConfig.class, name = "SAML")
})
public abstract class RoleMappingConfig {

}
