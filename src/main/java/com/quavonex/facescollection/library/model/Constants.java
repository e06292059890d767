/*
 * A final class that declares no fields or methods.
 */
package com.quavonex.facescollection.library.model;

public final class Constants {
}
