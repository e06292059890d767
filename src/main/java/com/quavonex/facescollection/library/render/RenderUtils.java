package com.quavonex.facescollection.library.render;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavonex.facescollection.library.model.RotationDirection;
import com.quavonex.facescollection.library.model.FlavorConfig;
import com.quavonex.facescollection.library.model.Flavor;
import com.quavonex.facescollection.library.indicator.ImageIndicator2;
import com.quavonex.facescollection.library.indicator.TextConfiguration;
import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.indicator.TextTransform;
import com.quavonex.facescollection.library.indicator.Threshold;
import com.quavonex.facescollection.library.indicator.Indicator;
import com.quavonex.facescollection.library.indicators.AnchorPoint;
import com.quavonex.facescollection.library.indicators.AnchorType;
import com.quavonex.facescollection.library.indicators.TemplateEvaluator;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class holds a few functions I use multiple times.
 */
public class RenderUtils {
	/**
	 * Built lazily in getGson and then reused; there is no locking.
	 */
	private static Gson gson = null;
	public static final Paint paint = new Paint();
	static {
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
	}
	
	private static TemplateEvaluator settings = null;
	
	/**
	 * Convenience function that creates and caches the <i>standard</i> gson instance.
	 * It is initiated with following deserializers and serializers:
	 * Threshold.JSONDESERIALIZER
	 * Threshold.JSONSERIALIZER
	 * AnchorType.JSONDESERIALIZER
	 * Indicator.JSONDESERIALIZER
	 * Indicator.JSONSERIALIZER
	 * TextIndicator.JSONDESERIALIZER
	 * RotationDirection.JSON_DESERIALIZER
	 * ImageIndicator2.JSONDESERIALIZER
	 * TextConfiguration.JSON_DESERIALIZER
	 * TextTransform.JSON_DESERIALIZER
	 */
	public static Gson getGson() {
		if(gson == null) {
			// Registers the custom adapters for the indicator and style types.
			gson = new GsonBuilder()
					.registerTypeAdapter(Threshold.class, Threshold.JSONDESERIALIZER)
					.registerTypeAdapter(Threshold.class, Threshold.JSONSERIALIZER)
					.registerTypeAdapter(AnchorType.class, AnchorType.JSONDESERIALIZER)
					.registerTypeAdapter(Indicator.class, Indicator.JSONDESERIALIZER)
					.registerTypeAdapter(Indicator.class, Indicator.JSONSERIALIZER)
					.registerTypeAdapter(TextIndicator.class, TextIndicator.JSONDESERIALIZER)
					.registerTypeAdapter(RotationDirection.class, RotationDirection.JSON_DESERIALIZER)
					.registerTypeAdapter(ImageIndicator2.class, ImageIndicator2.JSONDESERIALIZER)
					.registerTypeAdapter(TextConfiguration.class, TextConfiguration.JSON_DESERIALIZER)
					.registerTypeAdapter(TextTransform.class, TextTransform.JSON_DESERIALIZER)
					.create();
		}
		return gson;
	}
	
	/**
	 * Convenience method for reading a string from a file into a FlavorConfig instance using
	 * the deserializers obtained from {@link #getGson()}.
	 */
	public static FlavorConfig readJson(File jsonFile) throws IOException {
		FileInputStream input = new FileInputStream(jsonFile);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		copyStream(input, baos);
		// The file stream is closed by copyStream, and the bytes are decoded with the platform
		// default charset.
		baos.close();
		return getGson().fromJson(baos.toString(), FlavorConfig.class);
	}
	
	
	/**
	 * Resolves a key <i>fontSize</i> with the suffices for round or square screen: <code>fontSize_Round</code> or <code>fontSize_Square</code>
	 * by looking into the overrides, the given <i>section</i> of the style sheet and finally its root.
	 */
	public static String resolveString(String key, String[] screenSuffices, String section, FlavorConfig root, HashMap<String, String> overrides) {
		// Lookup order is overrides, then the named section, then the root; within each level the
		// suffixed keys come before the plain key.
		if(overrides != null) {
			if(screenSuffices != null)
				for(String suffix:screenSuffices)
					if(overrides.containsKey(key + suffix))
						return overrides.get(key + suffix);
			
			if(overrides.containsKey(key))
				return overrides.get(key);
		}
		
		Flavor styleLevel = root.getFlavor(section);
		if(styleLevel != null) {
			if(screenSuffices != null)
				for(String suffix:screenSuffices)
					if(styleLevel.hasValue(key + suffix))
						return styleLevel.getValue(key + suffix);
			
			if(styleLevel.hasValue(key))
				return styleLevel.getValue(key);
		}
		
		if(screenSuffices != null)
		for(String suffix:screenSuffices)
			if(root.getDefaultFlavor().hasValue(key + suffix))
				return root.getDefaultFlavor().getValue(key + suffix);
		
		// Returns whatever the root gives for the plain key when no level has a match.
		return root.getDefaultFlavor().getValue(key);
	}

