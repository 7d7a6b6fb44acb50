// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): roles read from the SAML assertion.
package com.sytetro.app.security.models.config.rolemapping;

public class SAMLRoleMappingConfig extends RoleMappingConfig {

}
