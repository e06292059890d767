/*
 * Base for text indicators that show a Condition taken from the incoming value. A subclass
 * supplies getCondition, and this class tracks the current condition, decides when to redraw and
 * looks up its string resource for display.
 */
package com.quavonex.facescollection.library.indicator.value;

import android.content.Context;

import com.quavonex.facescollection.library.indicator.TextIndicator;
import com.quavonex.facescollection.library.model.Condition;
import com.quavonex.facescollection.library.model.RenderContext;

public abstract class ConditionIndicator<T> extends TextIndicator<T> {

    private transient Condition curCondition;

    /*
    Retrieves the condition from the class that implements this.
     */
    protected abstract Condition getCondition(T theInfo);

    @Override
    public String getText(Context context) {
        // Before any non-null condition arrives, the text is null.
        return curCondition == null ? null : context.getString(curCondition.getStringResID());
    }

    @Override
    public boolean needsRedraw(T theInfo, RenderContext context) {
        Condition newCondition = getCondition(theInfo);

        // A null condition is ignored. The previous condition stays on screen and no redraw is
        // requested.
        boolean needRedraw = newCondition != null && !newCondition.equals(curCondition);
        if (newCondition != null) {
            curCondition = newCondition;
        }
        return needRedraw;
    }
}
