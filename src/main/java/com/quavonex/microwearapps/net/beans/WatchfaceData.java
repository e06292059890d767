package com.quavonex.microwearapps.net.beans;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One watch face of the catalogue: store package, texts, whether it sells in-app, the ids of its
 * features and its variants. Variant 0 is the main face.
 */
public class WatchfaceData implements Parcelable {
  private String packageName;
  private String title;
  private String description;
  private boolean inApp;
  private String[] featureIds;
  private Variant[] variants;

  private WatchfaceData() {
  }

  /**
   * Reads one entry of the catalogue's "watchfaces" list.
   */
  public static WatchfaceData fromJson(final JSONObject json) throws JSONException {
    final WatchfaceData data = new WatchfaceData();
    // packageName is required (getString throws). The texts default to "" and inApp to false.
    data.packageName = json.getString("packageName");
    data.title = json.optString("title", "");
    data.description = json.optString("description", "");
    data.inApp = json.optBoolean("inApp", false);

    // "features" is optional. Without it featureIds is an empty array, never null, so getFeatures
    // can iterate safely.
    final JSONArray features = json.optJSONArray("features");
    data.featureIds = new String[features == null ? 0 : features.length()];
    for (int i = 0; i < data.featureIds.length; i++) {
      data.featureIds[i] = features.getString(i);
    }

    final JSONArray variants = json.getJSONArray("variants");
    // Variant 0 is the main face, so an entry needs at least one. An empty list fails the entry.
    if (variants.length() == 0) {
      throw new JSONException("Watch face " + data.packageName + " has no variants");
    }
    data.variants = new Variant[variants.length()];
    for (int i = 0; i < data.variants.length; i++) {
      data.variants[i] = Variant.fromJson(variants.getJSONObject(i));
    }
    return data;
  }

  /**
   * Reads the catalogue: an object whose "watchfaces" array holds the faces.
   */
  public static WatchfaceData[] fromCollection(final JSONObject json) throws JSONException {
    // Any bad entry throws and fails the whole catalogue; there is no partial result.
    final JSONArray list = json.getJSONArray("watchfaces");
    final WatchfaceData[] result = new WatchfaceData[list.length()];
    for (int i = 0; i < result.length; i++) {
      result[i] = fromJson(list.getJSONObject(i));
    }
    return result;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  /**
   * True for a face that is free to get and sells its extras in-app.
   */
  public boolean hasInAppPurchase() {
    return inApp;
  }

  public Variant[] getVariants() {
    return variants;
  }

  /**
   * The features of this face, looked up in the catalogue's feature list; ids the list does not
   * know are left out.
   */
  public Feature[] getFeatures(final Features catalogue) {
    // The result follows featureIds order, and a repeated id appears twice. A null catalogue gives
    // an empty array.
    final List<Feature> result = new ArrayList<>();
    if (catalogue != null) {
      for (final String id : featureIds) {
        final Feature feature = catalogue.get(id);
        if (feature != null) {
          result.add(feature);
        }
      }
    }
    return result.toArray(new Feature[result.size()]);
  }

  //region Parcelable

  protected WatchfaceData(final Parcel in) {
    // Must read in exactly the order writeToParcel writes. inApp travels as byte 1 or 0.
    packageName = in.readString();
    title = in.readString();
    description = in.readString();
    inApp = in.readByte() != 0;
    featureIds = in.createStringArray();
    variants = in.createTypedArray(Variant.CREATOR);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(packageName);
    dest.writeString(title);
    dest.writeString(description);
    dest.writeByte((byte) (inApp ? 1 : 0));
    dest.writeStringArray(featureIds);
    dest.writeTypedArray(variants, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<WatchfaceData> CREATOR = new Creator<WatchfaceData>() {
    @Override
    public WatchfaceData createFromParcel(final Parcel in) {
      return new WatchfaceData(in);
    }

    @Override
    public WatchfaceData[] newArray(final int size) {
      return new WatchfaceData[size];
    }
  };
  //endregion

  /**
   * One look of a face, with a preview image for each screen shape, normal and dimmed (ambient).
   */
  public static class Variant implements Parcelable {
    private String name;
    private String previewRound;
    private String previewRoundDimmed;
    private String previewSquare;
    private String previewSquareDimmed;

    private Variant() {
    }

    static Variant fromJson(final JSONObject json) throws JSONException {
      final Variant variant = new Variant();
      variant.name = json.optString("name", "");
      // previewRound is required because every other preview falls back to it.
      variant.previewRound = json.getString("previewRound");
      // A missing dimmed or square preview falls back to the round one.
      variant.previewRoundDimmed = json.optString("previewRoundDimmed", variant.previewRound);
      variant.previewSquare = json.optString("previewSquare", variant.previewRound);
      // The square dimmed preview falls back to the square one, which may itself be the round one.
      // Example: only previewRound given makes all four URLs equal.
      variant.previewSquareDimmed = json.optString("previewSquareDimmed", variant.previewSquare);
      return variant;
    }

    public String getName() {
      return name;
    }

    /**
     * Because of the fallbacks in fromJson, every shape and dimming combination yields a URL.
     */
    public String getPreviewUrl(final boolean round, final boolean dimmed) {
      if (round) {
        return dimmed ? previewRoundDimmed : previewRound;
      }
      return dimmed ? previewSquareDimmed : previewSquare;
    }

    /**
     * Field order must match writeToParcel.
     */
    protected Variant(final Parcel in) {
      name = in.readString();
      previewRound = in.readString();
      previewRoundDimmed = in.readString();
      previewSquare = in.readString();
      previewSquareDimmed = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
      dest.writeString(name);
      dest.writeString(previewRound);
      dest.writeString(previewRoundDimmed);
      dest.writeString(previewSquare);
      dest.writeString(previewSquareDimmed);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<Variant> CREATOR = new Creator<Variant>() {
      @Override
      public Variant createFromParcel(final Parcel in) {
        return new Variant(in);
      }

      @Override
      public Variant[] newArray(final int size) {
        return new Variant[size];
      }
    };
  }
}
