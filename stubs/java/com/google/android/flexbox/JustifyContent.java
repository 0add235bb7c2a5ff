// Stand-in for flexbox-layout's JustifyContent constants (flexbox 3 is androidx-only and can't sit beside support 27).
package com.google.android.flexbox;

public @interface JustifyContent {

    int FLEX_START = 0;
}
