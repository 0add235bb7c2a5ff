package com.quarelin.shoppingguide.page.index.personal.presenter;

public interface PersonalCallback{

    void onStart();

    void onStop();

    void onDestroy();
}
