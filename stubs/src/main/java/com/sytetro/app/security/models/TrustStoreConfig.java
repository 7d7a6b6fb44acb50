// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the trust store settings.
package com.sytetro.app.security.models;

import com.sytetro.app.security.models.annotation.ProfilizableProperty;

public class TrustStoreConfig {

    @ProfilizableProperty("${security.general.truststore.config}")
    private String trustStoreConfigMode;

    public void setTrustStoreConfigMode(String trustStoreConfigMode) {
        this.trustStoreConfigMode = trustStoreConfigMode;
    }
}
