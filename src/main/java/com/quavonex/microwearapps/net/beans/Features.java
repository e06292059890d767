package com.quavonex.microwearapps.net.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The catalogue's list of features by id; watch faces name their features by these ids.
 */
public class Features implements Parcelable {
  /**
   * Insertion order is kept, so the parcel round trip restores features in the order they were
   * read.
   */
  private final Map<String, Feature> byId = new LinkedHashMap<>();

  private Features() {
  }

  /**
   * Reads an object whose "features" object maps each id to its name and icon.
   */
  public static Features fromJson(final JSONObject json) throws JSONException {
    final Features features = new Features();
    // Throws when "features" is missing or any entry is not an object, so the whole list fails
    // rather than being partial.
    final JSONObject list = json.getJSONObject("features");
    final Iterator<String> ids = list.keys();
    while (ids.hasNext()) {
      final String id = ids.next();
      features.byId.put(id, Feature.fromJson(id, list.getJSONObject(id)));
    }
    return features;
  }

  /**
   * The feature with this id, or null.
   */
  public Feature get(final String id) {
    return byId.get(id);
  }

  public int size() {
    return byId.size();
  }

  protected Features(final Parcel in) {
    // The map is rebuilt keyed by each Feature's own id, since only the values are written.
    final Feature[] list = in.createTypedArray(Feature.CREATOR);
    for (final Feature feature : list) {
      byId.put(feature.getId(), feature);
    }
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Written as a typed array, which the Parcel constructor reads back with createTypedArray.
    dest.writeTypedArray(byId.values().toArray(new Feature[byId.size()]), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Features> CREATOR = new Creator<Features>() {
    @Override
    public Features createFromParcel(final Parcel in) {
      return new Features(in);
    }

    @Override
    public Features[] newArray(final int size) {
      return new Features[size];
    }
  };
}
