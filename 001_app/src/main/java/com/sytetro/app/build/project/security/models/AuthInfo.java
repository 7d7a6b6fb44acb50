/*
 * Holds a project's authentication settings as a mutable bean: a security-enforcement flag, login,
 * remember-me, token, CSRF and session-persistence configs, a list of provider configs and a set
 * of active provider types. Bean Validation annotations require each nested config and the
 * provider list to be non-null and cascade validation into their contents. The enforcement flag
 * and the active-type set carry no constraints. Equality and hashing cover all eight fields, so
 * two instances match only when every setting matches.
 */
package com.sytetro.app.build.project.security.models;

import com.sytetro.app.security.models.CSRFConfig;
import com.sytetro.app.security.models.LoginConfig;
import com.sytetro.app.security.models.RememberMeConfig;
import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.app.security.models.TokenAuthConfig;
import com.sytetro.app.security.models.config.SessionPersistenceConfig;
import com.sytetro.runtime.security.model.AuthProviderType;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class AuthInfo {

    private boolean enforceSecurity;

    @NotNull
    @Valid
    private LoginConfig loginConfig;

    @NotNull
    @Valid
    private RememberMeConfig rememberMeConfig;

    @NotNull
    @Valid
    private TokenAuthConfig tokenAuthConfig;

    @NotNull
    @Valid
    private CSRFConfig csrfConfig;

    @NotNull
    @Valid
    private SessionPersistenceConfig sessionPersistenceConfig;

    /**
     * Because the constraint sits on the field, a validator that reads fields sees null here if
     * the list was never set, even though the getter would return an empty list.
     */
    @NotNull
    @Valid
    private List<SecurityProviderConfig> authProviders;


    /**
     * Unconstrained and never defaulted, so its getter returns null until a set is supplied.
     */
    private Set<AuthProviderType> activeAuthProviderTypes;

    public boolean isEnforceSecurity() {
        return enforceSecurity;
    }

    public void setEnforceSecurity(boolean enforceSecurity) {
        this.enforceSecurity = enforceSecurity;
    }

    public LoginConfig getLoginConfig() {
        return loginConfig;
    }

    public void setLoginConfig(final LoginConfig loginConfig) {
        this.loginConfig = loginConfig;
    }

    public RememberMeConfig getRememberMeConfig() {
        return rememberMeConfig;
    }

    public void setRememberMeConfig(final RememberMeConfig rememberMeConfig) {
        this.rememberMeConfig = rememberMeConfig;
    }

    public TokenAuthConfig getTokenAuthConfig() {
        return tokenAuthConfig;
    }

    public void setTokenAuthConfig(final TokenAuthConfig tokenAuthConfig) {
        this.tokenAuthConfig = tokenAuthConfig;
    }

    public CSRFConfig getCsrfConfig() {
        return csrfConfig;
    }

    public void setCsrfConfig(final CSRFConfig csrfConfig) {
        this.csrfConfig = csrfConfig;
    }

    public SessionPersistenceConfig getSessionPersistenceConfig() {
        return sessionPersistenceConfig;
    }

    public void setSessionPersistenceConfig(SessionPersistenceConfig sessionPersistenceConfig) {
        this.sessionPersistenceConfig = sessionPersistenceConfig;
    }

    /**
     * Creates an empty list on the first call when none is stored. It returns the stored list
     * itself, so callers can add providers to it directly, and those changes alter this object's
     * equality and hash.
     */
    public List<SecurityProviderConfig> getAuthProviders() {
        if (authProviders == null) {
            authProviders = new ArrayList<>();
        }
        return authProviders;
    }

    /**
     * Stores the given reference as is. Passing null makes the next getter call replace it with a
     * new empty list.
     */
    public void setAuthProviders(List<SecurityProviderConfig> authProviders) {
        this.authProviders = authProviders;
    }

    public Set<AuthProviderType> getActiveAuthProviderTypes() {
        return activeAuthProviderTypes;
    }

    public void setActiveAuthProviderTypes(Set<AuthProviderType> activeAuthProviderTypes) {
        this.activeAuthProviderTypes = activeAuthProviderTypes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a plain AuthInfo, which
        // keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        AuthInfo that = (AuthInfo) o;
        return enforceSecurity == that.enforceSecurity && Objects.equals(loginConfig, that.loginConfig)
                && Objects.equals(rememberMeConfig, that.rememberMeConfig) && Objects
                .equals(tokenAuthConfig, that.tokenAuthConfig) && Objects.equals(csrfConfig, that.csrfConfig)
                && Objects.equals(sessionPersistenceConfig, that.sessionPersistenceConfig) && Objects
                .equals(authProviders, that.authProviders) && Objects
                .equals(activeAuthProviderTypes, that.activeAuthProviderTypes);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects get equal hashes.
        // Changing any field after storing the object in a hash-based collection changes its hash.
        return Objects
                .hash(enforceSecurity, loginConfig, rememberMeConfig, tokenAuthConfig, csrfConfig, sessionPersistenceConfig, authProviders,
                        activeAuthProviderTypes);
    }

    @Override
    public String toString() {
        // Each nested value is rendered through its own toString, and null fields print as "null".
        final StringBuilder sb = new StringBuilder("AuthInfo{");
        sb.append("enforceSecurity=").append(enforceSecurity);
        sb.append(", loginConfig=").append(loginConfig);
        sb.append(", rememberMeConfig=").append(rememberMeConfig);
        sb.append(", tokenAuthConfig=").append(tokenAuthConfig);
        sb.append(", csrfConfig=").append(csrfConfig);
        sb.append(", authProviders=").append(authProviders);
        sb.append(", activeAuthProviderTypes=").append(activeAuthProviderTypes);
        sb.append('}');
        return sb.toString();
    }
}
