package com.quavonex.microwearapps.net.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A feature a watch face can have (for example weather or battery), with its name and icon.
 */
public class Feature implements Parcelable {
  private final String id;
  private final String name;
  private final String iconUrl;

  public Feature(final String id, final String name, final String iconUrl) {
    this.id = id;
    this.name = name;
    this.iconUrl = iconUrl;
  }

  static Feature fromJson(final String id, final JSONObject json) {
    // The name falls back to the id. iconUrl stays null when the server gives none.
    return new Feature(id, json.optString("name", id), json.optString("iconUrl", null));
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  /**
   * Must read in the order writeToParcel writes: id, name, iconUrl. Null strings survive the round
   * trip.
   */
  protected Feature(final Parcel in) {
    id = in.readString();
    name = in.readString();
    iconUrl = in.readString();
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(iconUrl);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Feature> CREATOR = new Creator<Feature>() {
    @Override
    public Feature createFromParcel(final Parcel in) {
      return new Feature(in);
    }

    @Override
    public Feature[] newArray(final int size) {
      return new Feature[size];
    }
  };
}
