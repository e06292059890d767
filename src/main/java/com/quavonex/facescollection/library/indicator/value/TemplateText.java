/*
 * Shows the text that a template evaluates to against the full data set. needsRedraw casts the
 * data to Full and calls updateTemplate, which runs the shared template evaluator, stores the
 * result for getText and reports whether it differs from the last result.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;
import android.text.TextUtils;

import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.RenderContext;
import com.quavonex.facescollection.library.model2.Full;
import com.quavonex.facescollection.library.render.RenderUtils;

public class TemplateText extends TextIndicator {
    /**
     * Not transient, unlike curString, so serialization keeps the template but not the evaluated
     * text.
     */
    private String template;
    private transient String curString;

    public TemplateText() {
    }

    @Override
    public String getText(Context context) {
        return curString;
    }

    public boolean updateTemplate(Full full, RenderContext context) {
        String text = RenderUtils.getTemplateEvaluator().evaluateString(template, full, context);
        // TextUtils.equals treats two nulls as equal, so the first update reports a change only
        // for a non-null result.
        boolean changed = !TextUtils.equals(text, curString);
        this.curString = text;
        return changed;
    }

    @Override
    public boolean needsRedraw(Object data, RenderContext context) {
        return updateTemplate((Full)data, context);
    }

    /**
     * equals and hashCode both add template to the parent's checks, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TemplateText that = (TemplateText) o;

        return template.equals(that.template);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + template.hashCode();
        return result;
    }
}
