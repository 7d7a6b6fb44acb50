/*
 * Lists the three pull kinds that a PullConfig can carry in pullType.
 */
package com.sytetro.app.build.project.mobile.model.data;

@SuppressWarnings("unused")
public enum PullType {
    LIVE, BUNDLED, APP_START
}
