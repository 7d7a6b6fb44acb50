// Stand-in for SyteTro's app security models (com.sytetro.app.security.models): the language of a roles query.
package com.sytetro.app.security.models.config.rolemapping;

public enum RoleQueryType {
    HQL,
    SQL
}
