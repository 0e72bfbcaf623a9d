/*
 * A RelativeLayout whose addView turns a horizontal and a vertical position into one alignment
 * rule each, keeping any size the view already has. Position text from settings is matched
 * case-insensitively into the enums. Unknown text falls back to center horizontally and bottom
 * vertically.
 */
package com.mirorix.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Locale;

/**
 * The layout that holds the banner: each view is placed by parent-alignment rules.
 */
public class Substrate extends RelativeLayout {

    public enum HPosition {
        LEFT, CENTER, RIGHT;

        /**
         * A null or unmatched name falls back to CENTER, so "Left" gives LEFT and "middle" gives
         * CENTER.
         */
        public static HPosition detectPosition(String position) {
            for (HPosition p : values())
                if (p.name().equalsIgnoreCase(position)) return p;
            return CENTER;
        }

        @Override
        public String toString() {
            // Lowercase, so LEFT prints as "left".
            return name().toLowerCase(Locale.US);
        }
    }

    public enum VPosition {
        TOP, CENTER, BOTTOM;

        public static VPosition detectPosition(String position) {
            for (VPosition p : values())
                if (p.name().equalsIgnoreCase(position)) return p;
            return BOTTOM;
        }

        @Override
        public String toString() {
            return name().toLowerCase(Locale.US);
        }
    }

    public Substrate(Context context) {
        super(context);
    }

    public void addView(View view, HPosition hPosition, VPosition vPosition) {
        // Existing params are copied rather than edited, and a view with none starts from
        // wrap-content.
        LayoutParams params = view.getLayoutParams() == null
                ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(view.getLayoutParams());
        params.addRule(hPosition == HPosition.LEFT ? ALIGN_PARENT_LEFT
                : hPosition == HPosition.RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        params.addRule(vPosition == VPosition.TOP ? ALIGN_PARENT_TOP
                : vPosition == VPosition.BOTTOM ? ALIGN_PARENT_BOTTOM : CENTER_VERTICAL);
        addView(view, params);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Views added without params fill the whole layout.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
