// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the SAML settings, with the ways that URLs are validated.
package com.sytetro.app.security.models.config.saml;

public class SAMLConfig {

    public enum ValidateType {
        STRICT,
        RELAXED
    }
}
