/*
 * Runs each security provider's configurable-properties handler on a provider config with role
 * mapping enabled. Each handler runs once with a provider-specific mapping and once with a
 * DATABASE mapping. All resulting keys start with "security." because of the builder's
 * service-type prefix. Provider mapping should set roleProvider and the attribute holding roles,
 * with no roles query. Database mapping should set roleProvider to Database, the model name and a
 * generated roles query, with no attribute property.
 */
package com.sytetro.app.build.project.security.handler.provider;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.build.project.security.handler.provider.ad.ActiveDirectorySecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.cas.CASSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.jws.JwsSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.opaque.OpaqueSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.openid.OpenIdSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.saml.SamlSecurityConfigurablePropertiesHandler;
import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.commons.json.JSONUtils;

import java.io.IOException;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class RoleMappingHandlersTest {

    /**
     * Shared by the CAS, JWS, OpenID and opaque-token rows: roles come from the attribute named
     * groups.
     */
    private static final String ROLE_ATTRIBUTE_MAPPING = "{\"type\": \"ROLE_ATTRIBUTE\", \"roleAttributeName\": \"groups\"}";

    /**
     * The entity and field names here are what the expected roles query is built from.
     */
    private static final String DATABASE_MAPPING = "{\"type\": \"DATABASE\", \"modelName\": \"hrdb\", \"entityName\": \"UserRole\", "
            + "\"usernameField\": \"username\", \"roleField\": \"role\"}";

    /**
     * Each row holds the handler, provider type, property prefix, expected roleProvider for the
     * provider mapping, that mapping's JSON, and the property key holding the role attribute. AD
     * expects no roleProvider and SAML has no attribute key, so those checks expect null or are
     * skipped.
     */
    static Stream<Arguments> handlers() {
        return Stream.of(
                Arguments.of(new ActiveDirectorySecurityConfigurablePropertiesHandler(), "AD", "providers.ad.", null,
                        "{\"type\": \"AD\", \"groupRoleAttribute\": \"groups\"}", "groupRoleAttribute"),
                Arguments.of(new CASSecurityConfigurablePropertiesHandler(), "CAS", "providers.cas.", "CAS",
                        ROLE_ATTRIBUTE_MAPPING, "roleAttributeName"),
                Arguments.of(new JwsSecurityConfigurablePropertiesHandler(), "JWS", "providers.jws.p1.", "JWS",
                        ROLE_ATTRIBUTE_MAPPING, "roleAttributeName"),
                Arguments.of(new OpenIdSecurityConfigurablePropertiesHandler(), "OPENID", "providers.openId.p1.", "OPENID",
                        ROLE_ATTRIBUTE_MAPPING, "roleAttributeName"),
                Arguments.of(new OpaqueSecurityConfigurablePropertiesHandler(), "OPAQUE_TOKEN", "providers.opaqueToken.", "OPAQUE",
                        ROLE_ATTRIBUTE_MAPPING, "roleAttributeName"),
                Arguments.of(new SamlSecurityConfigurablePropertiesHandler(), "SAML", "providers.saml.", "SAML",
                        "{\"type\": \"SAML\"}", null));
    }

    @ParameterizedTest(name = "{1}")
    @MethodSource("handlers")
    void providerMapping(AbstractProviderConfigurablePropertiesHandler<?> handler, String type, String prefix, String roleProvider,
                         String mapping, String attributeKey) throws IOException {
        Map<String, ConfigurableProperty> properties = run(handler, type, mapping);

        // For AD the expected value is null, meaning the roleProvider property is absent.
        assertEquals(roleProvider, value(properties, prefix + "roleProvider"));
        if (attributeKey != null) {
            assertEquals("groups", value(properties, prefix + attributeKey));
        }
        // The database query key must be missing when roles come from an attribute.
        assertFalse(properties.containsKey("security." + prefix + "database.rolesByUsernameQuery"));
    }

    @ParameterizedTest(name = "{1}")
    @MethodSource("handlers")
    void databaseMapping(AbstractProviderConfigurablePropertiesHandler<?> handler, String type, String prefix, String roleProvider,
                         String mapping, String attributeKey) throws IOException {
        Map<String, ConfigurableProperty> properties = run(handler, type, DATABASE_MAPPING);

        // AD, which sets no roleProvider in the provider case, sets none here either. The other
        // handlers switch to Database.
        assertEquals(roleProvider == null ? null : "Database", value(properties, prefix + "roleProvider"));
        assertEquals("hrdb", value(properties, prefix + "database.modelName"));
        assertEquals("SELECT role FROM UserRole WHERE username = ?",
                ((String) value(properties, prefix + "database.rolesByUsernameQuery")).replaceAll("\\s+", " "));
        if (attributeKey != null) {
            assertFalse(properties.containsKey("security." + prefix + attributeKey));
        }
    }

    private static Map<String, ConfigurableProperty> run(AbstractProviderConfigurablePropertiesHandler<?> handler, String type,
                                                         String roleMapping) throws IOException {
        // providerId p1 shows up only in the JWS and OpenID prefixes, so those handlers key
        // properties by provider id and the others do not.
        SecurityProviderConfig config = JSONUtils.toObject("{\"type\": \"" + type + "\", \"providerId\": \"p1\", \"enabled\": true, "
                + "\"scopes\": [\"openid\"], \"roleMappingEnabled\": true, \"roleMappingConfig\": " + roleMapping + "}", SecurityProviderConfig.class);
        ConfigurablePropertiesVOBuilder builder = new ConfigurablePropertiesVOBuilder().setServiceTypePrefix("security");
        handler.setProviderConfigProperties(config, builder);
        return builder.getConfigurableProperties();
    }

    /**
     * Adds the security prefix the builder applies and returns null for an absent property. As a
     * result, absence and a null value look the same.
     */
    private static Object value(Map<String, ConfigurableProperty> properties, String key) {
        ConfigurableProperty property = properties.get("security." + key);
        return property == null ? null : property.getValue();
    }
}
