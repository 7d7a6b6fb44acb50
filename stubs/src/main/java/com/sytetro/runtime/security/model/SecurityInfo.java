// Stand-in for SyteTro's runtime (com.sytetro.runtime): the security settings an app's client is given.
package com.sytetro.runtime.security.model;

import com.sytetro.app.security.models.LoginConfig;

public class SecurityInfo {

    private boolean securityEnabled;
    private LoginConfig loginConfig;
    private String csrfHeaderName;
    private String csrfCookieName;

    public boolean isSecurityEnabled() {
        return securityEnabled;
    }

    public void setSecurityEnabled(boolean securityEnabled) {
        this.securityEnabled = securityEnabled;
    }

    public LoginConfig getLoginConfig() {
        return loginConfig;
    }

    public void setLoginConfig(LoginConfig loginConfig) {
        this.loginConfig = loginConfig;
    }

    public String getCsrfHeaderName() {
        return csrfHeaderName;
    }

    public void setCsrfHeaderName(String csrfHeaderName) {
        this.csrfHeaderName = csrfHeaderName;
    }

    public String getCsrfCookieName() {
        return csrfCookieName;
    }

    public void setCsrfCookieName(String csrfCookieName) {
        this.csrfCookieName = csrfCookieName;
    }
}
