package com.ralnolia.app;

import com.getcapacitor.BridgeActivity;

/**
 * PQL MainActivity.
 *
 * Al opførsel arves uændret fra Capacitors BridgeActivity.
 */
public class MainActivity extends BridgeActivity {
}
