// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the X-Frame-Options settings.
package com.sytetro.app.security.models;

import com.sytetro.app.security.models.annotation.ProfilizableProperty;

public class FrameOptions {

    @ProfilizableProperty("${security.general.frameOptions.enabled}")
    private boolean enabled;

    @ProfilizableProperty("${security.general.frameOptions.mode}")
    private String mode;

    @ProfilizableProperty("${security.general.frameOptions.allowFromUrl}")
    private String allowFromUrl;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setAllowFromUrl(String allowFromUrl) {
        this.allowFromUrl = allowFromUrl;
    }
}
