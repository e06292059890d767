// Stand-in for ButterKnife's Finder under its obfuscated name: finds the views the generated
// $$ViewInjector classes ask for, in the source view.
package a;

import android.view.View;

public class d {
    protected d() {
    }

    /** findRequiredView: the view with this id under source (a View); throws when it is missing. */
    public View a(Object source, int id, String who) {
        View view = ((View) source).findViewById(id);
        if (view == null) {
            throw new IllegalStateException(String.format(
                    "No view 0x%08x for %s under %s.", id, who, source));
        }
        return view;
    }
}
