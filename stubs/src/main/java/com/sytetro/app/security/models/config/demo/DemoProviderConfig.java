// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of the demo provider, whose users are listed in the project.
package com.sytetro.app.security.models.config.demo;

import com.sytetro.app.security.models.DemoUser;
import com.sytetro.app.security.models.SecurityProviderConfig;

import java.util.List;

public class DemoProviderConfig extends SecurityProviderConfig {

    private List<DemoUser> users;

    public List<DemoUser> getUsers() {
        return users;
    }

    public void setUsers(List<DemoUser> users) {
        this.users = users;
    }
}
