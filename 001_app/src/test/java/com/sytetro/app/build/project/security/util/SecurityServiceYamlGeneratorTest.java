/*
 * Tests how SecurityServiceYamlGenerator turns AuthInfo and GeneralOptions, read from JSON
 * fixtures under /security/ on the classpath, into configurable properties keyed by dotted paths
 * under "security.". It checks provider, general and session values, encryption of secrets, the
 * reduced key set when security is off, and the URL-encoding of intercept-URL roles. The helpers
 * read a fixture, run the generator and fetch a value, failing with the key's name when the key is
 * missing.
 */
package com.sytetro.app.build.project.security.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.build.project.security.models.AuthInfo;
import com.sytetro.app.build.project.security.models.GeneralOptions;
import com.sytetro.app.security.models.CustomFilter;
import com.sytetro.app.security.models.SecurityInterceptUrlEntry;
import com.sytetro.commons.json.JSONUtils;
import com.sytetro.commons.util.SystemUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

class SecurityServiceYamlGeneratorTest {

    @Test
    void securedAuthInfoGivesProviderGeneralAndSessionProperties() throws IOException {
        Map<String, ConfigurableProperty> properties = generate(read("auth-info.json", AuthInfo.class));

        // Values keep their types: Boolean here and Integer for the redis port and database, so
        // the expected literals must match those types.
        assertEquals(true, value(properties, "security.enabled"));
        assertEquals("DATABASE,LDAP", value(properties, "security.activeProviders"));
        // The types are split into a set so that the assertion ignores their order in the
        // comma-joined string.
        assertEquals(Set.of("FORM", "TOKEN"), Set.of(((String) value(properties, "security.activeAuthProviderTypes")).split(",")));

        assertEquals("app.example.com", value(properties, "security.general.request.allowedHosts"));
        assertEquals("custom-xss-policy.xml", value(properties, "security.general.xss.policyFile"));
        assertEquals(true, value(properties, "security.general.csrf.enabled"));
        assertEquals("X-XSRF-TOKEN", value(properties, "security.general.csrf.headerName"));
        assertEquals("xsrf_token", value(properties, "security.general.csrf.cookieName"));
        assertEquals("/services/**", value(properties, "security.general.cors.pathEntries.api.path"));
        // Custom filters stay a list of CustomFilter objects rather than being flattened into
        // separate keys.
        List<?> customFilters = (List<?>) value(properties, "security.general.customFilters");
        assertEquals("com.example.AuditFilter", ((CustomFilter) customFilters.get(0)).getClassName());

        assertEquals("SELECT id, password, 1, username FROM User WHERE username = ?",
                value(properties, "security.providers.database.usersByUsernameQuery"));
        assertEquals("SELECT id, role FROM User WHERE username = ?", value(properties, "security.providers.database.rolesByUsernameQuery"));

        assertEquals("ldap://ldap.example.com:389/dc=example,dc=com", value(properties, "security.providers.ldap.url"));
        assertEquals("cn", value(properties, "security.providers.ldap.groupRoleAttribute"));
        assertEncrypted("ldap-secret", value(properties, "security.providers.ldap.managerPassword"));
        assertEncrypted("openid-secret", value(properties, "security.providers.openId.google.clientSecret"));

        assertEquals("redis", value(properties, "security.session.persistence.type"));
        assertEquals("redis.example.com", value(properties, "security.session.persistence.redis.host"));
        // The port from the fixture is kept as the Integer 6380, not as a string.
        assertEquals(6380, value(properties, "security.session.persistence.redis.port"));
        assertEquals(2, value(properties, "security.session.persistence.redis.database"));
        assertEncrypted("redis-secret", value(properties, "security.session.persistence.redis.password"));
    }

    @Test
    void unsecuredAuthInfoGivesOnlyEnabledAndActiveProviders() throws IOException {
        AuthInfo authInfo = read("auth-info.json", AuthInfo.class);
        // Turning off enforceSecurity on the same fixture is the only difference from the first
        // test.
        authInfo.setEnforceSecurity(false);

        Set<String> authInfoKeys = generate(authInfo).keySet().stream()
                .filter(key -> !key.startsWith("security.general."))
                .collect(Collectors.toSet());

        assertEquals(Set.of("security.enabled", "security.activeProviders"), authInfoKeys);
    }

    @Test
    void interceptUrlsEncodeTheRolesOfRoleEntriesOnly() throws IOException {
        // Both entries carry the role "a b". Only the Role entry's role becomes "a%20b", while the
        // PermitAll entry keeps the raw text.
        List<SecurityInterceptUrlEntry> entries = JSONUtils.toObject("["
                + "{\"urlPattern\": \"/admin/**\", \"httpMethod\": \"GET\", \"permission\": \"Role\", \"roles\": [\"a b\"]},"
                + "{\"urlPattern\": \"/public/**\", \"permission\": \"PermitAll\", \"roles\": [\"a b\"]}]",
                new TypeReference<List<SecurityInterceptUrlEntry>>() {
                });
        // The "security" prefix is why the list is found under security.interceptUrls.
        ConfigurablePropertiesVOBuilder builder = new ConfigurablePropertiesVOBuilder().setServiceTypePrefix("security");

        new SecurityServiceYamlGenerator().addInterceptUrls(entries, builder);

        List<?> interceptUrls = (List<?>) value(builder.getConfigurableProperties(), "security.interceptUrls");
        // The entries come back in input order, so index 0 is the Role entry and index 1 is the
        // PermitAll entry.
        assertArrayEquals(new String[]{"a%20b"}, ((SecurityInterceptUrlEntry) interceptUrls.get(0)).getRoles());
        assertArrayEquals(new String[]{"a b"}, ((SecurityInterceptUrlEntry) interceptUrls.get(1)).getRoles());
    }

    /**
     * Every call pairs the given AuthInfo with the same general-options.json fixture.
     */
    private static Map<String, ConfigurableProperty> generate(AuthInfo authInfo) throws IOException {
        return new SecurityServiceYamlGenerator()
                .getSecurityServiceConfigurableProperties(authInfo, read("general-options.json", GeneralOptions.class))
                .getConfigurableProperties();
    }

    /**
     * A value counts as encrypted when it differs from the plain text and encryptIfNotEncrypted
     * returns it unchanged. For example, "ldap-secret" must come out as text that re-encryption
     * leaves alone.
     */
    private static void assertEncrypted(String plain, Object value) {
        assertNotEquals(plain, value);
        assertEquals(value, SystemUtils.encryptIfNotEncrypted((String) value));
    }

    private static Object value(Map<String, ConfigurableProperty> properties, String key) {
        ConfigurableProperty property = properties.get(key);
        // The key is the failure message, so a missing key is reported by name instead of as a
        // NullPointerException on getValue.
        assertNotNull(property, key);
        return property.getValue();
    }

    private static <T> T read(String name, Class<T> type) throws IOException {
        // The leading slash resolves the name from the classpath root rather than from this test's
        // package, and try-with-resources closes the stream.
        try (InputStream inputStream = SecurityServiceYamlGeneratorTest.class.getResourceAsStream("/security/" + name)) {
            return JSONUtils.toObject(inputStream, type);
        }
    }
}
