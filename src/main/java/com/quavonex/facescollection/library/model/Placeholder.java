/*
 * A package-private class that declares no members.
 */
package com.quavonex.facescollection.library.model;

class Placeholder {
}
