package com.quavonex.facescollection.library;

/**
 * Resource id holder without entries.
 */
public final class ResourceIds {
}
