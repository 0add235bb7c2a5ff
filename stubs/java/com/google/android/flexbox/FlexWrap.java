// Stand-in for flexbox-layout's FlexWrap constants (flexbox 3 is androidx-only and can't sit beside support 27).
package com.google.android.flexbox;

public @interface FlexWrap {

    int WRAP = 1;
}
