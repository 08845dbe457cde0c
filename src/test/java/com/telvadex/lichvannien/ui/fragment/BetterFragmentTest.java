/*
 * Checks BetterFragment's view setup: the layout from a subclass's getLayoutId is inflated before
 * onInitializeView runs, and findViewById there resolves inside it; with no override, the fragment
 * ends up with no view.
 */
package com.telvadex.lichvannien.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvadex.lichvannien.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BetterFragmentTest {

    public static class DayFragment extends BetterFragment {
        /**
         * Set in onInitializeView so the test can compare it with the fragment's inflated view.
         */
        View found;

        @Override
        protected int getLayoutId() {
            return R.layout.item_xnc;
        }

        @Override
        protected void onInitializeView(Bundle savedInstanceState) {
            found = findViewById(R.id.tvthu);
        }
    }

    public static class PlainFragment extends BetterFragment {
    }

    private static FragmentActivity add(BetterFragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow runs the transaction synchronously, so the fragment's view exists when add
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void layoutIdIsInflatedBeforeOnInitializeView() {
        DayFragment fragment = new DayFragment();
        add(fragment);
        assertNotNull(fragment.found);
        // assertSame proves that findViewById searched the fragment's own inflated layout.
        assertSame(fragment.getView().findViewById(R.id.tvthu), fragment.found);
    }

    @Test
    public void noLayoutIdFallsBackToTheDefaultView() {
        PlainFragment fragment = new PlainFragment();
        add(fragment);
        assertNull(fragment.getView());
    }
}
