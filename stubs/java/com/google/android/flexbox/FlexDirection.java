// Stand-in for flexbox-layout's FlexDirection constants (flexbox 3 is androidx-only and can't sit beside support 27).
package com.google.android.flexbox;

public @interface FlexDirection {

    int ROW = 0;
}
