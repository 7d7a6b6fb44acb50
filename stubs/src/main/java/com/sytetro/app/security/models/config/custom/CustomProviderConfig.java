// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the settings of a provider that the project implements itself.
package com.sytetro.app.security.models.config.custom;

import com.sytetro.app.security.models.SecurityProviderConfig;
import com.sytetro.app.security.models.annotation.ProfilizableProperty;

public class CustomProviderConfig extends SecurityProviderConfig {

    @ProfilizableProperty("${security.providers.custom.className}")
    private String className;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
