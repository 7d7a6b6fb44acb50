// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): where the XSS policy comes from.
package com.sytetro.app.security.models;

public enum XSSPolicyType {
    WM_CONFIGURED,
    MANUAL
}
