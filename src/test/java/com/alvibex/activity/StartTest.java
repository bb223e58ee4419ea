/*
 * Checks that a first launch of the app ends on the main grid showing 18 cards, with the screen
 * size fixed by the qualifiers on the class.
 */
package com.alvibex.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.selbevik.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartTest {

    @Test
    public void firstStartReachesTheMainGridWithTheSeededCards() throws Exception {
        MainActivity main = AppStart.launch(false);
        RecyclerView grid = main.findViewById(R.id.activity_content_recycler_view);
        assertEquals(18, grid.getAdapter().getItemCount());
        // A RecyclerView has child views only for rows it has laid out, so this holds only while
        // the fixed screen is tall enough to show all 18 cards at once.
        assertEquals(18, grid.getChildCount());
    }
}
