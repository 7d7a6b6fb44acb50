// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the XSS protection settings.
package com.sytetro.app.security.models;

import com.sytetro.app.security.models.annotation.ProfilizableProperty;

public class XSSConfig {

    @ProfilizableProperty("${security.general.xss.enabled}")
    private boolean enabled;

    private XSSPolicyType policyType;

    private String policyFile;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public XSSPolicyType getPolicyType() {
        return policyType;
    }

    public void setPolicyType(XSSPolicyType policyType) {
        this.policyType = policyType;
    }

    public String getPolicyFile() {
        return policyFile;
    }

    public void setPolicyFile(String policyFile) {
        this.policyFile = policyFile;
    }
}
