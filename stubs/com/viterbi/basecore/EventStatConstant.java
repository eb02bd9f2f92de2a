// Stand-in for the ad and statistics SDK (not rebuilt).
package com.viterbi.basecore;

public class EventStatConstant {
    public static final String PAGE_TAB1 = "tab1";
}
