/*
 * Tests the position enums and Substrate's layout. Position names are read whatever their case,
 * falling back to CENTER horizontally and BOTTOM vertically. Adding one view for each of the nine
 * position pairs must set exactly the matching RelativeLayout rules and keep its 320×50 size.
 */
package com.mirorix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mirorix.utils.Substrate.HPosition;
import com.mirorix.utils.Substrate.VPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubstrateTest {

    @Test
    public void positionsAreReadWhateverTheirCaseAndDefaultToCenterAndBottom() {
        assertEquals(HPosition.LEFT, HPosition.detectPosition("Left"));
        assertEquals(HPosition.RIGHT, HPosition.detectPosition("RIGHT"));
        assertEquals(HPosition.CENTER, HPosition.detectPosition("middle"));
        // Null also falls back to CENTER rather than throwing.
        assertEquals(HPosition.CENTER, HPosition.detectPosition(null));
        assertEquals(VPosition.TOP, VPosition.detectPosition("top"));
        assertEquals(VPosition.CENTER, VPosition.detectPosition("Center"));
        assertEquals(VPosition.BOTTOM, VPosition.detectPosition("nowhere"));
        assertEquals("left", HPosition.LEFT.toString());
        assertEquals("bottom", VPosition.BOTTOM.toString());
    }

    @Test
    public void eachPositionAlignsTheViewByItsRulesKeepingItsSize() {
        // Row 0 holds the horizontal rules and row 1 the vertical ones, each in enum order, so
        // column i belongs to the position whose ordinal is i; LEFT, ordinal 0, expects
        // ALIGN_PARENT_LEFT set and CENTER_HORIZONTAL and ALIGN_PARENT_RIGHT unset.
        int[][] expected = {
                {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_RIGHT},
                {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_BOTTOM}};
        Substrate substrate = new Substrate(RuntimeEnvironment.getApplication());
        View banner = new View(RuntimeEnvironment.getApplication());
        banner.setLayoutParams(new RelativeLayout.LayoutParams(320, 50));
        for (HPosition h : HPosition.values())
            for (VPosition v : VPosition.values()) {
                // Detached each round, so the one view is re-added nine times and the substrate
                // ends with a single child.
                Views.removeFromParent(banner);
                substrate.addView(banner, h, v);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                int[] rules = params.getRules();
                for (int i = 0; i < 3; i++) {
                    // A rule counts as set when its entry in getRules is non-zero.
                    assertEquals(h + " " + v, i == h.ordinal(), rules[expected[0][i]] != 0);
                    assertEquals(h + " " + v, i == v.ordinal(), rules[expected[1][i]] != 0);
                }
                assertEquals(320, params.width);
                assertEquals(50, params.height);
            }
        assertEquals(1, substrate.getChildCount());
        ViewGroup.LayoutParams fill = substrate.generateDefaultLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, fill.width);
        // Only the width is pinned to MATCH_PARENT; the height need only differ from WRAP_CONTENT.
        assertNotEquals(ViewGroup.LayoutParams.WRAP_CONTENT, fill.height);
    }
}
