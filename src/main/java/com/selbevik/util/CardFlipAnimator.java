package com.selbevik.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Turns a card over: the front side turns away to the edge, is hidden, and the behind side turns
 * in from the other edge.
 */
public class CardFlipAnimator {

    public static void flip(final View front, final View behind, long duration) {
        final long half = duration / 2;
        ObjectAnimator out = ObjectAnimator.ofFloat(front, "rotationY", 0f, 90f).setDuration(half);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                front.setVisibility(View.GONE);
                front.setRotationY(0f);
                behind.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(behind, "rotationY", -90f, 0f).setDuration(half).start();
            }
        });
        out.start();
    }
}
