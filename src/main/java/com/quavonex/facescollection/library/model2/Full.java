package com.quavonex.facescollection.library.model2;

/**
 * Metadata that has the following:
 *
 *  It has a label: Labeled
 *  It has a score: Scored
 *  It has an anchor: Anchored
 *  It has a date: Dated
 *  It has an origin: Origin
 *  It has a ratio: Ratioed
 *  It has a location: Located
 *  It has a scale: Scaled
 *  It has a source: Sourced
 *  It has padding: Padded
 *  It has opacity: Opaque
 *  It has tilt: Tilted
 *  It has a parent: Parented
 *  It has a link: Linked
 *  It has spacing: Spaced
 *  It has a created date: Created
 *  It has a modified date: Modified
 *
 */
public interface Full extends Labeled, Scored, Anchored, Composite, Dated, Origin, Ratioed, Located, Scaled, Padded, Sourced, Opaque, Tilted, Parented, Linked, Spaced, Timestamped {

}
