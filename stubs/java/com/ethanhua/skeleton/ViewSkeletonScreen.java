// Stand-in for the Skeleton library's ViewSkeletonScreen (not served): while shown, the skeleton layout takes the
// place of the bound view in its parent; hide() puts the view back. Shimmer, colour, duration and angle are
// only drawing and are not rendered here.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The library by default wraps the inflated skeleton in a shimmer layout that animates. This stub
 * puts the bare inflated layout in the view's slot, so nothing on screen moves.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View target;
    private final int layoutResId;
    private View skeleton;

    ViewSkeletonScreen(View target, int layoutResId) {
        this.target = target;
        this.layoutResId = layoutResId;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null || skeleton != null) {
            return;
        }
        skeleton = LayoutInflater.from(target.getContext()).inflate(layoutResId, parent, false);
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        parent.addView(skeleton, index, target.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        int index = parent.indexOfChild(skeleton);
        parent.removeView(skeleton);
        parent.addView(target, index, target.getLayoutParams());
        skeleton = null;
    }

    public static class Builder {

        private final View target;
        private int layoutResId;

        Builder(View target) {
            this.target = target;
        }

        public Builder load(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder color(int color) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(target, layoutResId);
            screen.show();
            return screen;
        }
    }
}