	/**
	 * Collects the distinct, non empty light urls used by the indicators.
	 */
	public static List<String> collectKeys(Indicator[] indicators) {
		List<String> collectibles = new ArrayList<String>();
		for(Indicator indicator:indicators) {
			// contains makes this quadratic in the number of urls, but it keeps the first-seen
			// order.
			for(String url:indicator.getLightUrls()) if(!TextUtils.isEmpty(url)) if(!collectibles.contains(url)) collectibles.add(url);
		}
		return collectibles;
	}
	/**
	 * Sets a rect to width and height of a bitmap.
	 */
	public static void setRectToBitmap(Bitmap source, Rect target) {
		target.left = 0;
		target.right = source.getWidth();
		
		target.top = 0;
		target.bottom = source.getHeight();
	}
	
	/**
	 * Computes the matrix to draw the indicator bitmap to the canvas with information from the supplied constraints. Will store the offset inside of <i>offset</i>.
	 * Important: <i>scale</i> has to store the destination bounds.
	 */
	public static void applyTransform(Matrix matrix, Rect scale, Bitmap target, Rect bounds, Point anchorPoint,
			Point offset, AnchorPoint anchor, float tilt) {
		matrix.reset();
			
		// compute the rect used as basis for laying out according to the anchor type
		setRectToBitmap(target, bounds);
		
		// get the anchor point around which the bitmap will be rotated and scaled
		anchor.computeAnchorPoint(bounds, anchorPoint);
			
		// the scaleFactor has to be decided by how much times of 320 x 320 are fitting into the screen
		float scaleWidth = scale.width() / 320f;
		float scaleHeight = scale.height() / 320f;
		
		// The bounds become the bitmap size scaled to the screen, and the offset is computed from
		// them.
		scaleRect(bounds, scaleWidth, scaleHeight);
			
		// get the point where the top left corner of the bounds will land after transforming the bitmap
		anchor.computeOffsetPoint(bounds, scale, offset);
			
		// the actual transform
		matrix.setScale(scaleWidth, scaleHeight);
		// setScale, postTranslate and then preRotate give a matrix that rotates about the anchor
		// in bitmap coordinates, then scales, then translates.
		matrix.postTranslate(offset.x, offset.y);
		matrix.preRotate(tilt, anchorPoint.x, anchorPoint.y);
	}
	

	/**
	 * Scales the rect by a given width and height factor.
	 */
	public static void scaleRect(Rect rect, float scaleWidth, float scaleHeight) {
		// The cast truncates toward zero, so for example 7 times 1.5 becomes 10.
		rect.left = (int)(rect.left * scaleWidth);
		rect.right = (int)(rect.right * scaleWidth);
		rect.top = (int)(rect.top * scaleHeight);
		rect.bottom = (int)(rect.bottom * scaleHeight);
	}
	

	/**
	 * Extracts a zip file.
	 *
	 * @param password password for zip, only used if the zip is encrypted
	 * @param outDirectory directory to extract it to. Must be empty; it is created if missing
	 */
	public static void extractZip(File src, String password, File outDirectory) {
		// This check runs before mkdirs; a missing directory also counts as empty because list
		// returns null.
		if(!isDirectoryEmpty(outDirectory))
			throw new IllegalArgumentException("Please call Utils.cleanDirectory(outDirectory) before extractZip");

		// It passes if the directory was created just now or already exists as a directory.
		if(!(outDirectory.mkdirs() || outDirectory.isDirectory()))
			throw new UnsupportedOperationException("Somehow we were not able to create out dir "+outDirectory);
		try {
			ZipFile zipFile = new ZipFile(src);
			// The password is set only when the archive reports it is encrypted.
			if(zipFile.isEncrypted())
				zipFile.setPassword(password);

			zipFile.extractAll(outDirectory.getAbsolutePath());
		} catch (ZipException e) {
			throw new RuntimeException("ZipFile does not exist or is not a zip file or something went wrong during extraction! ",e);
		}
	}

