// Stand-in for ButterKnife under its obfuscated name: hands on to the real-named stand-in
// butterknife.ButterKnife, which runs the project's generated $$ViewInjector classes.
package a;

import android.app.Activity;
import android.view.View;

import java.util.List;

import butterknife.ButterKnife;

public final class a_2 {
    private a_2() {
    }

    /** inject(Activity): the views of its window. */
    public static void a(Activity target) {
        ButterKnife.inject(target, target.getWindow().getDecorView());
    }

    /** inject(View): the view's own children. */
    public static void a(View target) {
        ButterKnife.inject(target, target);
    }

    /** inject(Object, View) */
    public static void a(Object target, View source) {
        ButterKnife.inject(target, source);
    }

    /** reset */
    public static void a(Object target) {
        ButterKnife.reset(target);
    }

    /** findById */
    public static View a(View view, int id) {
        return view.findViewById(id);
    }

    /** apply(List, Setter, value) */
    public static <T, V> void a(List<T> views, h<? super T, V> setter, V value) {
        for (int i = 0; i < views.size(); i++) {
            setter.a(views.get(i), value, i);
        }
    }
}
