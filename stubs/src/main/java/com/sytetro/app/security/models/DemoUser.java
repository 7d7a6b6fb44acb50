// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): a user of the demo provider.
package com.sytetro.app.security.models;

import java.util.List;

public class DemoUser {

    private String userId;

    private String password;

    private List<String> roles;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
