/*
 * Turns an AuthInfo into security configuration properties on a ConfigurablePropertiesVOBuilder.
 * The constructor fills two enum-keyed handler maps: one handler per session persistence type and
 * one per auth provider. getAuthInfoConfigurableProperties always writes the enabled flag and the
 * list of enabled providers. When security is enforced, it goes on to add the session handler's
 * settings and then each provider handler's settings.
 */
package com.sytetro.app.build.project.security.util;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.handler.InMemorySessionConfigPropertiesHandler;
import com.sytetro.app.build.project.security.handler.JdbcSessionConfigPropertiesHandler;
import com.sytetro.app.build.project.security.handler.MongodbSessionConfigPropertiesHandler;
import com.sytetro.app.build.project.security.handler.RedisSessionConfigPropertiesHandler;
import com.sytetro.app.build.project.security.handler.SessionConfigPropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.SecurityProviderConfigPropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.ad.ActiveDirectorySecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.cas.CASSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.custom.CustomSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.database.DatabaseSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.demo.DemoSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.jws.JwsSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.ldap.LdapSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.opaque.OpaqueSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.openid.OpenIdSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.handler.provider.saml.SamlSecurityConfigurablePropertiesHandler;
import com.sytetro.app.build.project.security.models.AuthInfo;
import com.sytetro.app.build.project.security.models.AuthProvider;
import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.app.security.models.config.SessionPersistenceType;
import com.sytetro.runtime.security.model.AuthProviderType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class AuthInfoHelper {

    /**
     * Maps each AuthProvider to the handler that writes that provider's properties. It is filled
     * once in the constructor and only read after that. A type with no entry gets null from get.
     */
    private final Map<AuthProvider, SecurityProviderConfigPropertiesHandler> authProviderConfigPropertiesMap = new EnumMap<>(
            AuthProvider.class);

    /**
     * Maps each session persistence type to the handler that writes its settings. The lookup uses
     * the type enabled in the AuthInfo's session persistence config.
     */
    private final Map<SessionPersistenceType, SessionConfigPropertiesHandler> sessionConfigPropertiesHandlerMap =
            new EnumMap<>(SessionPersistenceType.class);

    public AuthInfoHelper() {
        sessionConfigPropertiesHandlerMap.put(SessionPersistenceType.IN_MEMORY, new InMemorySessionConfigPropertiesHandler());
        sessionConfigPropertiesHandlerMap.put(SessionPersistenceType.JDBC, new JdbcSessionConfigPropertiesHandler());
        sessionConfigPropertiesHandlerMap.put(SessionPersistenceType.MONGODB, new MongodbSessionConfigPropertiesHandler());
        sessionConfigPropertiesHandlerMap.put(SessionPersistenceType.REDIS, new RedisSessionConfigPropertiesHandler());

        authProviderConfigPropertiesMap.put(AuthProvider.DEMO, new DemoSecurityConfigurablePropertiesHandler());
        authProviderConfigPropertiesMap.put(AuthProvider.DATABASE, new DatabaseSecurityConfigurablePropertiesHandler());
        authProviderConfigPropertiesMap.put(AuthProvider.CUSTOM, new CustomSecurityConfigurablePropertiesHandler());
        authProviderConfigPropertiesMap.put(AuthProvider.LDAP, new LdapSecurityConfigurablePropertiesHandler());
        authProviderConfigPropertiesMap.put(AuthProvider.AD, new ActiveDirectorySecurityConfigurablePropertiesHandler());
        authProviderConfigPropertiesMap.put(AuthProvider.SAML, new SamlSecurityConfigurablePropertiesHandler());
        authProviderConfigPropertiesMap.put(AuthProvider.OPAQUE_TOKEN, new OpaqueSecurityConfigurablePropertiesHandler());
        authProviderConfigPropertiesMap.put(AuthProvider.JWS, new JwsSecurityConfigurablePropertiesHandler());
        authProviderConfigPropertiesMap.put(AuthProvider.OPENID, new OpenIdSecurityConfigurablePropertiesHandler());
        authProviderConfigPropertiesMap.put(AuthProvider.CAS, new CASSecurityConfigurablePropertiesHandler());
    }

    /**
     * Writes "enabled" and "activeProviders" in every case, then returns early when security is
     * not enforced. That way a disabled setup still records which providers are switched on. Past
     * the early return, the order is: active provider types, the AuthInfo's own properties, the
     * session type and its handler's settings, then one handler call per configured provider.
     */
    public void getAuthInfoConfigurableProperties(AuthInfo authInfo,
                                                  ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {

        configurablePropertiesVOBuilder.addProperty("enabled", authInfo.isEnforceSecurity(), true);
        List<SecurityProviderConfig> authProviders = authInfo.getAuthProviders();

        List<String> activeProviders = new ArrayList<>();
        // Only enabled providers appear in the list, and in the order the AuthInfo gives them. For
        // example, an enabled LDAP provider with id "corp" and an enabled DATABASE provider with
        // no id give "LDAP.corp,DATABASE". With none enabled, the value is the empty string.
        for (SecurityProviderConfig securityProviderConfig : authProviders) {
            if (securityProviderConfig.isEnabled()) {
                activeProviders.add(getActiveProvider(securityProviderConfig.getType(), securityProviderConfig.getProviderId()));
            }
        }
        configurablePropertiesVOBuilder.addProperty("activeProviders", String.join(",", activeProviders), true);
        if (!authInfo.isEnforceSecurity()) {
            return;
        }
        configurablePropertiesVOBuilder.addNonProfilizedProperty("activeAuthProviderTypes", getActiveAuthProvidersPropertyValue(authInfo));
        configurablePropertiesVOBuilder.addProperties(authInfo);

        configurablePropertiesVOBuilder.addProperty("session.persistence.type", authInfo.getSessionPersistenceConfig().getEnabledType().getName(),
                true);
        // The handler is chosen by the enabled persistence type. It adds its own settings after
        // "session.persistence.type" has been written.
        sessionConfigPropertiesHandlerMap.get(authInfo.getSessionPersistenceConfig().getEnabledType()).setConfig(authInfo,
                configurablePropertiesVOBuilder);

        // This loop covers every configured provider, not only the enabled ones, so disabled
        // providers still get their settings written. AuthProvider.valueOf needs the type string
        // to match a constant name exactly, and throws IllegalArgumentException when it does not.
        for (SecurityProviderConfig securityProviderConfig : authProviders) {
            authProviderConfigPropertiesMap.get(AuthProvider.valueOf(securityProviderConfig.getType())).setProviderConfigProperties(
                    securityProviderConfig, configurablePropertiesVOBuilder);
        }
    }

    /**
     * Returns the empty string for a null or empty set. Otherwise it joins the enum names with
     * commas. Because the names pass through a Set, their order is not fixed: {DATABASE, LDAP} can
     * come out as "DATABASE,LDAP" or "LDAP,DATABASE".
     */
    private String getActiveAuthProvidersPropertyValue(AuthInfo authInfo) {
        Set<AuthProviderType> activeAuthProviderTypes = authInfo.getActiveAuthProviderTypes();
        if (CollectionUtils.isEmpty(activeAuthProviderTypes)) {
            return "";
        }
        return String.join(",", activeAuthProviderTypes.stream().map(Enum::name).collect(Collectors.toSet()));
    }

    /**
     * Adds the provider id as a dotted suffix only when one is set. "SAML" with id null stays
     * "SAML", and "SAML" with id "idp1" becomes "SAML.idp1".
     */
    private String getActiveProvider(String providerType, String providerId) {
        return providerId == null ? providerType : providerType + "." + providerId;
    }
}
