package com.telsavan.boss.common;

/**
 * Base of the plain screens (feedback, web page): the screen lock and the load mask of
 * ScreenLockActivity.
 */
public class BaseActivity extends ScreenLockActivity {
}
