// Stand-in for SyteTro's runtime (com.sytetro.runtime.security.model): the kinds of authentication that a request may use.
package com.sytetro.runtime.security.model;

public enum AuthProviderType {
    FORM,
    BASIC,
    COOKIE,
    TOKEN,
    JWT,
    OPAQUE_TOKEN
}