	/**
	 * Copy the file to an out.
	 *
	 * @throws java.io.IOException
	 */
	public static void copyToFile(InputStream in, File out) throws IOException {
		// Passing false truncates any existing file.
		OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(out,false));
		try {
			copyStream(in,outputStream);
		} finally {
			outputStream.close();
		}
	}


	/**
	 * This closes the input stream! please do not use it again
	 * @throws java.io.IOException
	 */
	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		// Reads in 8 KB chunks until the end of the stream.
		byte[] buffer = new byte[8 * 1024];
		int count;

		// The stream is closed even when read or write throws.
		try {
			while((count = in.read(buffer, 0, buffer.length)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Deserializes an array of indicators from the file.
	 *
	 * @throws java.io.IOException
	 */
	public static Indicator[] parseIndicators(File target, boolean roundQualifier, FlavorConfig talismanJson, String styleQualifier,
											  HashMap<String, String> overridden) throws IOException {
		// The FileInputStream is closed by copyStream.
		return parseIndicators(new FileInputStream(target),roundQualifier,talismanJson,styleQualifier,overridden);
	}

	/**
	 * A convenience method to deserialize indicators. By default also applies substitution
	 * of <code>"@key"</code> values with the resolved strings.
	 * @throws java.io.IOException
	 */
	public static Indicator[] parseIndicators(InputStream indicators, boolean isRound, FlavorConfig talisman,
											  String styleKey, HashMap<String, String> overridden) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copyStream(indicators,out);
		out.close();
		String indicatorJson = out.toString();

		// Substitution is skipped when there is no style sheet or the style key is empty.
		if(talisman != null && !TextUtils.isEmpty(styleKey)) {
			for(String key:talisman.getVariableNames()) {
				try {
					// Only the exact quoted token "@key" is replaced, with its quotes kept around
					// the resolved value; quote and quoteReplacement stop the key and value from
					// acting as regex syntax. Resolved values are not JSON-escaped.
					indicatorJson = indicatorJson.replaceAll(Pattern.quote("\"@" + key + "\""),
							Matcher.quoteReplacement("\"" + resolveString(key, new String[]{isRound ? "_Round" : "_Square"}, styleKey, talisman, overridden) + "\""));
				} catch (Exception e) {
					// Any failure is wrapped with the variable name.
					throw new RuntimeException("Variable: " + key,e);
				}
			}
		}

		return getGson().fromJson(indicatorJson,Indicator[].class);
	}

	/**
	 * Created lazily on first call with no locking, and shared from then on.
	 */
	public static TemplateEvaluator getSettings() {
		if(settings == null)
			settings = new TemplateEvaluator();
		return settings;
	}


	/**
	 * This one is not restricted to the lights.
	 *
	 * Collects the distinct, non empty urls used by the indicators. And returns them.
	 */
	public static List<String> collectNames(Indicator[] indicators) {
		List<String> collectibles = new ArrayList<String>();
		for(Indicator indicator:indicators) {
			for(String url:indicator.getAllUrls()) if(!TextUtils.isEmpty(url)) if(!collectibles.contains(url)) collectibles.add(url);
		}
		return collectibles;
	}
	
	/**
	 * This checks whether or not the target directory has either files or subfolders in it.
	 */
	public static boolean isDirectoryEmpty(File target) {
		// list returns null when the path is missing or is not a directory, and that counts as
		// empty.
		String files[] = target.list();
		return files == null || files.length == 0;
	}

	/**
	 * This provides a convenience method for recursively deleting files.
	 */
	public static void deleteRecursive(File where) {
		// Refuses to delete the external storage root itself, but only that exact path.
		if(where.equals(Environment.getExternalStorageDirectory()))
			throw new IllegalArgumentException("Cannot delete sdcard");
		if(where.exists()) {
			if(where.isDirectory()) {
				for(File deleteMe:where.listFiles())
					deleteRecursive(deleteMe);
			}
			// Children are deleted before their directory, because delete fails on a directory
			// that is not empty.
			if(!where.delete())throw new RuntimeException("Cannot delete file/dir: "+where);
		}
	}

}
