// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): who may call a URL.
package com.sytetro.app.security.models;

public enum Permission {
    PermitAll,
    Authenticated,
    Role
}
