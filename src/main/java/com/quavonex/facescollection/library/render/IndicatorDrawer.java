package com.quavonex.facescollection.library.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.format.DateUtils;

import com.quavonex.facescollection.library.model.StandbyMode;
import com.quavonex.facescollection.library.model.BitmapSource;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Full;
import com.quavonex.facescollection.library.indicator.Indicator;
import com.quavonex.facescollection.library.tick.CanvasPainter;
import com.quavonex.facescollection.library.tick.MinuteTicker;
import com.quavonex.facescollection.library.tick.RedrawDecider;
import com.quavonex.facescollection.library.tick.TickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * This class takes a set of indicators and draws them on the provided canvas.
 * It manages also the filtering of indicators not shown in the current mode and allows listeners to draw something on top.
 */
public class IndicatorDrawer {
	private Indicator[] indicators;
	private BitmapSource source;
	private Context context;
	private RedrawDecider filter;
	private List<CanvasPainter> listeners = new ArrayList<CanvasPainter>();
	private static final Paint gradientPaint = new Paint();
	private static final Rect gradientRect = new Rect(0, 0, 0, 30);
	
	static {
		// The gradient fades from transparent at the top to a dark shade at the bottom over 30
		// pixels; CLAMP keeps that shade below row 30.
		int gradientEnd = Color.argb(190, 0, 0, 0);
		gradientPaint.setShader(new LinearGradient(0, 0, 0, 30, Color.TRANSPARENT, gradientEnd, Shader.TileMode.CLAMP));
	}
	
	/**
	 * Creates with the specified indicators.
	 */
	public IndicatorDrawer(Indicator[] indicators, BitmapSource source, Context context) {
		if(indicators == null)
			throw new NullPointerException("Indicators cannot be null");
		this.indicators = indicators;
		this.source = source;
		this.context = context;
	}
	
	
	/**
	 * Returns the smallest refresh interval of the indicators that are updated in the given mode, at most one minute.
	 */
	public int getMinimum(boolean inAmbient, RenderContext settings) {
		int min = Integer.MAX_VALUE;
		for(Indicator i : this.indicators) {
			// Every indicator counts unless it is hidden while dimmed and ambient mode is on
			// without the AVOID setting.
			if(i.isVisibleInDimmed() || !inAmbient || StandbyMode.AVOID.equals(settings.getStandbyMode()))
				min = Math.min(i.getRefreshInterval(), min);
		}
		// Caps the interval at one minute, so with no counted indicators the result is 60000
		// rather than Integer.MAX_VALUE.
		return Math.min(min, (int)DateUtils.MINUTE_IN_MILLIS);
	}

	/**
	 * Creates a ticker for the time that should pass before the next call to
	 * {@link #draw(Full, Canvas, Rect, RenderContext, boolean, Rect)}.
	 * @param inAmbient Indicating if the ambient mode is on
	 * @param listener A listener that will be fired with every time the waiting time expired.
	 */
	public MinuteTicker createTicker(boolean inAmbient, RenderContext settings, TickListener listener) {
		int min = getMinimum(inAmbient, settings);
		return new MinuteTicker(min, listener);
	}


	/**
	 * Release the resources.
	 */
	public void release() {
		// After release the drawer cannot be used again: draw, getMinimum and addListener would
		// all hit null fields.
		indicators = null;
		filter = null;
		context = null;
		source = null;
		listeners.clear();
		listeners = null;
	}
	
	/**
	 * Draw the indicators to the canvas.
	 * In ambient mode a gradient is drawn over the area of <i>screenDecorations</i>, if given.
	 */
	public void draw(Full data, Canvas canvas, Rect bounds, RenderContext displaySettings, boolean isAmbient, Rect screenDecorations) {
		// setFilter must be called before the first draw.
		if(filter == null)
			throw new NullPointerException("DrawingFilter is null! set it!");
		
		// A null standby mode is treated the same as NORMAL here.
		boolean dimmed = isAmbient && (displaySettings.getStandbyMode() == null || StandbyMode.NORMAL.equals(displaySettings.getStandbyMode()));
		
		for(int i = 0, end = indicators.length; i<end; i++) {
			Indicator currentIndicator = indicators[i];
			
			// Indicators the filter skips are neither updated nor drawn, but listeners are still
			// called with draw set to false.
			boolean draw = filter.shouldRedraw(currentIndicator, isAmbient, data, displaySettings);
			if(draw) {
				currentIndicator.update(data, displaySettings);
				currentIndicator.draw(canvas, bounds, context, source, dimmed);
			}
			
			// Listeners run after each indicator, so they paint on top of it, and they get the
			// index and count for position.
			for(CanvasPainter cp: listeners)
				cp.draw(currentIndicator, canvas, draw, dimmed, i, end);
		}
		
		// The gradient is drawn last, over everything else.
		if(isAmbient && screenDecorations != null) {
			canvas.save();
			canvas.translate(0, screenDecorations.top);
			
			// The rect is moved to start at y 0 because the canvas is already translated to the
			// top of the decorations, which lines it up with the shader that starts at 0.
			gradientRect.set(screenDecorations);
			gradientRect.offset(0, -gradientRect.top);
			canvas.drawRect(gradientRect, gradientPaint);
			canvas.restore();
		}
	}
	
	/**
	 * Sets the filter that will decide if a indicator should be updated
	 */
	public void setFilter(RedrawDecider filter) {
		this.filter = filter;
	}
	
	/**
	 * Adds a canvas painter that will paint something to the canvas.
	 * Note, that they will draw on top of the indicators.
	 */
	public void addListener(CanvasPainter painter) {
		this.listeners.add(painter);
	}
}
