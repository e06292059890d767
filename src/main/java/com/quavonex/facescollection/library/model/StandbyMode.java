/*
 * Two standby modes; RenderContext.fromDataMap picks one by its index.
 */
package com.quavonex.facescollection.library.model;

@SuppressWarnings("unused")
public enum StandbyMode {
    NORMAL, AVOID
}
