// Stand-in for the Skeleton library's SkeletonScreen (not served).
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
