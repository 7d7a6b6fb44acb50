// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of a role.
package com.sytetro.app.security.models;

public class RoleConfig {

    private String landingPage;

    public String getLandingPage() {
        return landingPage;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }
}
